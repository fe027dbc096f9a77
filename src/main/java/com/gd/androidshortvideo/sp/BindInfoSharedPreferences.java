/*
 * Keeps the user's bind-info list as one JSON string in a private preferences file. saveBindList
 * writes it with Gson, getBindList reads it back as an ArrayList, and clearSP empties the whole
 * file.
 */
package com.gd.androidshortvideo.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 用户绑定信息本地储存类
 */
public class BindInfoSharedPreferences {

    private static final String PREFS_NAME = "bind_info";
    private static final String LIST_KEY = "bind_list";

    private final SharedPreferences mSharedPreferences;
    private final SharedPreferences.Editor editor;


    public BindInfoSharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // One editor is taken here and reused by every write, so saveBindList and clearSP share
        // its pending edits.
        editor = mSharedPreferences.edit();
    }

    // 保存列表
    public void saveBindList(List<LoginBindBean.DataBean.BindInfoListBean> bindList) {
        Gson gson = new Gson();
        String json = gson.toJson(bindList);
        editor.putString(LIST_KEY, json);
        // apply writes in the background, while clearSP below uses a blocking commit.
        editor.apply();
    }

    // 获取列表
    public List<LoginBindBean.DataBean.BindInfoListBean> getBindList() {
        Gson gson = new Gson();
        // With no list saved the string is null and Gson returns null, so callers get null rather
        // than an empty list.
        String json = mSharedPreferences.getString(LIST_KEY, null);
        Type type = new TypeToken<ArrayList<LoginBindBean.DataBean.BindInfoListBean>>() {}.getType();
        return gson.fromJson(json, type);
    }

    public void clearSP(){
        editor.clear();
        editor.commit();
    }


}
