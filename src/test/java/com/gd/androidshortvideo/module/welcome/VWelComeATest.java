/*
 * Drives the launcher screen VWelComeA against the test server and checks where it leads. Each
 * case builds the screen, waits until it finishes or shows a toast, then inspects the started
 * intent, the stored preferences and, on a fresh device, the home feed it opens. giveDeviceAnId
 * must run before the screen is built, because the tourist login needs a device id and the app
 * caches it in VApplication.sAndroidId; without it the server refuses the login. The login
 * preferences carry openid and token from one start to the next within a test.
 */
package com.gd.androidshortvideo.module.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.module.main.home.VHomeA;
import com.gd.androidshortvideo.sp.ConfigInfoSharedPreferences;
import com.gd.androidshortvideo.sp.LoginInfoSharedPreferences;
import com.gd.androidshortvideo.sp.VFirstOpenSharedPreferences;
import com.gd.androidshortvideo.utils.EventUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class VWelComeATest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a field so the stored openid and token can be read between starts.
     */
    private final LoginInfoSharedPreferences login = new LoginInfoSharedPreferences(app);

    /** A phone has an ANDROID_ID (Robolectric leaves it unset); the app read it when it was created. */
    private void giveDeviceAnId() {
        Settings.System.putString(app.getContentResolver(), Settings.System.ANDROID_ID, "a1b2c3d4e5f60718");
        // Writing the setting alone would not reach the login, since sAndroidId was read when the
        // app was created; it is read again here.
        VApplication.sAndroidId = EventUtil.getAndroidId(app);
    }

    /** Opens the launcher screen and returns what it starts once config and login are done. */
    private Intent start() {
        VWelComeA welcome = Robolectric.buildActivity(VWelComeA.class).setup().get();
        // The started intent is read only once the screen is finishing, so it is the final
        // destination and not an earlier step.
        waitUntil(welcome::isFinishing);
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void freshDeviceStartsOnHomeFeedPlayingEpisodeOne() {
        giveDeviceAnId();
        Intent next = start();
        assertEquals(VHomeA.class.getName(), next.getComponent().getClassName());
        // A completed start clears the first-open flag and stores version status 1.
        assertFalse(new VFirstOpenSharedPreferences(app).getIsFirstOpen());
        assertEquals(1, new ConfigInfoSharedPreferences(app).getAppVersionStatus());

        VHomeA home = Robolectric.buildActivity(VHomeA.class, next).setup().get();
        waitUntil(() -> home.findViewById(R.id.baseItemView) != null);
        // One more second lets work posted after the first item appears run before its title, text
        // and seek bar are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("EP 1", text(home, R.id.id_v_video_title));
        assertEquals("The CEO's Secret Bride, episode 1", text(home, R.id.id_v_video_content));
        assertEquals(60_000, ((SeekBar) home.findViewById(R.id.seekbar_short_video)).getMax());
        assertEquals(View.GONE, home.findViewById(R.id.iv_pause).getVisibility());
    }

    @Test
    public void storedTokenLogsInAgainAndAnExpiredOneFallsBackToTourist() {
        giveDeviceAnId();
        // The first start logs the tourist in and stores openid and token; the second must reach
        // home reusing both unchanged.
        start();
        String openId = login.getOpenId();
        String token = login.getToken();

        assertEquals(VHomeA.class.getName(), start().getComponent().getClassName());
        assertEquals(openId, login.getOpenId());
        assertEquals(token, login.getToken());

        server.reset(); // the server forgets every session: the stored token has expired
        assertEquals(VHomeA.class.getName(), start().getComponent().getClassName());
        // With the session gone the stored token is rejected, the screen logs in as tourist again
        // and still reaches home, now with a new token.
        assertNotEquals(token, login.getToken());
    }

    @Test
    public void failedLoginShowsTheServerMessageAndStays() {
        // Without an ANDROID_ID the tourist login has no device to log in.
        VWelComeA welcome = Robolectric.buildActivity(VWelComeA.class).setup().get();
        // A toast is awaited instead of isFinishing, since a failed login leaves the screen open
        // and that would never turn true.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("machineid is required", ShadowToast.getTextOfLatestToast());
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void unreachableServerShowsTheConnectionFailureAndStays() {
        giveDeviceAnId();
        whileServerDown(() -> {
            VWelComeA welcome = Robolectric.buildActivity(VWelComeA.class).setup().get();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            // The toast is the assertion message so a failure shows it; only the prefix is
            // compared, so what follows it does not matter.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect to "));
            assertNull(shadowOf(welcome).getNextStartedActivity());
        });
    }
}
