/*
 * Tests the user service screen and account closing. Before each test a guest logs in afresh
 * through the welcome screen on a fixed device id. Closing runs through a terms page with a
 * countdown and, for a phone account, a SMS check. Robolectric does not pass results between
 * activities, so each step's intent is replayed into a real activity and each result is handed
 * back with receiveResult. A Facebook account applies directly once the terms are agreed, while a
 * guest is refused with a message that depends on what its device is bound to. The closing request
 * and its later revocation persist, as a reopened screen shows.
 */
package com.gd.androidshortvideo.module.setting.user_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.module.setting.VSettingA;
import com.gd.androidshortvideo.module.setting.account_security.VAccountSecurityA;
import com.gd.androidshortvideo.module.setting.account_security.bind_phone.VBindPhoneA;
import com.gd.androidshortvideo.module.setting.account_security.phone_verification.VPhoneVerificationA;
import com.gd.androidshortvideo.module.setting.user_service.detail.VUserServiceDetailA;
import com.gd.androidshortvideo.module.welcome.VWelComeA;
import com.gd.androidshortvideo.sp.LoginInfoSharedPreferences;
import com.gd.androidshortvideo.utils.VUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class VUserServiceATest extends AppTestBase {

    /**
     * The phone bound by bindPhone, and whose SMS codes the tests read from the test server.
     */
    private static final String PHONE = "13800000009";
    private Context app;

    @Before
    public void loginAsGuest() {
        app = RuntimeEnvironment.getApplication();
        VApplication.sAndroidId = "device-9"; // Robolectric's device has no ANDROID_ID
        // Wiping the stored login makes the welcome screen do a new guest login instead of reusing
        // a token.
        login().clearSP();
        VWelComeA welcome = Robolectric.buildActivity(VWelComeA.class).setup().get();
        // The guest login is asynchronous; an empty token means it has not finished.
        waitUntil(() -> !login().getToken().isEmpty());
        shadowOf(welcome).getNextStartedActivity(); // the home feed
    }

    private LoginInfoSharedPreferences login() {
        // Reads the stored login fresh on each call, so it reflects logins made since setup.
        return VUtils.newInstance().getLoginInfoSP(app);
    }

    /**
     * Binds PHONE with password "secret9" to the current guest, using the code the test server
     * sent.
     */
    private void bindPhone() {
        VBindPhoneA bind = Robolectric.buildActivity(VBindPhoneA.class).setup().get();
        bind.id_v_input_phone.setText(PHONE);
        clickPastGuard(bind.id_v_send_verification_code);
        waitUntil(() -> server.lastSmsCode(PHONE) != null);
        bind.id_v_please_input_verification_code.setText(server.lastSmsCode(PHONE));
        bind.id_v_bind_phone_login_password.setText("secret9");
        clickPastGuard(bind.id_v_bind_phone_button);
        waitUntil(bind::isFinishing);
    }

    /**
     * Asserts that the recorded intent targets the expected screen, then builds that screen from
     * the same intent so its extras arrive.
     */
    private static <T extends Activity> T started(Class<T> type, IntentForResult request) {
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    /** Opens the closing terms from the user service screen and waits out their 10 s countdown. */
    private static VUserServiceDetailA closingTerms(IntentForResult request) {
        VUserServiceDetailA terms = started(VUserServiceDetailA.class, request);
        // Advances the main looper's clock by 10 seconds, so the countdown finishes without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return terms;
    }

    @Test
    public void privacyPolicyOpensFromSettings() {
        VSettingA settings = Robolectric.buildActivity(VSettingA.class).setup().get();
        clickPastGuard(settings.findViewById(R.id.id_v_setting_user_service));
        VUserServiceA userService = Robolectric.buildActivity(VUserServiceA.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        clickPastGuard(userService.id_v_user_service_privacy);
        // The privacy page is opened without the countdown wait, since it has no closing terms to
        // accept.
        VUserServiceDetailA page = started(VUserServiceDetailA.class, shadowOf(userService).getNextStartedActivityForResult());
        assertEquals(page.getString(R.string.v_user_service_privacy), text(page, R.id.id_toolbar_title));
        // The agree and apply section is hidden on a plain document page.
        assertEquals(View.GONE, page.id_v_user_service_relative.getVisibility());
        // The WebView is the first child of the container, so it is found by position, not by id.
        WebView web = (WebView) ((ViewGroup) page.id_web_user_service_relative).getChildAt(0);
        assertEquals(page.getString(R.string.v_url_private), shadowOf(web).getLastLoadedUrl());
        assertTrue(assetPage(web).contains("<h1>Privacy Policy</h1>"));
    }

    @Test
    public void phoneAccountClosesWithTheRightSmsCodeOnlyThenRevokes() {
        bindPhone();
        VUserServiceA userService = Robolectric.buildActivity(VUserServiceA.class).setup().get();
        clickPastGuard(userService.id_v_user_service_logout);
        IntentForResult toTerms = shadowOf(userService).getNextStartedActivityForResult();
        VUserServiceDetailA terms = closingTerms(toTerms);
        assertTrue(assetPage((WebView) terms.id_web_user_service_relative.getChildAt(0)).contains("<h1>Account Deletion Notice</h1>"));
        terms.id_v_user_service_check.setChecked(true);
        clickPastGuard(terms.id_v_apply_logout);
        IntentForResult toVerify = shadowOf(terms).getNextStartedActivityForResult();
        VPhoneVerificationA verify = started(VPhoneVerificationA.class, toVerify);

        clickPastGuard(verify.id_v_send_verification_code);
        waitUntil(() -> server.lastSmsCode(PHONE) != null);
        String code = server.lastSmsCode(PHONE);
        // Uses a code certain to differ from the real one: "111111" if the server sent "000000",
        // otherwise "000000".
        verify.id_v_please_input_verification_code.setText(code.equals("000000") ? "111111" : "000000");
        clickPastGuard(verify.id_v_phone_verification_confirm);
        waitUntil(() -> "The verification code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());

        verify.id_v_please_input_verification_code.setText(code);
        clickPastGuard(verify.id_v_phone_verification_confirm);
        waitUntil(verify::isFinishing);
        // The verify result goes back to the terms page, which finishes. Its own result then goes
        // to the user service screen.
        shadowOf(terms).receiveResult(toVerify.intent, shadowOf(verify).getResultCode(), null);
        assertTrue(terms.isFinishing());
        shadowOf(userService).receiveResult(toTerms.intent, shadowOf(terms).getResultCode(), null);
        // The screen now shows the closing as in progress.
        assertEquals(userService.getString(R.string.v_user_service_account_logout_ing), userService.id_v_close_account.getText().toString());

        // Pressing the button revokes the pending closing: it hides and the status text changes.
        clickPastGuard(userService.id_v_close_account_button);
        waitUntil(() -> userService.id_v_close_account_button.getVisibility() == View.GONE);
        assertEquals(userService.getString(R.string.v_user_service_account_logout), userService.id_v_close_account.getText().toString());
        VUserServiceA reopened = Robolectric.buildActivity(VUserServiceA.class).setup().get();
        // A new screen also hides the button, so the revoked state is read from storage or the
        // server, not from the old view.
        assertEquals(View.GONE, reopened.id_v_close_account_button.getVisibility());
    }

    @Test
    public void facebookAccountAppliesDirectlyOnceTheTermsAreAgreed() {
        VAccountSecurityA security = Robolectric.buildActivity(VAccountSecurityA.class).setup().get();
        // Binding Facebook from the security screen switches the session to site code "fb", which
        // is awaited before going on.
        clickPastGuard(security.findViewById(R.id.id_v_account_security_bind_facebook_relative));
        waitUntil(() -> login().getCurrentSiteCode().equals("fb"));

        VUserServiceA userService = Robolectric.buildActivity(VUserServiceA.class).setup().get();
        clickPastGuard(userService.id_v_user_service_logout);
        VUserServiceDetailA terms = closingTerms(shadowOf(userService).getNextStartedActivityForResult());
        clickPastGuard(terms.id_v_apply_logout);
        // Applying without ticking the box is refused with the shared agreement toast and the page
        // stays open.
        assertEquals(terms.getString(R.string.v_pwd_login_checkbox), ShadowToast.getTextOfLatestToast());
        terms.id_v_user_service_check.setChecked(true);
        clickPastGuard(terms.id_v_apply_logout);
        // With no phone to verify, agreeing finishes the terms page at once with RESULT_OK.
        waitUntil(terms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        // IsCloseStay becomes 1 once the closing is applied.
        assertEquals(1, login().getIsCloseStay());
    }

    @Test
    public void guestIsRefusedWithTheMessageOfItsBinding() {
        VUserServiceA userService = Robolectric.buildActivity(VUserServiceA.class).setup().get();
        clickPastGuard(userService.id_v_user_service_logout);
        assertEquals(userService.getString(R.string.v_close_account_unbind), ShadowToast.getTextOfLatestToast());
        // A guest is refused before any screen starts, so nothing was launched.
        assertNull(shadowOf(userService).getNextStartedActivity());

        // Bound, then back as a guest on the same device: it must log in with the bound account.
        bindPhone();
        // Logs in as a guest again on the same device, which now has a binding, so the refusal
        // names the other case.
        loginAsGuest();
        // The controller is kept so the same screen can be paused and resumed later.
        ActivityController<VUserServiceA> bound = Robolectric.buildActivity(VUserServiceA.class).setup();
        clickPastGuard(bound.get().id_v_user_service_logout);
        assertEquals(userService.getString(R.string.v_close_account_unlogin), ShadowToast.getTextOfLatestToast());

        // Back on the screen after the guest of another device, with no binding, logged in.
        VApplication.sAndroidId = "device-10";
        login().clearSP();
        Robolectric.buildActivity(VWelComeA.class).setup();
        waitUntil(() -> !login().getToken().isEmpty());
        // Pause and resume make the existing screen re-read the login, now a guest of device-10
        // with no binding.
        bound.pause().resume();
        clickPastGuard(bound.get().id_v_user_service_logout);
        assertEquals(userService.getString(R.string.v_close_account_unbind), ShadowToast.getTextOfLatestToast());
    }
}
