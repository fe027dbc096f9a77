/*
 * Shows that the devices screen lists every device logged in to an account and can log out one
 * that is not the current device. The test binds a phone and then logs in with it under two device
 * ids, switching the application's id between logins. It then waits for the counter and the list
 * to show two devices, checks that only the other device has a remove button, and removes it.
 */
package com.gd.androidshortvideo.module.setting.account_security.devices_manager;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.module.login.LoginTestBase;
import com.gd.androidshortvideo.module.login.password_login.VPasswordLoginA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VDevicesManagerATest extends LoginTestBase {

    @Test
    public void secondDeviceIsListedThenRemoved() {
        touristLogin();
        bindPhone("13800000001", "secret1");
        // A second phone, with another id, logs in to the account; then this one again.
        VApplication.sAndroidId = "device-b";
        VPasswordLoginA other = passwordLogin("13800000001", "secret1");
        waitUntil(other::isFinishing);
        // DEVICE restores this device's id, so the latest login, and the session the screen uses,
        // belong to this device.
        VApplication.sAndroidId = DEVICE;
        VPasswordLoginA here = passwordLogin("13800000001", "secret1");
        waitUntil(here::isFinishing);

        VDevicesManagerA devices = Robolectric.buildActivity(VDevicesManagerA.class).setup().get();
        String label = devices.getString(R.string.v_account_security_login_devices);
        // Both the counter text (label plus "2/3") and the row count are awaited, since the list
        // and the counter may fill at different times.
        waitUntil(() -> devices.id_v_devices_number.getText().toString().equals(label + "2/3")
                && devices.id_v_devices_manager_recycler.getChildCount() == 2);
        // Row 0 is this device: its remove button is hidden, so the current device cannot remove
        // itself.
        View thisDevice = devices.id_v_devices_manager_recycler.getChildAt(0);
        View otherDevice = devices.id_v_devices_manager_recycler.getChildAt(1);
        assertEquals(View.GONE, thisDevice.findViewById(R.id.id_v_devices_manager_remove).getVisibility());
        assertEquals(View.VISIBLE, otherDevice.findViewById(R.id.id_v_devices_manager_remove).getVisibility());

        otherDevice.findViewById(R.id.id_v_devices_manager_remove).performClick();
        // After removal the counter drops to "1/3" and the server's logout message is toasted.
        waitUntil(() -> devices.id_v_devices_number.getText().toString().equals(label + "1/3"));
        assertEquals("The device has been logged out", ShadowToast.getTextOfLatestToast());
    }
}
