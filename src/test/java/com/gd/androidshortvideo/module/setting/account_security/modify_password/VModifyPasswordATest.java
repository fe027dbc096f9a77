/*
 * Tests the password change screen for an account whose phone is bound with "secret1". A helper
 * opens the screen for that phone, fills the three fields and confirms. One test changes the
 * password and logs in with the new one. The other shows that the screen refuses an empty,
 * unchanged or mismatched new password at once, and that a wrong old password is refused by the
 * server.
 */
package com.gd.androidshortvideo.module.setting.account_security.modify_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.login.LoginTestBase;
import com.gd.androidshortvideo.module.login.password_login.VPasswordLoginA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class VModifyPasswordATest extends LoginTestBase {

    /**
     * Builds a fresh screen for 13800000001 for each call, fills old, new and repeated passwords,
     * and confirms. It returns the activity so the caller can await finishing or read the toast.
     */
    private static VModifyPasswordA modify(String oldPwd, String newPwd, String again) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VModifyPasswordA.class).putExtra("userName", "13800000001");
        VModifyPasswordA modify = Robolectric.buildActivity(VModifyPasswordA.class, intent).setup().get();
        modify.id_v_modify_password_input_old_password.setText(oldPwd);
        modify.id_v_modify_password_input_password.setText(newPwd);
        modify.id_v_modify_password_input_password_again.setText(again);
        click(modify.id_v_modify_password_confirm);
        return modify;
    }

    @Test
    public void modifiedPasswordThenLogsIn() {
        touristLogin();
        bindPhone("13800000001", "secret1");
        VModifyPasswordA modify = modify("secret1", "secret2", "secret2");
        // The screen finishes only after the server accepts the change, so the login below already
        // sees "secret2".
        waitUntil(modify::isFinishing);

        VPasswordLoginA login = passwordLogin("13800000001", "secret2");
        waitUntil(login::isFinishing);
        assertEquals("phone", session().getCurrentSiteCode());
    }

    @Test
    public void emptySameMismatchedAndWrongOldPasswordsAreRefused() {
        touristLogin();
        bindPhone("13800000001", "secret1");
        VModifyPasswordA modify = modify("secret1", "", "secret2");
        // The first three refusals are asserted without waiting: the screen checks the fields
        // itself before sending anything.
        assertEquals(modify.getString(R.string.v_bind_phone_input_password), ShadowToast.getTextOfLatestToast());
        modify = modify("secret1", "secret1", "secret1");
        assertEquals(modify.getString(R.string.v_bind_phone_old_password_and_new_password), ShadowToast.getTextOfLatestToast());
        modify = modify("secret1", "secret2", "secret3");
        assertEquals(modify.getString(R.string.v_bind_phone_password_two), ShadowToast.getTextOfLatestToast());

        VModifyPasswordA wrongOld = modify("secret9", "secret2", "secret2");
        // The old password is checked by the server, so its toast is awaited and the screen stays
        // open.
        waitUntil(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrongOld.isFinishing());
    }
}
