package com.gd.androidshortvideo.pay.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestPlayStore;
import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VConstant;
import com.gd.androidshortvideo.module.pay.VPayActivityA;
import com.gd.androidshortvideo.pay.db.OrderCacheDBManager;
import com.gd.androidshortvideo.pay.util.RePayTimeQuery;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.VUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Pay tests: a guest signed in on the server, a fresh pay process, the store unpaid again after. */
public abstract class PayTestBase extends AppTestBase {

    private String openId, token;

    /**
     * Robolectric gives each test a new app and data dir; the pay singletons would keep the last
     * one's, and the last test's tap would hold back this one's first.
     */
    @Before
    public void freshPayProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{OrderCacheDBManager.class, BillingClientManager.class, PayMissManager.class,
                PayTransactionManager.class, RePayTimeQuery.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        PayMainA.sCurrentProductId = null;
        Field lastClick = ClickUtils.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void resetStore() {
        TestPlayStore.reset();
    }

    /** Signs a guest in on the server and keeps its session as the login screen does. */
    protected void signIn() throws Exception {
        JsonObject data = post("/login/thirdLogin", "\"siteCode\":\"tourist\",\"thirdid\":\"pay-test\"").getAsJsonObject("data");
        openId = data.get("openid").getAsString();
        token = data.get("token").getAsString();
        VUtils.newInstance().getLoginInfoSP(RuntimeEnvironment.getApplication()).setOpenId(openId);
        VUtils.newInstance().getLoginInfoSP(RuntimeEnvironment.getApplication()).setToken(token);
    }

    /** Posts JSON fields (and the session, once signed in) to the server. */
    protected JsonObject post(String path, String fields) throws Exception {
        String json = "{" + fields + (openId == null ? "" : ",\"openid\":\"" + openId + "\",\"token\":\"" + token + "\"") + "}";
        Request request = new Request.Builder().url(VConstant.API_HOST + path)
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The recharge screen with its store prices (the store account can pay), the agreement ticked. */
    protected static VPayActivityA rechargeScreen() {
        TestPlayStore.setPaid(true);
        VPayActivityA pay = Robolectric.buildActivity(VPayActivityA.class).setup().get();
        waitUntil(() -> text(pay, R.id.id_v_now_pay).contains("USD"));
        pay.id_v_pay_check.setChecked(true);
        return pay;
    }

    /** Buys the recharge screen's first item (100 points) and runs the purchase screen to its end. */
    protected static void buyFirstItem() {
        VPayActivityA pay = rechargeScreen();
        click(pay.id_v_now_pay);
        PayMainA main = next(pay, PayMainA.class);
        waitUntil(main::isFinishing);
    }

    /** The recharge points the recharge screen shows. */
    protected static String rechargePoints() {
        VPayActivityA pay = Robolectric.buildActivity(VPayActivityA.class).setup().get();
        waitUntil(() -> !text(pay, R.id.id_v_pay_point).isEmpty());
        return text(pay, R.id.id_v_pay_point);
    }

    /** Taps a view and lets the main thread run, as between two taps of a person. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the activity the given one asked for. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at this position, laid out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
