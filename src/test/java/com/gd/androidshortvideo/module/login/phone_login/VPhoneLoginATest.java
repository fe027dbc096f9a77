/*
 * Builds the verification-code login screen and checks its toolbar title. It then checks that the
 * confirm button starts the password-setting screen and that the password-login link starts the
 * password login screen. The confirm tap is made on an untouched form, with no phone number or
 * code entered.
 */
package com.gd.androidshortvideo.module.login.phone_login;

import static org.junit.Assert.assertEquals;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.login.LoginTestBase;
import com.gd.androidshortvideo.module.login.password_login.VPasswordLoginA;
import com.gd.androidshortvideo.module.login.password_setting.VPasswordSettingA;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VPhoneLoginATest extends LoginTestBase {

    @Test
    public void phoneLoginOpensSetPasswordAndPasswordLogin() {
        VPhoneLoginA phoneLogin = Robolectric.buildActivity(VPhoneLoginA.class).setup().get();
        assertEquals(phoneLogin.getString(R.string.v_login_verification_login), text(phoneLogin, R.id.id_toolbar_title));
        click(phoneLogin.id_v_phone_login_confirm);
        started(phoneLogin, VPasswordSettingA.class);
        click(phoneLogin.id_v_phone_login_password_login);
        started(phoneLogin, VPasswordLoginA.class);
    }
}
