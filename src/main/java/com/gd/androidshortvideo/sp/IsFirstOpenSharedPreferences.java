/*
 * Keeps two start-up flags in a private preferences file: a first-open marker stored as an int,
 * and a boolean for whether permissions were requested. Every setter commits at once through the
 * one shared editor.
 */
package com.gd.androidshortvideo.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description: 首次打开
 */
public class IsFirstOpenSharedPreferences {

    private static final String FILE_NAME = "first_open_sp";
    // 第一次打开
    public static final String IS_FIRST_OPEN = "is_first_open";
    // 是否请求过权限
    public static final String IS_REQUEST_PERMISSION = "permission";

    private final SharedPreferences mSharedPreferences;
    private final SharedPreferences.Editor editor;


    public IsFirstOpenSharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }


    /**
     * 第一次打开 默认 0
     *
     * @return
     */
    public int getIsFirstOpen() {
        // Returns 0 until setIsFirstOpen has written a value; the meaning of other numbers is left
        // to callers.
        return mSharedPreferences.getInt(IS_FIRST_OPEN, 0);
    }

    /**
     * 设置第一次打开标识
     *
     * @param isFirstOpen
     */
    public void setIsFirstOpen(int isFirstOpen) {
        editor.putInt(IS_FIRST_OPEN, isFirstOpen);
        editor.commit();
    }


    /**
     * 是否请求过权限
     *
     * @return
     */
    public boolean getIsRequestPermission() {
        // Returns false until setIsRequestPermission has stored a value.
        return mSharedPreferences.getBoolean(IS_REQUEST_PERMISSION, false);
    }

    /**
     * 设置 是否请求过权限
     *
     * @param isRequestPermission
     */
    public void setIsRequestPermission(boolean isRequestPermission) {
        editor.putBoolean(IS_REQUEST_PERMISSION, isRequestPermission);
        // commit blocks until the value is written, so the flag is on disk before the caller
        // continues.
        editor.commit();
    }


}
