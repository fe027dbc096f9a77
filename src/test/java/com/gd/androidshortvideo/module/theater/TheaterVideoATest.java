/*
 * Tests the film player for a guest. One test checks the first episode's title, description and
 * progress after ten seconds of play. The other, through a public static helper another controller
 * can reuse, takes down the server and goes through each player action that sends a request,
 * checking that every one shows a "Failed to connect" toast. Those actions are collecting,
 * reloading on resume, reaching an episode's end, buying points and unlocking with points. Helpers
 * page through the list and wait for the right episode, drag the seek bar past its time guard, and
 * catch a single toast for each action.
 */
package com.gd.androidshortvideo.module.theater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.sp.PointsSharedPreferences;
import com.gd.androidshortvideo.video.view.VVideoBaseView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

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
        // After 10 s of play on the 60 s first episode, the progress reads "00:10/01:00".
        assertEquals("00:10/01:00", ((TextView) page.findViewById(R.id.tv_progress_time)).getText().toString());
    }

    @Test
    public void eachRequestThatCannotConnectIsShown() {
        touristLogin();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheaterVideoA.class).putExtra("filmId", "101");
        // The whole check sits in a public static helper that takes a controller, so other tests
        // can run it on their own player.
        requestsFailWhileServerDown(Robolectric.buildActivity(TheaterVideoA.class, intent));
    }

    /**
     * Opens the player on film 101 and, with the server down, takes each step that asks it something: each shows
     * that the request could not connect.
     */
    public static void requestsFailWhileServerDown(ActivityController<? extends Activity> controller) {
        PointsSharedPreferences points = new PointsSharedPreferences(RuntimeEnvironment.getApplication());
        // -1 marks the status as unread. Waiting for it to change makes sure the player's points
        // request ended before the server goes down.
        points.setKeyStatus(-1);
        Activity player = controller.setup().get();
        waitUntil(() -> playerPage(player, 0) != null && points.getKeyStatus() != -1);
        whileServerDown(() -> {
            failureShown(() -> click(page(player, 0).findViewById(R.id.id_v_video_collect)));
            ShadowToast.reset();
            // Pausing and resuming reloads data; the toasts are reset first so the count of 2
            // counts only these two requests.
            controller.pause().resume();
            waitUntil(() -> ShadowToast.shownToastCount() == 2); // the film's episodes and the points

            pageTo(player, 2); // episode 3, the film's giftCondition: its end asks for the gift
            playFor(Duration.ofSeconds(1));
            // Seeking to 59 s, a second before the end of the 60 s episode, makes the page ask for
            // the gift.
            failureShown(() -> seek(page(player, 2), 59_000));

            pageTo(player, 3); // episode 4 is locked and there are no points: buy some
            failureShown(() -> click(page(player, 3).findViewById(R.id.id_v_video_item_pay)));
            points.setBindPoints(10); // the balance last read, enough to unlock it
            // Paging away and back rebinds episode 4 so it shows the new balance and its unlock
            // controls.
            pageTo(player, 2);
            pageTo(player, 3);
            failureShown(() -> click(page(player, 3).findViewById(R.id.id_v_video_key_check)));
            failureShown(() -> click(page(player, 3).findViewById(R.id.id_v_video_key_success)));
        });
    }

    /**
     * The video view inside the page at that list position.
     */
    private static VVideoBaseView page(Activity player, int position) {
        return playerPage(player, position).findViewById(R.id.baseItemView);
    }

    private static void pageTo(Activity player, int position) {
        ((RecyclerView) player.findViewById(R.id.rv_super_short_video)).scrollToPosition(position);
        // Scrolling alone is not enough: the wait also checks the title, since a reused row may
        // still show another episode.
        waitUntil(() -> playerPage(player, position) != null && ((TextView) page(player, position).findViewById(R.id.id_v_video_title))
                .getText().toString().equals("EP " + (position + 1)));
    }

    /** Drags the seek bar; the page takes the next report once its 500 ms (wall clock) guard has passed. */
    private static void seek(VVideoBaseView page, int ms) {
        SeekBar bar = page.findViewById(R.id.seekbar_short_video);
        page.onStartTrackingTouch(bar);
        bar.setProgress(ms);
        page.onStopTrackingTouch(bar);
        try {
            // The guard counts real time, which idling the looper does not advance, so the test
            // sleeps for real first.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Then the main looper runs for a second of its own clock, so the page handles the seek.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static void failureShown(Runnable action) {
        // Resetting first keeps an earlier toast from ending the wait.
        ShadowToast.reset();
        action.run();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is the assertion's message, so a failure shows what was toasted instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }
}
