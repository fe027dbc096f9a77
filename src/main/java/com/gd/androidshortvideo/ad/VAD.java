/*
 * Reports each user milestone to three analytics backends in one call: the app's Firebase wrapper,
 * Facebook App Events and Adjust. The milestones are first open, gift code use, buy code use,
 * share, landing, purchase, consume and episode counts of 1, 5, 10, 20 and 30. Every method
 * follows the same order. It reads the stored open id from the login info, passes it to the
 * Firebase wrapper, and then logs a named Facebook event, but only when the Facebook SDK is
 * already initialized. Last, it tracks an Adjust event under that milestone's token. The class
 * keeps no state apart from its constant keys, and the methods do no counting or deduplication, so
 * each call sends one event to each backend.
 */
package com.gd.androidshortvideo.ad;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.gd.androidshortvideo.firebase.VFirebaseAnalytics;
import com.gd.androidshortvideo.utils.VUtils;

public class VAD {

    /**
     * Parameter keys for the Facebook event Bundle. Every method puts AD_USER_ID when an id is
     * present, and only adPurchaseEvent adds AD_REVENUE and AD_CURRENCY.
     */
    public static final String AD_PLATFORM = "platform";
    public static final String AD_MACHINE_ID = "machineId";
    public static final String AD_USER_ID = "userId";
    public static final String AD_REVENUE = "revenue";
    public static final String AD_CURRENCY = "currency";

    /**
     * The first Firebase call and the closing Adjust call run even when Facebook is not
     * initialized, so the backends can differ in what they receive. getOpenId must return a
     * non-null string, because its result is tested with isEmpty.
     */
    public static void adFirstOpenEvent(Context context) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().firstOpenEvent(userId);

        // Skips the Facebook step entirely before SDK initialization rather than building a logger
        // too early.
        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            // An empty id leaves the key out but still logs the event, so anonymous users are
            // counted without a user id.
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            logger.logEvent("launchgame_new_firsttime", bundle);
        }

        // The string is the Adjust event token for this milestone. Each method uses its own token.
        AdjustEvent adjustEvent = new AdjustEvent("uccphj");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Same pattern as the first-open event, under the Facebook name "giftcode_use".
     */
    public static void adGiftCodeUserEvent(Context context) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().giftCodeUserEvent(userId);
        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            logger.logEvent("giftcode_use", bundle);
        }

        AdjustEvent adjustEvent = new AdjustEvent("5aj49f");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Same pattern, under the Facebook name "buycode_use".
     */
    public static void adBuyCodeUserEvent(Context context) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().buyCodeUserEvent(userId);

        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            logger.logEvent("buycode_use", bundle);
        }

        AdjustEvent adjustEvent = new AdjustEvent("5m009r");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Same pattern, under the Facebook name "share".
     */
    public static void adShareEvent(Context context) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().shareEvent(userId);

        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            logger.logEvent("share", bundle);
        }

        AdjustEvent adjustEvent = new AdjustEvent("9nbu58");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * The Firebase side is landingEvent and the Facebook name is "landing", not "login".
     */
    public static void adLoginEvent(Context context) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().landingEvent(userId);

        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            logger.logEvent("landing", bundle);
        }

        AdjustEvent adjustEvent = new AdjustEvent("rd2es7");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * The only event that carries money, and it passes revenue and currency to all three backends.
     * For example, revenue 4.99 with "USD" gives a Bundle holding revenue=4.99 and currency="USD",
     * plus userId when one is non-empty.
     */
    public static void adPurchaseEvent(Context context, double revenue, String currency) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().purchaseEvent(userId,revenue,currency);

        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            // Revenue and currency are added whether or not a user id is present.
            bundle.putDouble(AD_REVENUE, revenue);
            bundle.putString(AD_CURRENCY, currency);
            logger.logEvent("purchase", bundle);
        }

        AdjustEvent adjustEvent = new AdjustEvent("i2uv8w");
        // Revenue must be set before trackEvent, or Adjust records the event without an amount.
        adjustEvent.setRevenue(revenue,currency);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Same pattern, under the Facebook name "consume".
     */
    public static void adConsumeEvent(Context context) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().consumeEvent(userId);

        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            logger.logEvent("consume", bundle);
        }

        AdjustEvent adjustEvent = new AdjustEvent("1n2sx2");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * The episode methods only report a threshold. Deciding when a user reaches 1, 5, 10, 20 or 30
     * episodes is left to the caller.
     */
    public static void adAchieved_1episodesEvent(Context context) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().achieved_1episodesEvent(userId);

        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            logger.logEvent("achieved_1episodes", bundle);
        }

        AdjustEvent adjustEvent = new AdjustEvent("u9fnhe");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Same pattern, for the 5-episode threshold.
     */
    public static void adAchieved_5episodesEvent(Context context) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().achieved_5episodesEvent(userId);

        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            logger.logEvent("achieved_5episodes", bundle);
        }

        AdjustEvent adjustEvent = new AdjustEvent("va7qe1");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Same pattern, for the 10-episode threshold.
     */
    public static void adAchieved_10episodesEvent(Context context) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().achieved_10episodesEvent(userId);

        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            logger.logEvent("achieved_10episodes", bundle);
        }

        AdjustEvent adjustEvent = new AdjustEvent("60n6we");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Same pattern, for the 20-episode threshold.
     */
    public static void adAchieved_20episodesEvent(Context context) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().achieved_20episodesEvent(userId);

        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            logger.logEvent("achieved_20episodes", bundle);
        }

        AdjustEvent adjustEvent = new AdjustEvent("f78dzp");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Same pattern, for the 30-episode threshold.
     */
    public static void adAchieved_30episodesEvent(Context context) {
        String userId = VUtils.newInstance().getLoginInfoSP(context).getOpenId();
        VFirebaseAnalytics.getInstance().achieved_30episodesEvent(userId);

        if (FacebookSdk.isInitialized()) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            if (!userId.isEmpty()) {
                bundle.putString(AD_USER_ID, userId);
            }
            logger.logEvent("achieved_30episodes", bundle);
        }

        AdjustEvent adjustEvent = new AdjustEvent("b7ntkq");
        Adjust.trackEvent(adjustEvent);
    }
}
