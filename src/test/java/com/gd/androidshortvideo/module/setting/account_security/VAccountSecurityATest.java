/*
 * Robolectric tests of the account security screen, each starting from a guest login. The first
 * checks the unbound phone row and the disabled password row. It binds a phone through the result
 * of the bind screen, then checks that the password, devices and heyyo rows open their screens.
 * The second binds Facebook from this screen and shows that a later Facebook login reaches the
 * guest's own account. Session and UI helpers come from the inherited base.
 */
package com.gd.androidshortvideo.module.setting.account_security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.login.LoginTestBase;
import com.gd.androidshortvideo.module.login.VLoginA;
import com.gd.androidshortvideo.module.setting.account_security.bind_heyyo.VBindHeyyoA;
import com.gd.androidshortvideo.module.setting.account_security.bind_phone.VBindPhoneA;
import com.gd.androidshortvideo.module.setting.account_security.devices_manager.VDevicesManagerA;
import com.gd.androidshortvideo.module.setting.account_security.modify_password.VModifyPasswordA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class VAccountSecurityATest extends LoginTestBase {

    @Test
    public void accountSecurityShowsTheBoundPhoneAndOpensItsScreens() {
        touristLogin();
        VAccountSecurityA security = Robolectric.buildActivity(VAccountSecurityA.class).setup().get();
        assertEquals(security.getString(R.string.v_account_security_unbind_phone), security.id_v_account_security_phone_text.getText().toString());
        // With no phone bound the password row takes no clicks; it is re-checked after binding,
        // when it opens the password screen.
        assertFalse(security.id_v_account_security_setting_password_relative.isClickable());

        click(security.id_v_account_security_bind_phone);
        ShadowActivity.IntentForResult bind = shadowOf(security).getNextStartedActivityForResult();
        assertEquals(VBindPhoneA.class.getName(), bind.intent.getComponent().getClassName());
        // The screen asks for a result with request code 11, so the bind screen's outcome comes
        // back to it rather than being lost.
        assertEquals(11, bind.requestCode);
        // The binding is made before the result is delivered, so the screen's reaction to
        // RESULT_OK reads a phone that really exists.
        bindPhone("13800000001", "secret1");
        shadowOf(security).receiveResult(bind.intent, Activity.RESULT_OK, null);
        // 13800000001 shows its first three and last two digits with the rest starred, after the
        // area prefix 0086; the row then locks.
        assertEquals("0086 138******01", security.id_v_account_security_phone_text.getText().toString());
        assertFalse(security.id_v_account_security_bind_phone.isClickable());

        click(security.id_v_account_security_setting_password_relative);
        // The password screen gets the bound phone as its "userName" extra, the account whose
        // password it changes.
        assertEquals("13800000001", started(security, VModifyPasswordA.class).getIntent().getStringExtra("userName"));
        click(security.id_v_account_security_share_device);
        started(security, VDevicesManagerA.class);
        click(security.id_v_account_security_bind_heyyo_relative);
        started(security, VBindHeyyoA.class);
    }

    @Test
    public void boundFacebookThenLogsInToTheSameAccount() {
        touristLogin();
        String openid = session().getOpenId();
        VAccountSecurityA security = Robolectric.buildActivity(VAccountSecurityA.class).setup().get();
        assertTrue(security.id_v_account_security_bind_facebook_relative.isClickable());
        click(security.id_v_account_security_bind_facebook_relative);
        // Binding Facebook is asynchronous: the bind button only turns visible once it succeeds,
        // and then the row stops taking clicks.
        waitUntil(() -> security.id_v_account_security_bind_facebook_button.getVisibility() == View.VISIBLE);
        assertEquals(security.getString(R.string.v_account_security_setting_permission_bind), security.id_v_account_security_bind_facebook.getText().toString());
        assertFalse(security.id_v_account_security_bind_facebook_relative.isClickable());

        VLoginA login = loginFromSheet(R.id.id_v_login_facebook);
        waitUntil(login::isFinishing);
        assertEquals("fb", session().getCurrentSiteCode());
        // Site code "fb" with an unchanged open id proves the Facebook login reached the guest's
        // own account, not a new one.
        assertEquals(openid, session().getOpenId());
    }
}
