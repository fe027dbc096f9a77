package com.gd.androidshortvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.gd.androidshortvideo.utils.EventUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README, "Start"): runs the app in Robolectric from the launcher the manifest
 * names, against the server replacement on this machine, follows the screens it opens to the one it
 * settles on and prints that screen: its activity and the texts it shows. Not a test (surefire
 * leaves it out by its name); main runs it with JUnitCore.
 */
public class AppStart extends AppTestBase {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false"); // as surefire runs the tests
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone has an ANDROID_ID (Robolectric leaves it unset); the app read it when it was created.
        Settings.System.putString(app.getContentResolver(), Settings.System.ANDROID_ID, "a1b2c3d4e5f60718");
        VApplication.sAndroidId = EventUtil.getAndroidId(app);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launcher: " + intent.getComponent().getClassName());
        Activity screen = null;
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            intent = nextScreen(screen);
        }
        // The player reports progress every 500 ms of its clock; a page takes a report 500 ms (wall
        // clock) after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : shownTexts(screen.getWindow().getDecorView()).split("\n")) {
            System.out.println("  " + text);
        }
    }

    /** The screen this one opens, or null once it has settled: it opened nothing for 3 s. */
    private static Intent nextScreen(Activity screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }
}
