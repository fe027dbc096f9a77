/*
 * Drives the forget-password screen under Robolectric against the test server from LoginTestBase.
 * One test resets a bound phone's password with an SMS code and then logs in with the new
 * password. The other walks through the form's refusal toasts in the order the screen checks them,
 * then opens both agreement links. The reset test depends on order: a tourist account must exist
 * and have a phone bound with the old password before the screen is built. The SMS code can only
 * be read back from the server after the send button has been tapped.
 */
package com.gd.androidshortvideo.module.login.forget_password;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.login.LoginTestBase;
import com.gd.androidshortvideo.module.login.password_login.VPasswordLoginA;
import com.gd.androidshortvideo.module.webview.VProtocolA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VForgetPasswordATest extends LoginTestBase {

    @Test
    public void resetPasswordThenLogsIn() {
        touristLogin();
        bindPhone("13800000001", "secret1");

        VForgetPasswordA forget = Robolectric.buildActivity(VForgetPasswordA.class).setup().get();
        // The spinner's adapter is set after setup returns, so its default selection is read only
        // once an adapter is present; the expected default is the 0086China entry.
        waitUntil(() -> forget.id_v_area_spinner.getAdapter() != null);
        assertEquals("0086China", forget.id_v_area_spinner.getSelectedItem());
        forget.id_v_input_phone.setText("13800000001");
        click(forget.id_v_send_verification_code);
        // The code is not typed from a known value but taken from the server's record for that
        // number, so the test goes on only once the send request has reached the server.
        waitUntil(() -> server.lastSmsCode("13800000001") != null);
        forget.id_v_please_input_verification_code.setText(server.lastSmsCode("13800000001"));
        forget.id_v_forget_pwd_input_pwd.setText("secret2");
        // Without the box checked, the confirm tap is refused with the checkbox toast, as the
        // second test shows.
        forget.id_v_pwd_login_agreement.setChecked(true);
        click(forget.id_v_forget_pwd_confirm);
        // Finishing the screen is the sign that the reset went through; the password login below
        // proves the server now holds secret2.
        waitUntil(forget::isFinishing);

        VPasswordLoginA login = passwordLogin("13800000001", "secret2");
        waitUntil(login::isFinishing);
        // A successful password login leaves the session on the phone site code.
        assertEquals("phone", session().getCurrentSiteCode());
    }

    @Test
    public void emptyFieldsAndUncheckedAgreementAreRefusedAndAgreementsOpen() {
        VForgetPasswordA forget = Robolectric.buildActivity(VForgetPasswordA.class).setup().get();
        // With every field empty, sending a code first asks for the phone number.
        click(forget.id_v_send_verification_code);
        assertEquals(forget.getString(R.string.v_bind_phone_input_mobile), ShadowToast.getTextOfLatestToast());
        // The confirm button checks the agreement before any field, then phone, code and password
        // in that order; each toast names the first check that fails.
        click(forget.id_v_forget_pwd_confirm);
        assertEquals(forget.getString(R.string.v_pwd_login_checkbox), ShadowToast.getTextOfLatestToast());
        forget.id_v_pwd_login_agreement.setChecked(true);
        click(forget.id_v_forget_pwd_confirm);
        assertEquals(forget.getString(R.string.v_bind_phone_input_mobile), ShadowToast.getTextOfLatestToast());
        forget.id_v_input_phone.setText("13800000001");
        click(forget.id_v_forget_pwd_confirm);
        assertEquals(forget.getString(R.string.v_bind_phone_input_val), ShadowToast.getTextOfLatestToast());
        forget.id_v_please_input_verification_code.setText("123456");
        click(forget.id_v_forget_pwd_confirm);
        assertEquals(forget.getString(R.string.v_bind_phone_input_password), ShadowToast.getTextOfLatestToast());

        click(forget.id_v_service_agreement_text);
        // getNextStartedActivity takes the intent off the queue, so for the privacy link
        // peekNextStartedActivity checks the component first and leaves the intent for the type
        // check; the service link carries type 0 and the privacy link type 1.
        assertEquals("0", shadowOf(forget).getNextStartedActivity().getStringExtra("type"));
        click(forget.id_v_service_privacy_text);
        assertEquals(VProtocolA.class.getName(), shadowOf(forget).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("1", shadowOf(forget).getNextStartedActivity().getStringExtra("type"));
    }
}
