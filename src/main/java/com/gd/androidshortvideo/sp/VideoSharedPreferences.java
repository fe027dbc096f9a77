/*
 * Keeps the playback resume point in a private preferences file: a film id string plus flag,
 * progress and sequens ints. Each value has its own getter, defaulting to empty or 0, and its own
 * setter that commits at once. Saving a full resume point therefore takes four separate writes.
 */
package com.gd.androidshortvideo.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description: 视频续播类
 */
public class VideoSharedPreferences {

    private static final String FILE_NAME = "video_sp";
    // 影片id
    public static final String FILM_ID = "filmId";
    // 正片/广告标识
    public static final String FLAG = "flag";
    // 播放进度
    public static final String PROGRESS = "progress";
    // 点播剧集id
    public static final String SEQUENS = "sequens";

    private final SharedPreferences mSharedPreferences;
    private final SharedPreferences.Editor editor;


    public VideoSharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * 获取影片id
     *
     * @return
     */
    public String getFilmId() {
        // An empty string means no film has been saved yet.
        return mSharedPreferences.getString(FILM_ID, "");
    }

    /**
     * 设置影片id
     *
     * @param filmId
     */
    public void setFilmId(String filmId) {
        editor.putString(FILM_ID, filmId);
        // commit blocks until the value is written, so the id is stored before the caller goes on.
        editor.commit();
    }


    /**
     * 获取正片/广告标识
     *
     * @return
     */
    public int getFlag() {
        return mSharedPreferences.getInt(FLAG, 0);
    }

    /**
     * 设置正片/广告标识
     *
     * @param flag
     */
    public void setFlag(int flag) {
        editor.putInt(FLAG, flag);
        editor.commit();
    }


    /**
     * 获取播放进度
     *
     * @return
     */
    public int getProgress() {
        // Defaults to 0 when no progress was saved; the unit is whatever the caller stored.
        return mSharedPreferences.getInt(PROGRESS, 0);
    }

    /**
     * 设置播放进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        editor.putInt(PROGRESS, progress);
        editor.commit();
    }

    /**
     * 获取点播剧集id
     *
     * @return
     */
    public int getSequens() {
        // Returns 0 when no episode id has been stored.
        return mSharedPreferences.getInt(SEQUENS, 0);
    }

    /**
     * 设置点播剧集id
     *
     * @param sequens
     */
    public void setSequens(int sequens) {
        editor.putInt(SEQUENS, sequens);
        editor.commit();
    }


}
