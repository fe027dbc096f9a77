/*
 * Reads the app's own version name from the package manager.
 */
package com.gd.androidshortvideo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    //获取版本名称 (versionName)，取不到时返回空字符串
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package details; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
