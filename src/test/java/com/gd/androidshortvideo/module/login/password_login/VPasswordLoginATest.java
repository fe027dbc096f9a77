/*
 * Checks password login under Robolectric against the test server. A phone bound to a tourist
 * account logs back into that same account with a fresh token, and a wrong password is refused
 * with a toast and leaves the session untouched. The screen's empty-field checks and its two links
 * out are also checked. The first two tests need touristLogin and bindPhone to run first, so that
 * the server holds a phone with a password.
 */
package com.gd.androidshortvideo.module.login.password_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.login.LoginTestBase;
import com.gd.androidshortvideo.module.login.forget_password.VForgetPasswordA;
import com.gd.androidshortvideo.module.login.phone_login.VPhoneLoginA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VPasswordLoginATest extends LoginTestBase {

    @Test
    public void boundPhoneLogsInWithItsPassword() {
        touristLogin();
        // The openid is saved before binding, so the login can be shown to return to the same
        // account rather than create a new one.
        String openid = session().getOpenId();
        bindPhone("13800000001", "secret1");
        String token = session().getToken();

        VPasswordLoginA login = passwordLogin("13800000001", "secret1");
        waitUntil(login::isFinishing);
        assertEquals("phone", session().getCurrentSiteCode());
        assertEquals(openid, session().getOpenId());
        // A changed token shows that a real login took place and the old session did not just
        // carry on.
        assertNotEquals(token, session().getToken());
    }

    @Test
    public void wrongPasswordIsRefused() {
        touristLogin();
        bindPhone("13800000001", "secret1");
        String token = session().getToken();

        VPasswordLoginA login = passwordLogin("13800000001", "secret2");
        // The toast is the only sign of refusal, so the test waits on its text, then checks that
        // the screen stays open and the stored token is unchanged.
        waitUntil(() -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals(token, session().getToken());
    }

    @Test
    public void emptyFieldsAreRefusedAndLinksOpenForgetPasswordAndPhoneLogin() {
        VPasswordLoginA login = Robolectric.buildActivity(VPasswordLoginA.class).setup().get();
        // The phone is checked before the password: an empty form asks for the number, and with
        // only the number filled in it asks for the password.
        click(login.findViewById(R.id.id_v_login_confirm));
        assertEquals(login.getString(R.string.v_bind_phone_input_mobile), ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.id_v_password_login_input_phone)).setText("13800000001");
        click(login.findViewById(R.id.id_v_login_confirm));
        assertEquals(login.getString(R.string.v_bind_phone_input_password), ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.id_v_password_login_forget_password));
        started(login, VForgetPasswordA.class);
        click(login.findViewById(R.id.id_v_password_login_phone_login));
        started(login, VPhoneLoginA.class);
    }
}
