package com.gd.androidshortvideo.module.theater;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
}
