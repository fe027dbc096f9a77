/*
 * Holds language_region locale code strings as constants, covering Chinese in three regional forms
 * plus English, Japanese, Thai, Korean and Indonesian.
 */
package com.gd.androidshortvideo.utils;

public class VLanguage {

    // 繁體
    public final static String TRADITIONAL = "zh_TW";
    // 香港
    public static final String HONGKONG = "zh_HK";
    // 简体
    public static final String SIMPLIFIED = "zh_CN";
    // 英文
    public static final String ENGLISH = "en_US";
    // 日语
    public static final String JAPANESE = "ja_JP";
    // 泰语
    public static final String THAI = "th_TH";
    // 韩语
    public static final String KOREAN = "ko_KR";
    // 印尼语
    public static final String INDONESIAN = "id_ID";
}
