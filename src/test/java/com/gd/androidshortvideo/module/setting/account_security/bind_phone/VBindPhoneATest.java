/*
 * Tests the phone binding screen for a signed-in guest. The first test picks an area from the
 * spinner and requests an SMS code from the test server. It then enters that code and a password,
 * expects the screen to finish with RESULT_OK, and checks that the session and the stored bind
 * list hold the new phone. The second walks the local checks field by field, phone, then code,
 * then password, each refused with its own toast. It then shows that a wrong code passes those
 * checks but is turned down by the server without binding.
 */
package com.gd.androidshortvideo.module.setting.account_security.bind_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.module.login.LoginTestBase;
import com.gd.androidshortvideo.utils.VUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VBindPhoneATest extends LoginTestBase {

    @Test
    public void bindsThePhoneOfTheChosenAreaWithCodeAndPassword() {
        touristLogin();
        VBindPhoneA bind = Robolectric.buildActivity(VBindPhoneA.class).setup().get();
        // The area list is filled asynchronously, so the spinner has no adapter right after setup.
        waitUntil(() -> bind.id_v_area_spinner.getAdapter() != null);
        assertEquals(7, bind.id_v_area_spinner.getCount());
        // Position 3 of the seven areas is the one with area code "001", as the final assertion
        // shows.
        bind.id_v_area_spinner.setSelection(3);
        bind.id_v_input_phone.setText("2025550123");
        click(bind.id_v_send_verification_code);
        // The test server records each SMS code it sends; the code is read from there instead of
        // from a message.
        waitUntil(() -> server.lastSmsCode("2025550123") != null);
        bind.id_v_please_input_verification_code.setText(server.lastSmsCode("2025550123"));
        bind.id_v_bind_phone_login_password.setText("secret1");
        click(bind.id_v_bind_phone_button);
        waitUntil(bind::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("phone", session().getCurrentSiteCode());
        // The bind list is read back from shared preferences, so this checks what the screen
        // stored, with the new phone first.
        LoginBindBean.DataBean.BindInfoListBean phone = VUtils.newInstance().getBindInfoSP(bind).getBindList().get(0);
        assertEquals("2025550123", phone.userName);
        assertEquals("001", phone.areacode);
    }

    @Test
    public void emptyFieldsAndAWrongCodeAreRefused() {
        touristLogin();
        VBindPhoneA bind = Robolectric.buildActivity(VBindPhoneA.class).setup().get();
        click(bind.id_v_send_verification_code);
        // Sending a code with no phone is refused by the same check as binding, so both show the
        // input-mobile toast.
        assertEquals(bind.getString(R.string.v_bind_phone_input_mobile), ShadowToast.getTextOfLatestToast());
        click(bind.id_v_bind_phone_button);
        assertEquals(bind.getString(R.string.v_bind_phone_input_mobile), ShadowToast.getTextOfLatestToast());
        bind.id_v_input_phone.setText("13800000001");
        click(bind.id_v_bind_phone_button);
        assertEquals(bind.getString(R.string.v_bind_phone_input_val), ShadowToast.getTextOfLatestToast());
        // "000000" is only there to fill the field; the server later rejects it.
        bind.id_v_please_input_verification_code.setText("000000");
        click(bind.id_v_bind_phone_button);
        assertEquals(bind.getString(R.string.v_bind_phone_input_password), ShadowToast.getTextOfLatestToast());

        bind.id_v_bind_phone_login_password.setText("secret1");
        click(bind.id_v_bind_phone_button);
        // This toast comes from the server and arrives asynchronously, hence the wait instead of a
        // direct assertion.
        waitUntil(() -> "The verification code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        // Still "tourist": a refused code leaves the guest session untouched.
        assertEquals("tourist", session().getCurrentSiteCode());
    }
}
