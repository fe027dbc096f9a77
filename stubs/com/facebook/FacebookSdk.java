// Stand-in for the Facebook SDK: its initialisation flag. There is no Facebook app or network
// here; initialising only marks the SDK ready for the login and app-event stand-ins.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile boolean initialized;

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void sdkInitialize(Context applicationContext) {
        initialized = true;
    }
}
