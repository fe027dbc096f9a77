/*
 * Checks the theater search screen. Typing a name and pressing Enter runs the search, a hit opens
 * its film, and no hits show the no-data view. A failed search hides no-data and shows the error
 * toast. The search helper sets the text and sends an Enter key-down to the edit text, and that
 * key event starts the request.
 */
package com.gd.androidshortvideo.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.theater.TheaterVideoA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VTheaterSearchATest extends AppTestBase {

    private static void search(VTheaterSearchA screen, String key) {
        screen.id_v_theater_edittext.setText(key);
        // Only ACTION_DOWN is dispatched, and that alone starts the search here.
        screen.id_v_theater_edittext.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void enterSearchesByNameAndOpensAHitOrShowsNoData() {
        VTheaterSearchA screen = Robolectric.buildActivity(VTheaterSearchA.class).setup().get();
        assertEquals(View.GONE, screen.id_v_theater_clear.getVisibility()); // shown once text is typed
        search(screen, "heiress");
        waitUntil(() -> screen.id_v_theater_search_recycler.getAdapter().getItemCount() == 1);
        View hit = row(screen.id_v_theater_search_recycler, 0);
        assertEquals("Return of the Heiress", ((TextView) hit.findViewById(R.id.id_v_film_list_title)).getText().toString());
        hit.performClick();
        Intent film = shadowOf(screen).getNextStartedActivity();
        assertEquals(TheaterVideoA.class.getName(), film.getComponent().getClassName());
        // The single hit for "heiress" opens film 102 in TheaterVideoA.
        assertEquals("102", film.getStringExtra("filmId"));

        search(screen, "no such film");
        waitUntil(() -> screen.id_v_theater_search_no_data.getVisibility() == View.VISIBLE);
        // A search with no hits empties the adapter as well as showing no-data.
        assertEquals(0, screen.id_v_theater_search_recycler.getAdapter().getItemCount());

        // Clearing empties the field and hides the clear button again.
        screen.id_v_theater_clear.performClick();
        assertEquals("", screen.id_v_theater_edittext.getText().toString());
        assertEquals(View.GONE, screen.id_v_theater_clear.getVisibility());
    }

    @Test
    public void failedSearchShowsTheErrorAndHidesNoData() {
        VTheaterSearchA screen = Robolectric.buildActivity(VTheaterSearchA.class).setup().get();
        search(screen, "no such film");
        // No-data is shown first so that the failed search can be seen to hide it.
        waitUntil(() -> screen.id_v_theater_search_no_data.getVisibility() == View.VISIBLE);
        whileServerDown(() -> {
            search(screen, "heiress");
            waitUntil(() -> screen.id_v_theater_search_no_data.getVisibility() == View.GONE);
        });
        // The toast is read after the server is back and still holds the search's connection
        // failure.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect to "));
    }
}
