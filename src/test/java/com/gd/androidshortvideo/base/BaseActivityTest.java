package com.gd.androidshortvideo.base;

import static org.junit.Assert.assertEquals;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.module.customer.VCustomerA;
import com.gd.androidshortvideo.utils.VUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Locale;

public class BaseActivityTest extends AppTestBase {

    private static VCustomerA screen() {
        return Robolectric.buildActivity(VCustomerA.class).setup().get();
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void screensUseTheDeviceLanguageUnlessOneIsSaved() {
        VCustomerA screen = screen();
        assertEquals(Locale.KOREA, screen.getResources().getConfiguration().locale);
        assertEquals("ko_KR", VUtils.getLanguage(screen));

        VUtils.newInstance().getConfigInfo(screen).setLanguage("zh_TW");
        screen = screen();
        assertEquals(Locale.TAIWAN, screen.getResources().getConfiguration().locale);
        assertEquals("zh_TW", VUtils.getLanguage(screen));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void aDeviceLanguageOutsideTheAppsFallsBackToEnglish() {
        VCustomerA screen = screen();
        assertEquals(Locale.US, screen.getResources().getConfiguration().locale);
        assertEquals("en_US", VUtils.getLanguage(screen));
    }
}
