/*
 * Shows a short toast only when the message is neither null nor empty; otherwise the call does
 * nothing.
 */
package com.gd.androidshortvideo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * @Description: Toast 显示辅助类
 */
public class VToast {

    /**
     * 消息非空时显示短时 Toast
     * */
    public static void makeText(Context context , String message){

        if (message == null || message.equals("")){

        }else {
            Toast.makeText(context , message, Toast.LENGTH_SHORT).show();
        }

    }
}
