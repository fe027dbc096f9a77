/*
 * Checks the shared screen base through VCustomerA. The tests cover which locale a new screen
 * takes from the device language or a saved choice, and that a loading dialog does not outlive its
 * screen.
 */
package com.gd.androidshortvideo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.module.customer.VCustomerA;
import com.gd.androidshortvideo.utils.VUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

public class BaseActivityTest extends AppTestBase {

    /**
     * Builds a fresh screen on each call, so a language saved in between takes effect on the next
     * one.
     */
    private static VCustomerA screen() {
        return Robolectric.buildActivity(VCustomerA.class).setup().get();
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void screensUseTheDeviceLanguageUnlessOneIsSaved() {
        VCustomerA screen = screen();
        assertEquals(Locale.KOREA, screen.getResources().getConfiguration().locale);
        assertEquals("ko_KR", VUtils.getLanguage(screen));

        // A saved language overrides the device qualifier: the next screen shows zh_TW although
        // the device stays Korean.
        VUtils.newInstance().getConfigInfo(screen).setLanguage("zh_TW");
        screen = screen();
        assertEquals(Locale.TAIWAN, screen.getResources().getConfiguration().locale);
        assertEquals("zh_TW", VUtils.getLanguage(screen));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void aDeviceLanguageOutsideTheAppsFallsBackToEnglish() {
        VCustomerA screen = screen();
        // French is not among the app's languages, so both the resources and VUtils report US
        // English.
        assertEquals(Locale.US, screen.getResources().getConfiguration().locale);
        assertEquals("en_US", VUtils.getLanguage(screen));
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void japaneseDeviceLanguageIsReportedAsShown() {
        VCustomerA screen = screen();
        assertEquals(Locale.JAPAN, screen.getResources().getConfiguration().locale);
        assertEquals("ja_JP", VUtils.getLanguage(screen));
    }

    @Test
    public void aLoadingDialogGoesWithItsScreenOnRotation() {
        ActivityController<VCustomerA> screen = Robolectric.buildActivity(VCustomerA.class).setup();
        screen.get().showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        // recreate destroys the old activity and builds a new one; the dialog shown by the old one
        // must be gone.
        screen.recreate();
        assertFalse(loading.isShowing());
    }
}
