package com.gd.androidshortvideo.module.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.module.login.password_login.VPasswordLoginA;
import com.gd.androidshortvideo.module.setting.account_security.bind_phone.VBindPhoneA;
import com.gd.androidshortvideo.sp.LoginInfoSharedPreferences;
import com.gd.androidshortvideo.utils.VUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps of the login and account-security jobs through the real screens, for the tests of those
 * screens. The device gets an ANDROID_ID, as a phone has one (Robolectric leaves it unset).
 */
public abstract class LoginTestBase extends AppTestBase {

    protected static final String DEVICE = "device-a";

    @Before
    public void giveTheDeviceAnId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        VApplication.sAndroidId = DEVICE;
    }

    /** Clicks once ClickUtils' 500 ms guard against repeated taps has passed. */
    protected static void click(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    protected static LoginInfoSharedPreferences session() {
        return VUtils.newInstance().getLoginInfoSP(RuntimeEnvironment.getApplication());
    }

    /** The screen this one started last, asserted to be of this class and then created. */
    protected static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the login sheet as "switch account" does and taps one of its buttons. */
    protected static VLoginA loginFromSheet(int buttonId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VLoginA.class).putExtra("flag", 1);
        VLoginA login = Robolectric.buildActivity(VLoginA.class, intent).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(buttonId));
        return login;
    }

    protected static void touristLogin() {
        VLoginA login = loginFromSheet(R.id.id_v_login_tourist);
        waitUntil(login::isFinishing);
    }

    /** Binds a phone to the current account on the bind phone screen, with the SMS code sent. */
    protected static VBindPhoneA bindPhone(String phone, String password) {
        VBindPhoneA bind = Robolectric.buildActivity(VBindPhoneA.class).setup().get();
        waitUntil(() -> bind.id_v_area_spinner.getAdapter() != null);
        bind.id_v_input_phone.setText(phone);
        click(bind.id_v_send_verification_code);
        waitUntil(() -> server.lastSmsCode(phone) != null);
        bind.id_v_please_input_verification_code.setText(server.lastSmsCode(phone));
        bind.id_v_bind_phone_login_password.setText(password);
        click(bind.id_v_bind_phone_button);
        waitUntil(bind::isFinishing);
        return bind;
    }

    /** Types phone and password on the password login screen and confirms. */
    protected static VPasswordLoginA passwordLogin(String phone, String password) {
        VPasswordLoginA login = Robolectric.buildActivity(VPasswordLoginA.class).setup().get();
        ((TextView) login.findViewById(R.id.id_v_password_login_input_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.id_v_password_login_input_password)).setText(password);
        click(login.findViewById(R.id.id_v_login_confirm));
        return login;
    }
}
