/*
 * Masks a phone number, keeping its first three and last two characters and filling the middle
 * with asterisks.
 */
package com.gd.androidshortvideo.utils;

import java.util.Arrays;

public class RepeatCharUtil {

    /**
     * 将手机号码中间字符转为星号展示
     * @param phoneNumber
     * @return
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.length() < 5) {
            return phoneNumber;
        }
        String prefix = phoneNumber.substring(0, 3);
        String suffix = phoneNumber.substring(phoneNumber.length() - 2);
        // An 11-character number keeps 3 + 2 characters around 6 asterisks, and length 5 gets
        // none.
        return prefix + repeatCharacter('*', phoneNumber.length() - 5) + suffix;
    }

    public static String repeatCharacter(char c, int count) {
        char[] array = new char[count];
        Arrays.fill(array, c);
        return new String(array);
    }
}
