/*
 * Tests the watch-history screen and the player it reopens, against the test server after a
 * tourist login. Playing in the player, or calling record, fills the history. The list shows each
 * entry's title and progress. Tapping a row starts the history player at that episode. Other cases
 * cover paging past the first ten rows, the empty and no-network states, and the player's
 * connection-error toasts.
 */
package com.gd.androidshortvideo.module.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.theater.TheaterVideoA;
import com.gd.androidshortvideo.module.theater.TheaterVideoATest;
import com.gd.androidshortvideo.module.video.HistoryOrCollectVideoA;
import com.gd.androidshortvideo.module.video.HistoryOrCollectVideoM;
import com.gd.androidshortvideo.utils.VUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class VHistoryATest extends AppTestBase {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Records episode 1 of each film as watched (type 1) or collected (type 2), as the player does. */
    public static void record(String type, int films) {
        Context app = RuntimeEnvironment.getApplication();
        String openid = VUtils.newInstance().getLoginInfoSP(app).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(app).getToken();
        // Film ids run from 101 upward, so 11 films record 101 to 111. Each episode id is the film
        // id with 01 appended, for example 10101. blockingFirst waits for each request before the
        // next one is sent.
        for (int film = 101; film < 101 + films; film++) {
            new HistoryOrCollectVideoM().record(app, openid, token, "android", VApplication.sAndroidId, "0", "", "en_US",
                    film + "", film + "01", "EP 1", "", 0.5, "", "1", type, "1", "Google", "").blockingFirst();
        }
    }

    @Test
    public void watchedEpisodeIsListedWithItsProgressAndReopensThere() {
        touristLogin();
        Intent film = new Intent(RuntimeEnvironment.getApplication(), TheaterVideoA.class).putExtra("filmId", "102");
        TheaterVideoA player = Robolectric.buildActivity(TheaterVideoA.class, film).setup().get();
        waitUntil(() -> playerPage(player, 0) != null);
        // Episode 1 to its end moves on to episode 2; tapping the video half way pauses it.
        playFor(Duration.ofMillis(59_500));
        waitUntil(() -> playerPage(player, 1) != null && text(playerPage(player, 1), R.id.id_v_video_title).equals("EP 2"));
        // The history row below reports the point reached before this pause, asserted as 50%.
        playFor(Duration.ofSeconds(30));
        playerPage(player, 1).findViewById(R.id.tcv_video_view).performClick();

        VHistoryA history = Robolectric.buildActivity(VHistoryA.class).setup().get();
        // Two episodes were played, but the list holds a single row, and it shows EP 2, the
        // episode watched last.
        waitUntil(() -> history.id_v_history_recycler.getAdapter().getItemCount() == 1);
        View row = row(history.id_v_history_recycler, 0);
        assertEquals("EP 2 Return of the Heiress", text(row, R.id.id_v_history_video_title));
        assertEquals(history.getString(R.string.v_mine_video_watch) + " 50%", text(row, R.id.id_v_history_progress));

        row.performClick();
        // Building the started intent checks that the history player opens on page 1, which is EP
        // 2.
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(HistoryOrCollectVideoA.class.getName(), again.getComponent().getClassName());
        HistoryOrCollectVideoA resumed = Robolectric.buildActivity(HistoryOrCollectVideoA.class, again).setup().get();
        waitUntil(() -> playerPage(resumed, 1) != null && text(playerPage(resumed, 1), R.id.id_v_video_title).equals("EP 2"));
    }

    @Test
    public void playerShowsEachRequestThatCannotConnect() {
        touristLogin();
        // Runs the theater test's shared server-down check on the history player for film 101.
        TheaterVideoATest.requestsFailWhileServerDown(Robolectric.buildActivity(HistoryOrCollectVideoA.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryOrCollectVideoA.class).putExtra("filmId", "101")));
    }

    @Test
    public void listsMorePagesOnScrollToTheBottom() {
        touristLogin();
        record("1", 11);
        VHistoryA history = Robolectric.buildActivity(VHistoryA.class).setup().get();
        RecyclerView list = history.id_v_history_recycler;
        // With 11 records, only the first page of 10 rows loads.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // A next page that fails is asked for again by the next scroll.
        whileLoginExpired(() -> {
            // With the login expired, the scroll to the last row asks for the next page and that
            // request fails; idleFor lets it settle.
            list.smoothScrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        });
        // The eleventh row appears only if this later fling requests the failed page again.
        list.fling(0, 8000);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("EP 1 The CEO's Secret Bride", text(row(list, 10), R.id.id_v_history_video_title));
    }

    @Test
    public void showsNoDataThenNoNetwork() {
        touristLogin();
        ActivityController<VHistoryA> history = Robolectric.buildActivity(VHistoryA.class).setup();
        // A new tourist has no history, so the empty view shows first.
        waitUntil(() -> history.get().id_v_history_no_data.getVisibility() == View.VISIBLE);
        record("1", 1);
        // The new record is listed only after pause and resume, which reload the list.
        history.pause().resume();
        waitUntil(() -> history.get().id_v_history_recycler.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, history.get().id_v_history_no_data.getVisibility());
        whileServerDown(() -> {
            // The same reload with the server down switches the screen to its no-network view.
            history.pause().resume();
            waitUntil(() -> history.get().id_v_history_no_network.getVisibility() == View.VISIBLE);
        });
    }
}
