package com.gd.androidshortvideo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * @Description: 一些事件辅助处理
 */
public class EventUtil {

    /**
     * 获取AndroidID
     * @param context
     */
    public static String getAndroidId(Context context){

        // 获取 ContentResolver 对象
        ContentResolver contentResolver = context.getContentResolver();

        // 指定要获取的属性名称
        String settingName = Settings.System.ANDROID_ID;

        // 获取系统设置数据
        return Settings.System.getString(contentResolver, settingName);
    }

}
