/*
 * Checks the settings screen: the version label and logout, the auto-next switch, the notification
 * switch with its permission and system-settings path, and cache clearing with its confirm dialog,
 * including after a rotation. Before each test a guest session is set up: the welcome screen is
 * launched with a fixed ANDROID_ID, and the test waits until a token is stored. Server-side state
 * is read back through VSettingM.getPoint. settled resets the stored key status to -1, so that a
 * change to it marks the server's reply as arrived.
 */
package com.gd.androidshortvideo.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.module.login.VLoginA;
import com.gd.androidshortvideo.module.login.view.VLoginViewDialog;
import com.gd.androidshortvideo.module.welcome.VWelComeA;
import com.gd.androidshortvideo.sp.LoginInfoSharedPreferences;
import com.gd.androidshortvideo.utils.VUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

public class VSettingATest extends AppTestBase {

    /**
     * Set in loginAsGuest before every test.
     */
    private Context app;

    @Before
    public void loginAsGuest() {
        app = RuntimeEnvironment.getApplication();
        VApplication.sAndroidId = "device-9"; // Robolectric's device has no ANDROID_ID
        // The welcome screen signs the device in as a guest. Waiting for a non-empty token ensures
        // the session exists before any settings request.
        Robolectric.buildActivity(VWelComeA.class).setup();
        waitUntil(() -> !login().getToken().isEmpty());
    }

    private LoginInfoSharedPreferences login() {
        return VUtils.newInstance().getLoginInfoSP(app);
    }

    /**
     * notifyStatus sets the initial state of the notification switch; 1 starts it checked, as the
     * notification test asserts.
     */
    private VSettingA open(int notifyStatus) {
        Intent intent = new Intent(app, VSettingA.class).putExtra("notifyStatus", notifyStatus);
        return Robolectric.buildActivity(VSettingA.class, intent).setup().get();
    }

    /** The push status the server holds, read through the app's own model. */
    private int serverPushStatus() {
        // Blocks on the points request and returns its pushStatus. The tests expect 0 after
        // turning pushes off and 1 after turning them on.
        return new VSettingM().getPoint(app, "android", VApplication.sAndroidId, "0", "", "en_US",
                login().getOpenId(), login().getToken(), "Google").blockingFirst().data.pushStatus;
    }

    @Test
    public void showsTheVersionAndLogoutClearsTheSessionAndOpensTheLoginSheet() {
        // A saved phone binding lets the test check that logout clears the bind list as well as
        // the login.
        LoginBindBean.DataBean.BindInfoListBean phone = new LoginBindBean.DataBean.BindInfoListBean();
        phone.sitecode = "phone";
        phone.userName = "13800000001";
        VUtils.newInstance().getBindInfoSP(app).saveBindList(Collections.singletonList(phone));
        VSettingA activity = open(0);
        assertEquals("1.0.0", text(activity, R.id.id_v_version));
        // Earlier toasts are cleared so the final null check covers only logout and the login
        // screen.
        ShadowToast.reset();
        click(activity.findViewById(R.id.id_v_logout));
        assertTrue(activity.isFinishing());
        assertEquals("", login().getOpenId());
        assertEquals("", login().getToken());
        assertEquals("", login().getCurrentSiteCode());
        assertNull(VUtils.newInstance().getBindInfoSP(app).getBindList());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VLoginA.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(VLoginA.class, next).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VLoginViewDialog);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoNextSwitchIsSavedOnTheServer() {
        VSettingA activity = open(0);
        // Turning the switch on stores key status 1 from the points reply and leaves the switch
        // checked.
        settled(activity.id_v_next_switch::performClick);
        assertEquals(1, VUtils.newInstance().getPointsInfo(app).getKeyStatus());
        assertTrue(activity.id_v_next_switch.isChecked());
    }

    /** Runs the action and waits until the app has the server's points reply, which refreshes the switches. */
    private void settled(Runnable action) {
        // The reset to -1 makes the wait end only when a new points reply is stored. A value left
        // from an earlier reply would end it at once.
        VUtils.newInstance().getPointsInfo(app).setKeyStatus(-1);
        action.run();
        waitUntil(() -> VUtils.newInstance().getPointsInfo(app).getKeyStatus() != -1);
    }

    @Test
    public void notificationSwitchAsksPermissionOnceThenSendsToAppSettings() {
        VSettingA activity = open(1);
        assertTrue(activity.id_v_notify_switch.isChecked());
        // The switch starts checked, so one tap turns pushes off on the server.
        settled(activity.id_v_notify_switch::performClick);
        assertEquals(0, serverPushStatus());

        // First time on: the runtime permission is asked; granting it turns pushes on.
        activity.id_v_notify_switch.performClick();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the grant is delivered straight to
        // onRequestPermissionsResult.
        settled(() -> activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals(1, serverPushStatus());

        // Later, with notifications turned off in the system, on opens the app settings; still off
        // on return resets the switch.
        settled(activity.id_v_notify_switch::performClick);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        activity.id_v_notify_switch.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());
        // Returning from settings with notifications still disabled unchecks the switch and leaves
        // the server at 0.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertFalse(activity.id_v_notify_switch.isChecked());
        assertEquals(0, serverPushStatus());
    }

    @Test
    public void clearCacheAfterConfirmingEmptiesTheCache() throws Exception {
        // A 2048-byte file in the cache dir makes the size label read 2.00KB, which is 2048 /
        // 1024.
        File cached = new File(app.getCacheDir(), "poster.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        VSettingA activity = open(0);
        assertEquals("2.00KB", activity.id_v_cache.getText().toString());
        click(activity.findViewById(R.id.id_v_setting_clear_cache));
        // The confirm dialog is the only fragment, hence index 0.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        click(dialog.getDialog().findViewById(R.id.id_v_global_btn2_confirm));
        // After the confirm, the label reads 0K and the file is gone.
        assertEquals("0K", activity.id_v_cache.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void clearCacheDialogDoesNotComeBackBlankAfterARotation() {
        ActivityController<VSettingA> settings = Robolectric.buildActivity(VSettingA.class,
                new Intent(app, VSettingA.class).putExtra("notifyStatus", 0)).setup();
        click(settings.get().findViewById(R.id.id_v_setting_clear_cache));
        // recreate rebuilds the activity as a rotation would. The clear-cache dialog must not be
        // restored, so the fragment list is empty afterwards.
        settings.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(settings.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
