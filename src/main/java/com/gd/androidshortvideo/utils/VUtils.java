/*
 * Collects static helpers for notification status, app language, first-open state and LINE
 * sharing, plus instance getters that wrap the app's preference stores. setLanguage and
 * getLanguage both read the saved language from the config store. When it is empty, they map the
 * device locale onto one of seven supported lang_COUNTRY codes, falling back to en_US; setLanguage
 * then applies the result to the context's resources. isFirstInstall and setInstalledState share
 * one static preference object, so calling them in that order saves through the same object that
 * was read.
 */
package com.gd.androidshortvideo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.gd.androidshortvideo.sp.BindInfoSharedPreferences;
import com.gd.androidshortvideo.sp.ConfigInfoSharedPreferences;
import com.gd.androidshortvideo.sp.IsFirstOpenSharedPreferences;
import com.gd.androidshortvideo.sp.LoginInfoSharedPreferences;
import com.gd.androidshortvideo.sp.PointsSharedPreferences;
import com.gd.androidshortvideo.sp.VFirstOpenSharedPreferences;
import com.gd.androidshortvideo.sp.VideoSharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * 工具类
 */
public class VUtils {
    private final static String TAG = "VUtils";
    /**
     * Set by isFirstInstall, then used and cleared by setInstalledState; null when neither has run
     * or once the state has been saved.
     */
    private static VFirstOpenSharedPreferences mSharedPreferences;

    public static VUtils instance;

    /**
     * Creates one shared VUtils on the first call; later calls return that same object.
     */
    public static VUtils newInstance() {
        if (instance == null) {
            instance = new VUtils();
        }
        return instance;
    }

