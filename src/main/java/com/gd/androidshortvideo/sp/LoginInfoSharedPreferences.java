/*
 * Keeps the login data the server returns in a private preferences file: an identifier, a token, a
 * nickname, a status int, a switch flag with its closing time, and a current site code. Each
 * getter falls back to an empty string or 0 when its key is absent. Each setter commits at once
 * through one editor made in the constructor, and clearSP erases every key together.
 */
package com.gd.androidshortvideo.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description: 登录时由服务器返回的用户信息，保存本地
 */
public class LoginInfoSharedPreferences {

    private static final String FILE_NAME = "login_info_sp";
    public static final String USER_PACK_STATUS = "userPackStatus";

    public static final String OPEN_ID = "open_id";
    public static final String TOKEN = "token";
    public static final String NICK_NAME = "nickName";
    public static final String IS_CLOSE_STAY = "isCloseStay";
    public static final String CLOSE_STAY_TIME = "closeStayTime";
    public static final String CURRENT_SITE_CODE = "currentSitecode";

    private final SharedPreferences mSharedPreferences;
    private final SharedPreferences.Editor editor;


    public LoginInfoSharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // This editor is reused by every setter and by clearSP, so any edit not yet committed
        // would go out with the next commit.
        editor = mSharedPreferences.edit();
    }

    /**
     * 获取通道状态
     *
     * @return
     */
    public int getUserPackStatus() {
        return mSharedPreferences.getInt(USER_PACK_STATUS, 0);
    }

    /**
     * 设置通道状态
     *
     * @param userPackStatus
     */
    public void setUserPackStatus(int userPackStatus) {
        editor.putInt(USER_PACK_STATUS, userPackStatus);
        editor.commit();
    }

    /**
     * 获取用户唯一标识
     *
     * @return
     */
    public String getOpenId() {
        // An empty string here means no identifier has been stored, or the file was cleared.
        return mSharedPreferences.getString(OPEN_ID, "");
    }
    /**
     * 设置用户唯一标识
     *
     * @param openId
     */
    public void setOpenId(String openId) {
        editor.putString(OPEN_ID, openId);
        editor.commit();
    }

    /**
     * 获取token
     *
     * @return
     */
    public String getToken() {
        // Empty until setToken runs, and empty again after clearSP.
        return mSharedPreferences.getString(TOKEN, "");
    }
    /**
     * 设置token
     *
     * @param token
     */
    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    /**
     * 获取nickName
     *
     * @return
     */
    public String getNickName() {
        return mSharedPreferences.getString(NICK_NAME, "");
    }
    /**
     * 设置nickName
     *
     * @param nickName
     */
    public void setNickName(String nickName) {
        editor.putString(NICK_NAME, nickName);
        editor.commit();
    }

    /**
     * 获取是否关闭了 投币赢开关
     *
     * @return
     */
    public int getIsCloseStay() {
        // Stored as an int with default 0, not as a boolean; callers decide which numbers mean
        // closed.
        return mSharedPreferences.getInt(IS_CLOSE_STAY, 0);
    }
    /**
     * 设置是否关闭了 投币赢开关
     *
     * @param isCloseStay
     */
    public void setIsCloseStay(int isCloseStay) {
        editor.putInt(IS_CLOSE_STAY, isCloseStay);
        editor.commit();
    }


    /**
     * 获取投币赢 关闭时间
     *
     * @return
     */
    public String getCloseStayTime() {
        // The time is kept as a plain string; this class neither parses it nor checks its format.
        return mSharedPreferences.getString(CLOSE_STAY_TIME, "");
    }
    /**
     * 设置投币赢 关闭时间
     *
     * @param closeStayTime
     */
    public void setCloseStayTime(String closeStayTime) {
        editor.putString(CLOSE_STAY_TIME, closeStayTime);
        editor.commit();
    }


    /**
     * 获取当前机台编码
     *
     * @return
     */
    public String getCurrentSiteCode() {
        return mSharedPreferences.getString(CURRENT_SITE_CODE, "");
    }
    /**
     * 设置当前机台编码
     *
     * @param siteCode
     */
    public void setCurrentSiteCode(String siteCode) {
        editor.putString(CURRENT_SITE_CODE, siteCode);
        editor.commit();
    }

    public void clearSP(){
        // clear drops every key in this file, so the token, identifier and all other values read
        // back as their defaults afterwards.
        editor.clear();
        editor.commit();
    }


}
