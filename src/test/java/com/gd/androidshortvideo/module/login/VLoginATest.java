/*
 * Tests the login screen and its sheet. The cases are the tourist and Facebook buttons, the sheet
 * shown for a stored phone session, and the login started when the server rejects a session.
 * Before each test, cached HTTP services are cleared so that the current Application rebuilds
 * them. Helpers from LoginTestBase open the sheet, click after the tap guard, and read the stored
 * session. The results are checked through the session preferences, toasts, started activities and
 * shown dialogs.
 */
package com.gd.androidshortvideo.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.module.login.password_login.VPasswordLoginA;
import com.gd.androidshortvideo.module.login.view.VLoginViewDialog;
import com.gd.androidshortvideo.module.setting.account_security.VAccountSecurityA;
import com.gd.androidshortvideo.module.setting.account_security.devices_manager.VDevicesManagerA;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.gd.androidshortvideo.utils.RetrofitUtil;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.view.VGlobalDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;

public class VLoginATest extends LoginTestBase {

    /**
     * The app builds its HTTP client once per process around the Application of that moment, and
     * AuthInterceptor starts the login screen in it. Robolectric makes a new Application per test,
     * so the cached services are dropped here to have them built in this test's Application.
     */
    @Before
    public void buildServicesInThisApplication() throws Exception {
        // Each static, non-final field of both classes with an object type is set to null. This
        // drops cached clients and services but leaves constants alone. Primitive fields are
        // skipped because they cannot hold null.
        for (Class<?> type : new Class<?>[]{ServiceBuild.class, RetrofitUtil.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                    // setAccessible lets private fields be written too.
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    @Test
    public void touristLoginFromTheSheetStoresTheSession() {
        VLoginA login = loginFromSheet(R.id.id_v_login_tourist);
        // The first shown dialog is the sheet, and with flag 1 its title is the switch-account
        // string.
        TextView title = ShadowDialog.getShownDialogs().get(0).findViewById(R.id.id_v_login_title);
        assertEquals(login.getString(R.string.v_mine_switch_account), title.getText().toString());
        waitUntil(login::isFinishing);
        assertEquals("tourist", session().getCurrentSiteCode());
        assertFalse(session().getOpenId().isEmpty());
        assertFalse(session().getToken().isEmpty());
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void touristLoginThatCannotReachTheServerSaysSo() {
        whileServerDown(() -> {
            VLoginA login = loginFromSheet(R.id.id_v_login_tourist);
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(login.isFinishing());
        });
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect to "));
        // A failed tourist login leaves the stored token empty.
        assertEquals("", session().getToken());
    }

    @Test
    public void facebookLoginOfAnUnlinkedFacebookShowsTheLoginErrorDialog() {
        VLoginA login = loginFromSheet(R.id.id_v_login_facebook);
        // The login-error dialog is a fragment added under the empty tag, so the wait polls the
        // fragment manager for that tag.
        waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("") != null);
        VGlobalDialog dialog = (VGlobalDialog) login.getSupportFragmentManager().findFragmentByTag("");
        assertEquals(login.getString(R.string.v_video_login_error), dialog.id_v_global_btn2_title.getText().toString());
        click(dialog.id_v_global_btn2_confirm);
        // Confirming it starts account security, and still no token is stored.
        assertEquals(VAccountSecurityA.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", session().getToken());

        // With a Facebook binding stored, the same answer only tells that the account is not made.
        LoginBindBean.DataBean.BindInfoListBean fb = new LoginBindBean.DataBean.BindInfoListBean();
        fb.sitecode = "fb";
        fb.userName = "1";
        VUtils.newInstance().getBindInfoSP(login).saveBindList(Collections.singletonList(fb));
        VLoginA again = loginFromSheet(R.id.id_v_login_facebook);
        String notMade = again.getString(R.string.v_login_fail_bind_un_create);
        waitUntil(() -> notMade.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneSessionAsksOnTheSheetWhichOpensPasswordLogin() {
        LoginBindBean.DataBean.BindInfoListBean phone = new LoginBindBean.DataBean.BindInfoListBean();
        phone.sitecode = "phone";
        phone.userName = "13800000001";
        Application app = RuntimeEnvironment.getApplication();
        VUtils.newInstance().getBindInfoSP(app).saveBindList(Collections.singletonList(phone));
        session().setCurrentSiteCode("phone");
        // These three values are stored before the screen starts, so the sheet opened with flag 0
        // reflects the stored phone session.
        VUtils.newInstance().getConfigInfo(app).setAppVersionStatus(2);

        VLoginA login = Robolectric.buildActivity(VLoginA.class, new Intent(app, VLoginA.class).putExtra("flag", 0)).setup().get();
        VLoginViewDialog sheet = (VLoginViewDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.v_login_tip), sheet.id_v_login_title.getText().toString());
        // The masked number keeps the first three and last two digits of 13800000001: 138, six
        // stars, then 01.
        assertEquals("138******01", sheet.id_v_login_mobile.getText().toString());
        assertEquals(View.GONE, sheet.id_v_login_dialog_close.getVisibility());
        assertEquals(View.GONE, sheet.id_v_login_facebook.getVisibility());
        click(sheet.id_v_login_phone);
        started(login, VPasswordLoginA.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void sessionTheServerNoLongerKnowsLogsTheTouristBackInWithoutTheSheet() {
        touristLogin();
        // The openid is kept to check that each login afterwards restores the same tourist
        // account.
        String openid = session().getOpenId();
        // A token the server never issued, then a live token sent with another account's openid.
        session().setToken("expired");
        reLoginAfterA1011(openid);
        session().setOpenId("someone-else");
        reLoginAfterA1011(openid);
    }

    private void reLoginAfterA1011(String openid) {
        Application app = RuntimeEnvironment.getApplication();
        // Starting the devices screen sends a request with the stored session. The server's
        // rejection then starts the login screen on the application with flag 0.
        Robolectric.buildActivity(VDevicesManagerA.class).setup();
        Intent[] intent = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for, since a lambda may
        // only read effectively final locals.
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(VLoginA.class.getName(), intent[0].getComponent().getClassName());
        assertEquals(0, intent[0].getIntExtra("flag", -1));

        // Shown sheets are counted before and after the login screen runs. An equal count shows
        // that the login finished without a new sheet.
        long sheets = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VLoginViewDialog).count();
        String expired = session().getToken();
        VLoginA login = Robolectric.buildActivity(VLoginA.class, intent[0]).setup().get();
        waitUntil(login::isFinishing);
        assertEquals(sheets, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VLoginViewDialog).count());
        assertEquals(openid, session().getOpenId());
        // The new token must differ from the rejected one, and the site code returns to tourist.
        assertNotEquals(expired, session().getToken());
        assertEquals("tourist", session().getCurrentSiteCode());
    }
}
