/*
 * Drives the deep-link screen with a view intent for a shared film URL and checks the confirmation
 * dialog it shows. Each test waits for the dialog fragment and clicks it. Confirm starts the home
 * feed, stores the film id with flag 1 in the video preferences and finishes the screen. Cancel
 * finishes without starting the home feed, and an unknown film id finishes with a toast. The
 * dialog must also survive a recreation with the film title intact.
 */
package com.gd.androidshortvideo.module.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.main.home.VHomeA;
import com.gd.androidshortvideo.sp.VideoSharedPreferences;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.view.VDeepLinkDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class VDeepLinkATest extends AppTestBase {

    /**
     * Reads the video preferences the confirm click writes, so the assertions see what the
     * deep-link screen stored.
     */
    private static VideoSharedPreferences video() {
        return VUtils.newInstance().getVideoInfo(RuntimeEnvironment.getApplication());
    }

    /** Opens the link VVideoBaseView.share() builds, through the app the system resolves it to. */
    private static VDeepLinkA openLink(String filmId) {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://adv.media.example/media.jsp?gamecode=DJ&filmId=" + filmId + "&ts=1"));
        // Resolving the link through the package manager first makes the test fail if the manifest
        // stops routing this URL to the deep-link activity, instead of only starting the class
        // directly.
        assertEquals(VDeepLinkA.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        return Robolectric.buildActivity(VDeepLinkA.class, link).setup().get();
    }

    private static VDeepLinkDialog dialog(VDeepLinkA activity) {
        // The dialog may appear only after setup returns, so this polls until some fragment exists
        // and then takes the first fragment as the dialog.
        waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        return (VDeepLinkDialog) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void sharedFilmLinkOpensThatFilmOnTheHomeFeed() {
        VDeepLinkA activity = openLink("103");
        VDeepLinkDialog dialog = dialog(activity);
        assertEquals(activity.getString(R.string.v_short_video_watch) + "Dragon Gate Academy",
                dialog.id_v_global_btn2_content.getText().toString());
        click(dialog.id_v_global_btn2_confirm);
        assertEquals(VHomeA.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("103", video().getFilmId());
        assertEquals(1, video().getFlag());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterARotationTheDialogStillShowsTheFilmAndOpensIt() {
        ActivityController<VDeepLinkA> link = Robolectric.buildActivity(VDeepLinkA.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://adv.media.example/media.jsp?gamecode=DJ&filmId=103&ts=1"))).setup();
        dialog(link.get());
        // recreate destroys and rebuilds the activity as a configuration change does, so the wait
        // below requires exactly one fragment whose content ends with the film title before it
        // clicks confirm.
        link.recreate();
        VDeepLinkA rotated = link.get();
        waitUntil(() -> rotated.getSupportFragmentManager().getFragments().size() == 1
                && dialog(rotated).id_v_global_btn2_content.getText().toString().endsWith("Dragon Gate Academy"));
        click(dialog(rotated).id_v_global_btn2_confirm);
        assertEquals(VHomeA.class.getName(), shadowOf(rotated).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rotated.isFinishing());
    }

    @Test
    public void cancelOrAnUnknownFilmClosesWithoutTheHomeFeed() {
        VDeepLinkA activity = openLink("102");
        click(dialog(activity).id_v_global_btn2_cancel);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A flag of 0 shows that cancel marked nothing for the home feed, unlike the confirm path,
        // which sets it to 1.
        assertEquals(0, video().getFlag());

        VDeepLinkA unknown = openLink("999");
        // For film 999 no dialog is awaited: the screen closes by itself, and the toast is its
        // only output.
        waitUntil(unknown::isFinishing);
        assertEquals("Film not found", ShadowToast.getTextOfLatestToast());
    }
}
