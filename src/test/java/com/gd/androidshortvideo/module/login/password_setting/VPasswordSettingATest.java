/*
 * Builds the password-setting screen and checks that its toolbar title, read through the base
 * class's text helper, is the account-security password-setting string.
 */
package com.gd.androidshortvideo.module.login.password_setting;

import static org.junit.Assert.assertEquals;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VPasswordSettingATest extends AppTestBase {

    @Test
    public void setPasswordOpensWithItsTitle() {
        VPasswordSettingA setting = Robolectric.buildActivity(VPasswordSettingA.class).setup().get();
        assertEquals(setting.getString(R.string.v_account_security_password_setting), text(setting, R.id.id_toolbar_title));
    }
}
