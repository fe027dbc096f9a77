/*
 * Formats and parses times with SimpleDateFormat and computes a countdown that ends three hours
 * after a given start. Each method builds a new formatter in the device's default locale and time
 * zone. The countdown methods chain together: getTimerWithTimeStr parses PATTERN_1 text,
 * getTimerWithTimestamp gives the remaining milliseconds, and timestampToTimeStr renders them as
 * hours and minutes.
 */
package com.gd.androidshortvideo.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static final String PATTERN_1 = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_2 = "HH小時mm分";
    public static final String PATTERN_3 = "yyyy/MM/dd HH:mm:ss";

    private static final String TAG = "DateUtil";

    //获取当前时间戳
    //返回当前时间对应的时间戳（long）
    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    //获取当前时间：按格式返回
    //返回自定义格式的时间字符串
    public static String getCurDate(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date curDate = new Date(System.currentTimeMillis());
        return format.format(curDate);
    }

    // 得到时区时间
    //返回时区时间
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    //将 UNIX 时间戳（以秒为单位）转换为日期字符串
    public static String timestampToDate(long timestamp) {
        // 创建一个SimpleDateFormat对象，并指定期望的输出格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");

        // 将UNIX时间戳转换为毫秒级的时间戳
        long milliseconds = timestamp * 1000;

        // 将时间戳转换为Date对象
        Date date = new Date(milliseconds);

        // 返回格式化后的日期时间字符串
        return sdf.format(date);
    }

    // 将字符串转为时间戳
    public static long getStringToDate(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            // If parsing fails, the exception is printed and date keeps its initial value, the
            // current time, so a bad string yields now rather than an error.
            date = sdf.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    // 时间戳转字符
    public static String getStringFormData(long timeMillis, String pattern) {
        SimpleDateFormat sd = new SimpleDateFormat(pattern);
        return sd.format(new java.util.Date(timeMillis));
    }

    // 时间转换，获取倒计时
    public static long getTimerWithTimeStr(String time) {
        // The text must match PATTERN_1; text that doesn't parse is read as the current time,
        // which leaves about three hours.
        long timestamp = getStringToDate(time, PATTERN_1);
        long curTimeLong = getTimerWithTimestamp(timestamp);
        return curTimeLong;
    }

    // 时间戳转换，获取倒计时
    public static long getTimerWithTimestamp(long time) {
        // 加 3 小时
        long timestamp = time + 3 * 60 * 60 * 1000;
        // 当前时间
        long curTimeLong = getCurTimeLong();

        // Positive inside the three-hour window and negative once it has passed: a start one hour
        // ago leaves 10,800,000 - 3,600,000 = 7,200,000 ms.
        long surplusTime = timestamp - curTimeLong;

        Log.d(TAG, String.format(String.format("當前時間：%s，切換成timestamp： %s\n" +
                "剩餘時間：%s", DateUtil.getStringFormData(curTimeLong, DateUtil.PATTERN_1), curTimeLong, surplusTime)));

        return surplusTime;
    }


    /**
     * Only the hours within the day and the minutes are returned; days and seconds go to the log
     * alone. For 90,061,000 ms: 90,061 s, 1,501 min and 25 h make 1 day, 1 h, 1 min and 1 s, so
     * the result is 1小時1分.
     */
    public static String timestampToTimeStr(long milliseconds) {

        // 将毫秒转换为秒数
        long seconds = milliseconds / 1000;
        // 计算天数、小时数、分钟数、秒数
        long minutes = seconds / 60;
        long hours = minutes / 60;
        int days = (int) (hours / 24);
        int hours_remainder = (int) (hours % 24);
        int minutes_remainder = (int) (minutes % 60);
        int seconds_remainder = (int) (seconds % 60);

        Log.d(TAG, String.format("getCountDownTimer() returned:%d天%d時%d分%d秒 ",
                days, hours_remainder, minutes_remainder, seconds_remainder));

        return String.format("%s小時%s分", hours_remainder, minutes_remainder);
    }
}
