/*
 * Drives the collect list screen against the server replacement after a tourist login. The tests
 * check that a film collected from the theater player is listed and disappears after being
 * uncollected from its player. They also check paging through eleven collected rows and the switch
 * from the no-data view to rows to the no-network view.
 */
package com.gd.androidshortvideo.module.collect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.history.VHistoryATest;
import com.gd.androidshortvideo.module.theater.TheaterVideoA;
import com.gd.androidshortvideo.module.video.HistoryOrCollectVideoA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class VCollectATest extends AppTestBase {

    /** Taps the collect icon of the first episode and waits until it shows the new state. */
    private static void toggleCollect(Activity player, int icon) {
        // The page appears only after the episode list comes back from the io threads and the
        // pager lays it out.
        waitUntil(() -> playerPage(player, 0) != null);
        ImageView collect = playerPage(player, 0).findViewById(R.id.id_v_video_collect);
        collect.performClick();
        // Compares the drawable's source resource id with the expected icon, polling until they
        // match.
        waitUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == icon);
    }

    @Test
    public void collectedFilmIsListedThenUncollected() {
        touristLogin();
        Intent film = new Intent(RuntimeEnvironment.getApplication(), TheaterVideoA.class).putExtra("filmId", "103");
        toggleCollect(Robolectric.buildActivity(TheaterVideoA.class, film).setup().get(), R.drawable.v_svg_video_collect);

        ActivityController<VCollectA> controller = Robolectric.buildActivity(VCollectA.class).setup();
        VCollectA collects = controller.get();
        waitUntil(() -> collects.id_v_collect_recycler.getAdapter().getItemCount() == 1);
        View row = row(collects.id_v_collect_recycler, 0);
        assertEquals("Dragon Gate Academy", ((TextView) row.findViewById(R.id.id_v_collect_video_title)).getText().toString());

        row.performClick();
        Intent again = shadowOf(collects).getNextStartedActivity();
        assertEquals(HistoryOrCollectVideoA.class.getName(), again.getComponent().getClassName());
        // Pausing the list first lets resume reload it after the uncollect, so it then shows no
        // data.
        controller.pause();
        toggleCollect(Robolectric.buildActivity(HistoryOrCollectVideoA.class, again).setup().get(), R.drawable.v_svg_video_uncollect);
        controller.resume();
        waitUntil(() -> collects.id_v_collect_no_data.getVisibility() == View.VISIBLE);
        assertEquals(0, collects.id_v_collect_recycler.getAdapter().getItemCount());
    }

    @Test
    public void listsMorePagesOnScrollToTheBottom() {
        touristLogin();
        VHistoryATest.record("2", 11);
        VCollectA collects = Robolectric.buildActivity(VCollectA.class).setup().get();
        RecyclerView list = collects.id_v_collect_recycler;
        // Eleven rows are recorded but only ten arrive at first; the eleventh must come from the
        // next page.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // A next page that fails is asked for again by the next scroll.
        whileLoginExpired(() -> {
            // Scrolling to the last row of the first page asks for the next one, which the expired
            // login makes fail.
            list.smoothScrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        });
        // With the login restored, the fling reaches the bottom again and the next page is asked
        // for once more.
        list.fling(0, 8000);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("The CEO's Secret Bride", ((TextView) row(list, 10).findViewById(R.id.id_v_collect_video_title)).getText().toString());
    }

    @Test
    public void showsNoDataThenNoNetwork() {
        touristLogin();
        ActivityController<VCollectA> collects = Robolectric.buildActivity(VCollectA.class).setup();
        // Nothing is recorded yet, so the first load shows the no-data view.
        waitUntil(() -> collects.get().id_v_collect_no_data.getVisibility() == View.VISIBLE);
        VHistoryATest.record("2", 1);
        // Pausing and then resuming makes the screen load again, now with one row.
        collects.pause().resume();
        waitUntil(() -> collects.get().id_v_collect_recycler.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, collects.get().id_v_collect_no_data.getVisibility());
        whileServerDown(() -> {
            // With the server stopped the reload cannot connect, which shows the no-network view.
            collects.pause().resume();
            waitUntil(() -> collects.get().id_v_collect_no_network.getVisibility() == View.VISIBLE);
        });
    }
}
