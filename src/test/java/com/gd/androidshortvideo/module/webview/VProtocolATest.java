/*
 * Checks that the two agreement links on the forgot-password screen and the points agreement on
 * the recharge screen each open VProtocolA showing the right page. After each click, opened()
 * builds the protocol screen from the intent the source screen started, and assertPage compares
 * its toolbar title, the URL its WebView loaded and the heading of that page with the expected
 * strings.
 */
package com.gd.androidshortvideo.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.login.forget_password.VForgetPasswordA;
import com.gd.androidshortvideo.module.pay.VPayActivityA;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VProtocolATest extends AppTestBase {

    /**
     * The WebView is taken as child 0 of id_protocol_relative, so the screen must add it there
     * before any other view; the page must carry the title string as its h1.
     */
    private static void assertPage(VProtocolA page, int title, int url) {
        assertEquals(page.getString(title), text(page, R.id.id_toolbar_title));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.id_protocol_relative)).getChildAt(0);
        assertEquals(page.getString(url), shadowOf(web).getLastLoadedUrl());
        assertTrue(assetPage(web).contains("<h1>" + page.getString(title) + "</h1>"));
    }

    private static VProtocolA opened(android.app.Activity from) {
        // getNextStartedActivity removes the intent it returns, so one screen can be clicked again
        // and the next call sees only the newer intent.
        return Robolectric.buildActivity(VProtocolA.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void agreementLinksOpenTheirPage() {
        VForgetPasswordA forget = Robolectric.buildActivity(VForgetPasswordA.class).setup().get();
        click(forget.id_v_service_agreement_text);
        assertPage(opened(forget), R.string.v_setting_user_service, R.string.v_url_serviceterms);
        // The same forget screen is reused: the first link's intent was already taken by opened().
        click(forget.id_v_service_privacy_text);
        assertPage(opened(forget), R.string.v_user_service_privacy, R.string.v_url_private);

        VPayActivityA pay = Robolectric.buildActivity(VPayActivityA.class).setup().get();
        click(pay.id_pay_point_agreement);
        assertPage(opened(pay), R.string.v_pay_points_pay_agreement_less, R.string.v_url_agreement);
    }
}
