package com.gd.androidshortvideo.module.theater;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.video.view.VPayKeyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class TheaterVideoATest extends AppTestBase {

    @Test
    public void playsTheFilmItWasLaunchedWith() {
        touristLogin();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheaterVideoA.class).putExtra("filmId", "102");
        TheaterVideoA player = Robolectric.buildActivity(TheaterVideoA.class, intent).setup().get();
        waitUntil(() -> playerPage(player, 0) != null);
        View page = playerPage(player, 0);
        assertEquals("EP 1", ((TextView) page.findViewById(R.id.id_v_video_title)).getText().toString());
        assertEquals("Return of the Heiress, episode 1", ((TextView) page.findViewById(R.id.id_v_video_content)).getText().toString());
        playFor(Duration.ofSeconds(10));
        assertEquals("00:10/01:00", ((TextView) page.findViewById(R.id.tv_progress_time)).getText().toString());
    }

    @Test
    public void lockedEpisodeWithTooFewPointsOffersThePayItems() {
        touristLogin();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheaterVideoA.class).putExtra("filmId", "104");
        TheaterVideoA player = Robolectric.buildActivity(TheaterVideoA.class, intent).setup().get();
        waitUntil(() -> playerPage(player, 0) != null);
        // Episode 1 to its end moves on to episode 2, locked at 10 points; the tourist has none.
        playFor(Duration.ofMillis(59_500));
        waitUntil(() -> playerPage(player, 1) != null
                && playerPage(player, 1).findViewById(R.id.id_v_video_key_linear).getVisibility() == View.VISIBLE);
        playerPage(player, 1).findViewById(R.id.id_v_video_item_pay).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VPayKeyDialog);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.id_v_video_pay_key_recycler);
        assertEquals(4, items.getAdapter().getItemCount());
        assertEquals("100", ((TextView) row(items, 0).findViewById(R.id.id_v_pay_key_item_points)).getText().toString());
    }
}
