/*
 * Wraps one shared FirebaseAnalytics handle that the app uses to log named events, each optionally
 * tagged with a userId. init must run before any event method. It logs a V_AD_init event carrying
 * the device id and platform, then starts a Remote Config fetch whose completion callback logs one
 * prediction_ event per risk flag that is true. Every event method first calls notInitialized,
 * which checks only whether the analytics handle was set, and drops the event after an error log
 * if not. Any exception inside init is caught and logged, so a failed setup shows up only in
 * logcat.
 */
package com.gd.androidshortvideo.firebase;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class VFirebaseAnalytics {
    private static final String TAG = "VFirebaseAnalytics";
    /**
     * Stays null until init reaches FirebaseAnalytics.getInstance; notInitialized treats null as
     * not ready.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    private String mMachineID;
    private String mPlatform;
    /**
     * Eagerly created singleton whose private constructor sets nothing, so all state appears only
     * once init is called.
     */
    private static final VFirebaseAnalytics ourInstance = new VFirebaseAnalytics();

    public static VFirebaseAnalytics getInstance() {
        return ourInstance;
    }

    private VFirebaseAnalytics() {

    }

    /**
     * Call once with a Context before any event method. Any exception in the body is caught below.
     * If the throw comes after the analytics handle is assigned, later events are still sent even
     * though remote config was never started.
     */
    public void init(Context context) {
        try {
            mPlatform = "Google";
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            mMachineID = VApplication.sAndroidId;
            // An empty device id leaves the machineId key out of the bundle rather than sending an
            // empty value. sAndroidId must be non-null, or isEmpty throws and init falls into the
            // catch.
            if (!mMachineID.isEmpty()) {
                bundle.putString("machineId", mMachineID);
            }
            if (mPlatform != null && !mPlatform.isEmpty()) {
                bundle.putString("platform", mPlatform);
            }
            // Logged before remote config starts, so this init event does not depend on the fetch
            // outcome.
            mFirebaseAnalytics.logEvent("V_AD_init", bundle);

            firebaseRemoteInit(context);
        } catch (Exception e) {
            Log.e(TAG, "VFirebaseAnalytics 初始化失敗，請檢查google-services.json文件、包名以及build.gradle配置!");
            Log.e(TAG, "VFirebaseAnalytics initialized false! Check the google-services.json、build.gradle and PackageName!", e);
        }

    }

    /**
     * Uses default settings and an XML defaults resource looked up by name at runtime, then
     * fetches and activates. The fetched values are read only inside the completion callback.
     */
    private void firebaseRemoteInit(Context context) {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings config = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(config);

        // getIdentifier resolves v_remote_config_defaults under the xml type in this app's
        // package, and returns 0 when no such resource exists.
        mFirebaseRemoteConfig.setDefaultsAsync(context.getResources().getIdentifier("v_remote_config_defaults", "xml", context.getPackageName()));

        // The callback reads the flags whether the fetch succeeded or failed. On failure
        // getBoolean returns the currently active values, falling back to the registered defaults,
        // or false for keys that have no value.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                Log.d(TAG, "fetchAndActivate , onComplete().");
                if (task.isSuccessful()) {
                    Log.d(TAG, "fetchAndActivate , task success.");
                } else {
                    Log.d(TAG, "fetchAndActivate , task failed.");
                }
                boolean android_spend_highrisk = mFirebaseRemoteConfig.getBoolean(ANDROID_SPEND_HIGH_RISK);
                boolean android_spend_midrisk = mFirebaseRemoteConfig.getBoolean(ANDROID_SPEND_MID_RISK);
                boolean android_spend_lowrisk = mFirebaseRemoteConfig.getBoolean(ANDROID_SPEND_LOW_RISK);
                boolean android_churn_highrisk = mFirebaseRemoteConfig.getBoolean(ANDROID_CHURN_HIGH_RISK);
                boolean android_churn_midrisk = mFirebaseRemoteConfig.getBoolean(ANDROID_CHURN_MID_RISK);
                boolean android_churn_lowrisk = mFirebaseRemoteConfig.getBoolean(ANDROID_CHURN_LOW_RISK);
                Log.d(TAG, "fetchAndActivate\n" +
                        "android_spend_highrisk:" + android_spend_highrisk + "\n" +
                        "android_spend_midrisk:" + android_spend_midrisk + "\n" +
                        "android_spend_lowrisk:" + android_spend_lowrisk + "\n" +
                        "android_churn_highrisk:" + android_churn_highrisk + "\n" +
                        "android_churn_midrisk:" + android_churn_midrisk + "\n" +
                        "android_churn_lowrisk:" + android_churn_lowrisk + "\n");
                // Each true flag logs its own parameterless event named PREDICTION plus the key.
                // For example, android_spend_highrisk being true logs
                // prediction_android_spend_highrisk. The flags are independent, so several or none
                // may fire in one pass.
                if (android_spend_highrisk) {
                    mFirebaseAnalytics.logEvent(PREDICTION + ANDROID_SPEND_HIGH_RISK, null);
                }
                if (android_spend_midrisk) {
                    mFirebaseAnalytics.logEvent(PREDICTION + ANDROID_SPEND_MID_RISK, null);
                }
                if (android_spend_lowrisk) {
                    mFirebaseAnalytics.logEvent(PREDICTION + ANDROID_SPEND_LOW_RISK, null);
                }
                if (android_churn_highrisk) {
                    mFirebaseAnalytics.logEvent(PREDICTION + ANDROID_CHURN_HIGH_RISK, null);
                }
                if (android_churn_midrisk) {
                    mFirebaseAnalytics.logEvent(PREDICTION + ANDROID_CHURN_MID_RISK, null);
                }
                if (android_churn_lowrisk) {
                    mFirebaseAnalytics.logEvent(PREDICTION + ANDROID_CHURN_LOW_RISK, null);
                }
            }
        });
    }

    /**
     * Assigned in firebaseRemoteInit and read from the fetch callback. The key constants below
     * serve both as Remote Config parameter keys and as suffixes of the logged event names.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private static final String PREDICTION = "prediction_";
    private static final String ANDROID_SPEND_HIGH_RISK = "android_spend_highrisk";
    private static final String ANDROID_SPEND_MID_RISK = "android_spend_midrisk";
    private static final String ANDROID_SPEND_LOW_RISK = "android_spend_lowrisk";
    private static final String ANDROID_CHURN_HIGH_RISK = "android_churn_highrisk";
    private static final String ANDROID_CHURN_MID_RISK = "android_churn_midrisk";
    private static final String ANDROID_CHURN_LOW_RISK = "android_churn_lowrisk";

    /**
     * 首次开启APP事件
     */
    public void firstOpenEvent(String userId) {
        // Every event method follows this pattern: drop the event if not initialized, then add
        // userId only when it is non-empty. userId must not be null, because isEmpty is called on
        // it directly.
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        mFirebaseAnalytics.logEvent("launchgame_new_firsttime", bundle);
    }

    /**
     * 激活缓存卡事件
     */
    public void giftCodeUserEvent(String userId) {
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        mFirebaseAnalytics.logEvent("giftcode_use", bundle);
    }

    public void buyCodeUserEvent(String userId) {
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        mFirebaseAnalytics.logEvent("buycode_use", bundle);
    }

    /**
     * 分享事件
     */
    public void shareEvent(String userId) {
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        mFirebaseAnalytics.logEvent("share", bundle);
    }

    /**
     * 落地页事件 埋点
     */
    public void landingEvent(String userId) {
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        mFirebaseAnalytics.logEvent("landing", bundle);
    }

    /**
     * 充值事件 需要参数 :revenue 金额 currency 货币单位
     */
    public void purchaseEvent(String userId, double revenue, String currency) {
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        // revenue and currency are attached even when userId is empty, and currency is put exactly
        // as given.
        bundle.putDouble("revenue", revenue);
        bundle.putString("currency", currency);
        mFirebaseAnalytics.logEvent("purchase", bundle);
    }

    /**
     * 消耗单集币 事件
     */
    public void consumeEvent(String userId) {
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        mFirebaseAnalytics.logEvent("consume", bundle);
    }

    /**
     * 看完1集事件
     */
    public void achieved_1episodesEvent(String userId) {
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        mFirebaseAnalytics.logEvent("achieved_1episodes", bundle);
    }

    /**
     * Same shape as the one-episode event and differs only in the event name; the 10, 20 and 30
     * variants below repeat it.
     */
    public void achieved_5episodesEvent(String userId) {
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        mFirebaseAnalytics.logEvent("achieved_5episodes", bundle);
    }

    public void achieved_10episodesEvent(String userId) {
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        mFirebaseAnalytics.logEvent("achieved_10episodes", bundle);
    }

    public void achieved_20episodesEvent(String userId) {
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        mFirebaseAnalytics.logEvent("achieved_20episodes", bundle);
    }

    public void achieved_30episodesEvent(String userId) {
        if (notInitialized()) return;
        Bundle bundle = new Bundle();
        if (!userId.isEmpty()) {
            bundle.putString("userId", userId);
        }
        mFirebaseAnalytics.logEvent("achieved_30episodes", bundle);
    }

    /**
     * Checks only the analytics handle, not remote config. It therefore returns false as soon as
     * init has assigned mFirebaseAnalytics, even if a later step in init failed.
     */
    private boolean notInitialized() {
        if (mFirebaseAnalytics == null) {
            Log.e(TAG, "sendEvent: VFirebaseAnalytics Not initialized！Call init() first.");
            return true;
        }
        return false;
    }

}