    /**
     * Asks NotificationManagerCompat, through the application context, whether the user allows
     * notifications from this app; it only reads the setting and requests nothing.
     */
    public static boolean isOpenPermission(Activity activity) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(activity.getApplicationContext());
        return notification.areNotificationsEnabled();
    }

    //设置语言
    public static void setLanguage(Context context) {
        // A saved, non-empty language wins and is applied as-is, without being checked against the
        // supported list.
        String lang = VUtils.newInstance().getConfigInfo(context).getLanguage();
        if (lang.isEmpty()) {
            String localeStr = Locale.getDefault().toString();

            // Locale.toString gives forms such as zh_CN, zh_CN_#Hans or just ja; only the first
            // two parts are kept, so zh_CN_#Hans becomes zh_CN.
            String[] locStrs = localeStr.split("_");
            if (locStrs.length > 1) {
                lang = locStrs[0] + "_" + locStrs[1];
                if (lang.equalsIgnoreCase("zh_HK")) {//香港繁体按台湾繁体处理
                    lang = "zh_TW";
                }
                // Any pair outside the seven supported codes, for example fr_FR or en_GB, falls
                // back to en_US.
                if (!lang.equalsIgnoreCase("zh_CN") && !lang.equalsIgnoreCase("zh_TW") && !lang.equalsIgnoreCase("en_US") && !lang.equalsIgnoreCase("ko_KR") && !lang.equalsIgnoreCase("th_TH") && !lang.equalsIgnoreCase("id_ID")
                        && !lang.equalsIgnoreCase("ja_JP")) {
                    lang = "en_US";
                }
            } else {
                //只有语言代码时,按语言部分匹配
                String langCode = locStrs[0];
                // A bare language code picks that language's default country, so ja becomes ja_JP,
                // while an unknown code such as de becomes en_US.
                String usLang = "en";
                String koLang = "ko";
                String thLang = "th";
                String idLang = "id";
                String schLang = "zh";
                String jaLang = "ja";
                if (langCode.equalsIgnoreCase(usLang)) {
                    lang = "en_US";
                } else if (langCode.equalsIgnoreCase(koLang)) {
                    lang = "ko_KR";
                } else if (langCode.equalsIgnoreCase(thLang)) {
                    lang = "th_TH";
                } else if (langCode.equalsIgnoreCase(idLang)) {
                    lang = "id_ID";
                } else if (langCode.equalsIgnoreCase(schLang)) {
                    lang = "zh_CN";
                } else if (langCode.equalsIgnoreCase(jaLang)) {
                    lang = "ja_JP";
                } else {
                    lang = "en_US";
                }
            }
        }

        // A saved value without an underscore yields a Locale with a language only and no country.
        String[] locStrs = lang.split("_");
        Locale newLoc;
        if (locStrs.length > 1) {
            newLoc = new Locale(locStrs[0], locStrs[1]);
        } else {
            newLoc = new Locale(locStrs[0]);
        }

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        configuration.locale = newLoc;
        // Applies the new locale to this context's Resources in place, keeping the current display
        // metrics.
        resources.updateConfiguration(configuration, dm);
    }

    //获取语言(优先使用已保存的语言,否则取手机系统语言)
    public static String getLanguage(Context context) {
        // Uses the same mapping as setLanguage but returns the code instead of applying it, so
        // device zh_HK yields zh_TW and fr_FR yields en_US.
        String lang = VUtils.newInstance().getConfigInfo(context).getLanguage();
        if (!lang.isEmpty()) {
            return lang;
        }
        //1.获取手机系统语言
        String localeStr = Locale.getDefault().toString();

        //2.把语言&国家代码 格式按照状态码的格式修改,例如：zh_HK---zh_TW
        String[] locStrs = localeStr.split("_");
        if (locStrs.length > 1) {
            lang = locStrs[0] + "_" + locStrs[1];
            if (lang.equalsIgnoreCase("zh_HK")) {//香港繁体按台湾繁体处理
                lang = "zh_TW";
            }
            if (lang.equalsIgnoreCase("zh_CN") || lang.equalsIgnoreCase("zh_TW") || lang.equalsIgnoreCase("en_US") || lang.equalsIgnoreCase("ko_KR") || lang.equalsIgnoreCase("th_TH") || lang.equalsIgnoreCase("id_ID") || lang.equalsIgnoreCase("ja_JP")) {
                return lang;
            } else {
                return "en_US";
            }
        } else {
            //只有语言代码时,按语言部分匹配
            String langCode = locStrs[0];
            String usLang = "en";
            String koLang = "ko";
            String thLang = "th";
            String idLang = "id";
            String schLang = "zh";
            String jaLang = "ja";
            if (langCode.equalsIgnoreCase(usLang)) {
                return "en_US";
            } else if (langCode.equalsIgnoreCase(koLang)) {
                return "ko_KR";
            } else if (langCode.equalsIgnoreCase(thLang)) {
                return "th_TH";
            } else if (langCode.equalsIgnoreCase(idLang)) {
                return "id_ID";
            } else if (langCode.equalsIgnoreCase(schLang)) {
                return "zh_CN";
            } else if (langCode.equalsIgnoreCase(jaLang)) {
                return "ja_JP";
            } else {
                return "en_US";
            }
        }
    }

    /**
     * 基本信息
     */
    public ConfigInfoSharedPreferences getConfigInfo(Context mContext) {
        // Each of these getters builds a new preference wrapper on every call; nothing is cached
        // on the VUtils instance.
        return new ConfigInfoSharedPreferences(mContext);
    }

    /**
     * 获取登录信息
     */
    public LoginInfoSharedPreferences getLoginInfoSP(Context mContext) {
        return new LoginInfoSharedPreferences(mContext);
    }

    /**
     * 视频信息
     */
    public VideoSharedPreferences getVideoInfo(Context mContext) {
        return new VideoSharedPreferences(mContext);
    }

    /**
     * getBindInfo Shared Preferences
     */
    public BindInfoSharedPreferences getBindInfoSP(Context mContext) {
        return new BindInfoSharedPreferences(mContext);
    }

    /**
     * 是否第一次打开APP
     */
    public IsFirstOpenSharedPreferences getIsFirstOpen(Context context) {
        return new IsFirstOpenSharedPreferences(context);
    }

    /**
     * 积分信息
     */
    public PointsSharedPreferences getPointsInfo(Context context) {
        return new PointsSharedPreferences(context);
    }

    public static boolean isFirstInstall(Context mContext) {
        // Keeps the wrapper in the static field so that a following setInstalledState call saves
        // through the same object.
        mSharedPreferences = new VFirstOpenSharedPreferences(mContext);
        return mSharedPreferences.getIsFirstOpen();
    }

    public static void setInstalledState(Context mContext) {
        // Saves through the object kept by isFirstInstall and then drops it; if isFirstInstall was
        // not called first, a fresh wrapper does the save instead.
        if (mSharedPreferences != null) {
            mSharedPreferences.save();
            mSharedPreferences = null;
        } else {
            new VFirstOpenSharedPreferences(mContext).save();
        }
    }

    /**
     * LINE分享
     */
    public static void lineShare(Context context, final String msg) {
        //11,編碼
        String encodeMSG = "";
        try {
            // URL-encodes the message so it can sit in the query part of the URL; spaces become
            // plus signs.
            encodeMSG = URLEncoder.encode(msg, "UTF-8");
            Log.e(TAG, "line encodeMSG:" + encodeMSG);
        } catch (UnsupportedEncodingException e) {
            // On failure encodeMSG stays empty, so LINE is opened with no prefilled text.
            Log.e(TAG, "line share", e);
        }

        //12.-------------------line分享-------------------------
        Uri uri = Uri.parse("https://line.me/R/msg/text/?" + encodeMSG);
        Log.e(TAG, "line Url:" + uri);
        // Hands the LINE URL to whichever app handles ACTION_VIEW for it, such as the LINE app or
        // a browser.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        //-------------------line分享end-------------------------
    }
}
