package com.gd.androidshortvideo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.gd.androidshortvideo.module.welcome.VWelComeA;
import com.gd.androidshortvideo.sp.LoginInfoSharedPreferences;
import com.gd.androidshortvideo.utils.EventUtil;
import com.gd.androidshortvideo.utils.VUtils;

import com.android.billingclient.api.TestPlayStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the server replacement (stubs/stubserver) on this machine,
 * at the host VConstant names by default.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // A free port, so that several test runs on one machine don't meet; the app reads it through VConstant.
        server = StubServer.start(0);
        System.setProperty("vshort.api.host", "http://127.0.0.1:" + server.port());
    }

    @Before
    public void resetServer() {
        server.reset();
        TestPlayStore.reset();
    }

    /** Runs the main looper until the condition holds: replies come back from the io threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The texts on screen in this view and those inside it, in layout order, a line each. */
    protected static String shownTexts(View view) {
        StringBuilder texts = new StringBuilder();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The asset page that the web view loaded last, as text; fails for a page not shipped in assets. */
    protected static String assetPage(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (InputStream page = web.getContext().getAssets().open(url.substring("file:///android_asset/".length()))) {
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ButterKnife's click debouncer turns itself back on through a main-looper post, which Robolectric
     * drops between tests: a test that ends right after a click would leave the next test's bound
     * clicks dead.
     */
    @Before
    public void enableButterKnifeClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Clicks the view, then runs the main looper: ButterKnife's click debounce turns clicks back on
     * there, and would stay off for every later test if left queued.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As click, once the 500 ms that utils.ClickUtils keeps between two accepted clicks have passed. */
    protected static void clickPastGuard(View view) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(view);
    }

    /** Lays the list out as on a phone screen and returns the view of this row. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Gives the device an ANDROID_ID and logs in as a tourist through the welcome screen, as at app start. */
    protected static void touristLogin() {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Settings.System.putString(app.getContentResolver(), Settings.System.ANDROID_ID, "a1b2c3d4e5f60718");
        VApplication.sAndroidId = EventUtil.getAndroidId(app);
        Robolectric.buildActivity(VWelComeA.class).setup();
        waitUntil(() -> !VUtils.newInstance().getLoginInfoSP(app).getToken().isEmpty());
    }

    /** Runs this while the server replacement is down (requests fail to connect), then starts it again, empty. */
    protected static void whileServerDown(Runnable action) {
        int port = server.port();
        server.stop();
        try {
            action.run();
        } finally {
            server = StubServer.start(port);
        }
    }

    /**
     * Runs this while the server refuses the stored login (code 1011, an expired session), waits for the toast that
     * tells the refusal, then restores the login.
     */
    protected static void whileLoginExpired(Runnable action) {
        LoginInfoSharedPreferences login = VUtils.newInstance().getLoginInfoSP(RuntimeEnvironment.getApplication());
        String token = login.getToken();
        login.setToken("expired");
        try {
            ShadowToast.reset();
            action.run();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            login.setToken(token);
        }
    }

    /** The page of the player's episode pager at this position, once laid out. */
    protected static View playerPage(Activity player, int position) {
        RecyclerView pager = player.findViewById(R.id.rv_super_short_video);
        RecyclerView.ViewHolder page = pager == null ? null : pager.findViewHolderForAdapterPosition(position);
        return page == null ? null : page.itemView;
    }

    /**
     * Lets the player's clock run this long. A page takes a progress event only 500 ms of real
     * time after the last one it took, so the last event comes after a real pause.
     */
    protected static void playFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time.minusMillis(500));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
