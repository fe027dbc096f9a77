/*
 * Stores two app settings in a private preferences file: the chosen language as a string and a
 * version status as an int. Each setter commits at once.
 */
package com.gd.androidshortvideo.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description: 设置信息本地储存类
 */
public class ConfigInfoSharedPreferences {

    private static final String FILE_NAME = "config_info_sp";
    public static final String LANGUAGE = "language";
    public static final String APPVERSIONSTATUS = "appVersionStatus";


    private final SharedPreferences mSharedPreferences;
    private final SharedPreferences.Editor editor;


    public ConfigInfoSharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }


    /**
     * 获取app设置的语言
     *
     * @return
     */
    public String getLanguage() {
        // An empty string means no language is set, which is also the case after removeLanguage.
        return mSharedPreferences.getString(LANGUAGE, "");
    }

    /**
     * 设置app设置的语言
     *
     * @param language
     */
    public void setLanguage(String language) {
        editor.putString(LANGUAGE, language);
        // commit writes synchronously, so a read right after this call sees the new value.
        editor.commit();
    }


    /**
     * 获取app版本状态，默认 3
     *
     * @return
     */
    public int getAppVersionStatus() {
        // Falls back to 3 until setAppVersionStatus has stored a value.
        return mSharedPreferences.getInt(APPVERSIONSTATUS, 3);
    }

    /**
     * 设置app版本状态
     *
     * @param appVersionStatus
     */
    public void setAppVersionStatus(int appVersionStatus) {
        editor.putInt(APPVERSIONSTATUS, appVersionStatus);
        editor.commit();
    }


    /**
     * 移除语言设置
     *
     */
    public void removeLanguage() {
        editor.remove(LANGUAGE);
        // Removes only the language key; the version status stays.
        editor.commit();
    }


}
