// Stand-in for the Facebook SDK: Facebook login as a sign-in service. Every login signs in the
// Facebook user made for this device: its user id is derived from the device's ANDROID_ID, so it
// is the same on every login from this device, and each login issues a new token. The result goes
// to the callback last registered, on the main thread, as onSuccess.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

public class LoginManager {

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = Settings.System.getString(activity.getContentResolver(), Settings.System.ANDROID_ID);
        }
        String userId = userIdFor(androidId == null ? "" : androidId);
        String token = "EAA" + sha256Hex(userId + ":" + System.currentTimeMillis() + ":" + System.nanoTime());
        final AccessToken accessToken = new AccessToken(token, userId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccessToken.setCurrentAccessToken(accessToken);
                if (target != null) {
                    target.onSuccess(new LoginResult(accessToken));
                }
            }
        });
    }

    /** A 15-digit Facebook user id made from the device's ANDROID_ID. */
    private static String userIdFor(String androidId) {
        byte[] hash = sha256(("facebook-user:" + androidId).getBytes(StandardCharsets.UTF_8));
        long n = 0;
        for (int i = 0; i < 8; i++) {
            n = (n << 8) | (hash[i] & 0xff);
        }
        return String.valueOf(100_000_000_000_000L + (n & Long.MAX_VALUE) % 900_000_000_000_000L);
    }

    private static String sha256Hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : sha256(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
