/*
 * Writes info and error logs under one shared tag using each object's toString, so a null argument
 * throws.
 */
package com.gd.androidshortvideo.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "VIDEO";

    public static void logI(Object object){
        Log.i(TAG, object.toString());
    }

    public static void logE(Object object){
        Log.e(TAG, object.toString());
    }
}
