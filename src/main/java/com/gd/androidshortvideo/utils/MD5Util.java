/*
 * Returns the MD5 digest of a string as lowercase hex, or an empty string for null or empty input.
 */
package com.gd.androidshortvideo.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @Description: MD5加密辅助类
 */
public class MD5Util {

    /**
     * MD5加密
     * @param realPassword
     * @return
     */
    public static String md5(String realPassword) {
        if (TextUtils.isEmpty(realPassword)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same text can hash differently
            // where that charset differs.
            byte[] digest1 = digest.digest(realPassword.getBytes());
            String encrypyPassword = "";
            for (byte by : digest1) {
                int p = by & 0xff;
                String hex = Integer.toHexString(p);
                // toHexString drops leading zeros, so byte 0x0A becomes a and is padded to 0a.
                // Each of the 16 bytes adds two characters, 32 in all.
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                encrypyPassword += hex;
            }
            return encrypyPassword;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
