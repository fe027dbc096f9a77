package com.gd.androidshortvideo.module.points;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.module.exchange.VExchangeA;
import com.gd.androidshortvideo.module.gift.VGiftExchangeA;
import com.gd.androidshortvideo.module.login.VLoginA;
import com.gd.androidshortvideo.module.main.home.VHomeM;
import com.gd.androidshortvideo.utils.VUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Steps of the points and gift jobs through the real screens: a tourist login, episodes watched,
 * a gift code claimed in the gift centre and redeemed on the redeem screen. The device gets an
 * ANDROID_ID, as a phone has one (Robolectric leaves it unset).
 */
public abstract class PointsTestBase extends AppTestBase {

    protected static final String DEVICE = "points-device";

    @Before
    public void giveTheDeviceAnId() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        VApplication.sAndroidId = DEVICE;
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as a tourist with the tourist button of the login sheet ("switch account"). */
    protected static void touristLogin() {
        Intent intent = new Intent(app(), VLoginA.class).putExtra("flag", 1);
        VLoginA login = Robolectric.buildActivity(VLoginA.class, intent).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.id_v_login_tourist));
        waitUntil(login::isFinishing);
    }

    /**
     * Watches the first episodes of a film as the home player does: it is the film on screen
     * (VHomeA stores its id) and each episode is recorded to the watch history (VHomeM.record type 1).
     */
    protected static void watch(String filmId, int episodes) {
        VUtils.newInstance().getVideoInfo(app()).setFilmId(filmId);
        for (int i = 1; i <= episodes; i++) {
            String code = new VHomeM().record(app(), openId(), token(), "android", DEVICE, "" + System.currentTimeMillis(), "",
                    "en_US", filmId, filmId + "0" + i, "EP " + i, "", 1.0, "", "" + i, "1", "", "Google", "")
                    .blockingFirst().code;
            assertEquals("1000", code);
        }
    }

    protected static String openId() {
        return VUtils.newInstance().getLoginInfoSP(app()).getOpenId();
    }

    protected static String token() {
        return VUtils.newInstance().getLoginInfoSP(app()).getToken();
    }

    /** The row view of this position, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String clipboard() {
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    protected static void clip(String text) {
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", text));
    }

    /** Claims the first gift pack in the gift centre after three episodes and returns its code. */
    protected static String claimGiftCode() {
        watch("101", 3);
        VGiftExchangeA centre = Robolectric.buildActivity(VGiftExchangeA.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.id_v_gift_exchange);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        click(row(list, 0).findViewById(R.id.id_v_gift_exchange_intent));
        waitUntil(() -> !text(row(list, 0), R.id.id_v_gift_code).isEmpty());
        return text(row(list, 0), R.id.id_v_gift_code);
    }

    /** Types the code in the redeem sheet opened as Mine's "redeem code" row opens it, and confirms. */
    protected static VExchangeA redeem(String code) {
        Intent intent = new Intent(app(), VExchangeA.class).putExtra("content", "").putExtra("flag", "1");
        VExchangeA exchange = Robolectric.buildActivity(VExchangeA.class, intent).setup().get();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.id_v_exchange_input_edittext).getRootView();
        ((TextView) sheet.findViewById(R.id.id_v_exchange_input_edittext)).setText(code);
        click(sheet.findViewById(R.id.id_v_exchange_button));
        return exchange;
    }

    /** The screen this one started last, asserted to be of this class. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
