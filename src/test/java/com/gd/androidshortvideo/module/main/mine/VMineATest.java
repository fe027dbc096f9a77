/*
 * Checks the Mine screen under Robolectric against the points test server from PointsTestBase. The
 * tests cover the balances and nickname after a redeemed gift code, the toast for a failed points
 * request, the bind-phone row as the logged-in account changes, and the screen each row starts.
 * The bind-phone test depends on order. It reads the row, binds a phone through VBindPhoneA, and
 * pauses and resumes the screen so it reads the account again. It then logs in a tourist under a
 * new device id to get an account without a phone.
 */
package com.gd.androidshortvideo.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.module.collect.VCollectA;
import com.gd.androidshortvideo.module.customer.VCustomerA;
import com.gd.androidshortvideo.module.exchange.VExchangeA;
import com.gd.androidshortvideo.module.gift.VGiftExchangeA;
import com.gd.androidshortvideo.module.history.VHistoryA;
import com.gd.androidshortvideo.module.login.VLoginA;
import com.gd.androidshortvideo.module.main.home.VHomeA;
import com.gd.androidshortvideo.module.main.theater.VTheaterA;
import com.gd.androidshortvideo.module.pay.VPayActivityA;
import com.gd.androidshortvideo.module.points.PointsTestBase;
import com.gd.androidshortvideo.module.points.VPointsA;
import com.gd.androidshortvideo.module.setting.VSettingA;
import com.gd.androidshortvideo.module.setting.account_security.VAccountSecurityA;
import com.gd.androidshortvideo.module.setting.account_security.bind_phone.VBindPhoneA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class VMineATest extends PointsTestBase {

    @Test
    public void minePageShowsNicknameAndRedeemedBindPoints() {
        touristLogin();
        // The redeem screen finishing shows that the gift code was accepted before the Mine screen
        // is built.
        waitUntil(redeem(claimGiftCode())::isFinishing);
        VMineA mine = Robolectric.buildActivity(VMineA.class).setup().get();
        // The bind points arrive after setup, so the label is awaited; my points stay 0 because
        // nothing was bought.
        waitUntil(() -> "50".equals(mine.id_v_mine_bind_points.getText().toString()));
        assertEquals("0", mine.id_v_mine_my_points.getText().toString());
        assertEquals("Guest1", mine.id_v_mine_nickname.getText().toString());
        assertEquals(View.VISIBLE, mine.id_v_mine_bind_phone.getVisibility());
        click(mine.id_v_mine_copy);
        // The copy button puts the nickname on the clipboard and confirms with a toast.
        assertEquals("Guest1", clipboard());
        assertEquals(mine.getString(R.string.v_mine_points_copy_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void minePageTellsAFailedPointsRequest() {
        touristLogin();
        // The reset clears earlier toasts, so the wait can only be met by a toast raised while the
        // server is down.
        ShadowToast.reset();
        whileServerDown(() -> {
            Robolectric.buildActivity(VMineA.class).setup();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        // The toast text is passed as the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect to "));
    }

    @Test
    public void bindPhoneRowHidesOnceAPhoneIsBoundAndShowsAgainForAnAccountWithout() {
        touristLogin();
        ActivityController<VMineA> controller = Robolectric.buildActivity(VMineA.class).setup();
        assertEquals(View.VISIBLE, controller.get().id_v_mine_bind_phone.getVisibility());

        String phone = "13800000000";
        VBindPhoneA bind = Robolectric.buildActivity(VBindPhoneA.class).setup().get();
        waitUntil(() -> bind.id_v_area_spinner.getAdapter() != null);
        bind.id_v_input_phone.setText(phone);
        click(bind.id_v_send_verification_code);
        waitUntil(() -> server.lastSmsCode(phone) != null);
        bind.id_v_please_input_verification_code.setText(server.lastSmsCode(phone));
        bind.id_v_bind_phone_login_password.setText("secret1");
        click(bind.id_v_bind_phone_button);
        waitUntil(bind::isFinishing);

        // Pause and resume make the screen read the account again, now that it has a phone.
        controller.pause().resume();
        assertEquals(View.GONE, controller.get().id_v_mine_bind_phone.getVisibility());

        VApplication.sAndroidId = "another-device"; // the guest of another device, with no phone, logs in
        touristLogin();
        controller.pause().resume();
        assertEquals(View.VISIBLE, controller.get().id_v_mine_bind_phone.getVisibility());
    }

    @Test
    public void everyMineRowOpensItsScreen() {
        // With checkActivities(true), starting an activity the manifest does not declare fails, so
        // every row's target must be registered.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        touristLogin();
        VMineA mine = Robolectric.buildActivity(VMineA.class).setup().get();
        View[] rows = {mine.id_v_mine_switch_account, mine.id_v_mine_bind_phone, mine.id_v_mine_my_points_intent,
                mine.id_v_mine_bind_points_intent, mine.id_v_mine_pay, mine.id_v_mine_pay_next, mine.id_v_mine_exchange,
                mine.id_v_mine_exchange_next, mine.id_v_mine_redeem_code_intent, mine.id_v_mine_gift_intent,
                mine.id_v_mine_history, mine.id_v_mine_collect, mine.id_v_mine_contact_intent, mine.id_v_mine_setting_intent,
                mine.id_v_player_theater, mine.id_v_player_home};
        Class<?>[] screens = {VLoginA.class, VAccountSecurityA.class, VPointsA.class, VPointsA.class, VPayActivityA.class,
                VPayActivityA.class, VExchangeA.class, VExchangeA.class, VExchangeA.class, VGiftExchangeA.class,
                VHistoryA.class, VCollectA.class, VCustomerA.class, VSettingA.class, VTheaterA.class, VHomeA.class};
        // The three arrays line up by index, and flag is the only extra checked; for example, the
        // two points rows both open VPointsA, with flags 0 and 1.
        String[] flags = {null, null, "0", "1", null, null, "1", "1", "1", null, null, null, null, null, null, null};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            Intent intent = shadowOf(mine).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(flags[i], intent.getStringExtra("flag"));
            // Each started screen is then built from its own intent, so a screen that fails during
            // setup fails the test.
            Robolectric.buildActivity((Class) screens[i], intent).setup();
        }
    }
}
