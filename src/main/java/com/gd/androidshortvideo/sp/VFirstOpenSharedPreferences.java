/*
 * Tracks a one-time first-open flag: it reads true until save has run once, and reads false from
 * then on.
 */
package com.gd.androidshortvideo.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class VFirstOpenSharedPreferences {

    private static final String FIRST_OPEN = "first_open";

    private final SharedPreferences mSharedPreferences;

    public VFirstOpenSharedPreferences(Context context) {
        // The preferences file and the key inside it share the name first_open.
        mSharedPreferences = context.getSharedPreferences(FIRST_OPEN, Context.MODE_PRIVATE);
    }

    public boolean getIsFirstOpen(){
        boolean isFirstOpen = mSharedPreferences.getBoolean(FIRST_OPEN , true);
        Log.d("Video", "getIsFirstOpen() returned: " + isFirstOpen);
        return isFirstOpen;
    }

    /**
     * Uses a fresh editor and apply, so the write finishes in the background.
     */
    public void save(){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // 在使用完毕后将key修改为false
        editor.putBoolean(FIRST_OPEN, false);
        // 提交修改
        editor.apply();
    }
}
