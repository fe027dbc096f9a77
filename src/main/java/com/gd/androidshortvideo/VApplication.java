package com.gd.androidshortvideo;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.gd.androidshortvideo.firebase.VFirebaseAnalytics;
import com.gd.androidshortvideo.utils.EventUtil;

/**
 * Application entry. Reads the device's Android id once and starts Firebase and Adjust.
 */
public class VApplication extends Application {

    /**
     * The device's Android id, sent as machineid in every request. Set in onCreate.
     */
    public static String sAndroidId;

    @Override
    public void onCreate() {
        super.onCreate();
        sAndroidId = EventUtil.getAndroidId(this);

        // init reads sAndroidId, so it runs after the id is set.
        VFirebaseAnalytics.getInstance().init(this);

        AdjustConfig config = new AdjustConfig(this, getString(R.string.v_adjust_app_token), AdjustConfig.ENVIRONMENT_SANDBOX);
        Adjust.onCreate(config);
    }
}
