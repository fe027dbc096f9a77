/*
 * Keeps three int values in a private preferences file: recharge points, bind points and a key
 * status. Each is read with a default of 0 and written by its own setter, which commits at once.
 */
package com.gd.androidshortvideo.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description ： 点数相关内容保存本地管理
 */
public class PointsSharedPreferences {

    private static final String FILE_NAME = "points_sp";

    public static final String RECHARGE_POINTS = "recharge_points";

    public static final String BIND_POINTS = "bind_points";

    public static final String KEY_STATUS = "key_status";

    private final SharedPreferences mSharedPreferences;
    private final SharedPreferences.Editor editor;


    public PointsSharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The shared editor is created once; every setter commits right after its put, so no edit
        // waits in it.
        editor = mSharedPreferences.edit();
    }

    /**
     * 获取充值点数
     *
     * @return
     */
    public int getRechargePoints() {
        // Returns 0 both when nothing is stored and when 0 was stored, so the two cases can't be
        // told apart.
        return mSharedPreferences.getInt(RECHARGE_POINTS, 0);
    }

    /**
     * 设置充值点数
     *
     * @param rechargePoints
     */
    public void setRechargePoints(int rechargePoints) {
        editor.putInt(RECHARGE_POINTS , rechargePoints);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * 获取绑定点数
     *
     * @return
     */
    public int getBindPoints() {
        return mSharedPreferences.getInt(BIND_POINTS, 0);
    }

    /**
     * 设置绑定点数
     *
     * @param bindPoints
     */
    public void setBindPoints(int bindPoints) {
        editor.putInt(BIND_POINTS, bindPoints);
        editor.commit();
    }

    /**
     * 获取 key 状态
     *
     * @return
     */
    public int getKeyStatus() {
        // Defaults to 0; the callers set the meaning of each status number.
        return mSharedPreferences.getInt(KEY_STATUS, 0);
    }

    /**
     * 设置 key 状态
     *
     * @param keyStatus
     */
    public void setKeyStatus(int keyStatus) {
        editor.putInt(KEY_STATUS, keyStatus);
        editor.commit();
    }
}
