/*
 * Builds the network requests of the theater screen. Each method puts its String arguments into a
 * map, serialises the map with Gson into a JSON body marked as UTF-8, and returns the Observable
 * from the theater service that ServiceBuild provides for the given context.
 */
package com.gd.androidshortvideo.module.main.theater;

import android.content.Context;

import com.gd.androidshortvideo.bean.theater.CategoryBean;
import com.gd.androidshortvideo.bean.theater.FilmListBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VTheaterM implements VTheaterC.M {
    @Override
    public Observable<FilmListBean> getFilmList(Context context, String openid, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature) {
        // All values are Strings, so every field goes out as a JSON string, for example
        // "pageNum":"1" rather than 1; a HashMap also gives no fixed key order in the JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openid);
        map.put("token", token);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);

        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("platform", platform);
        map.put("searchName", searchName);
        map.put("categoryId", categoryId);
        map.put("queryType", queryType);
        RequestBody body = RequestBody.create(new Gson().toJson(map),MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getTheaterService(context).getFilmList(body);
    }

    @Override
    public Observable<FilmListBean> getBanner(Context context, String openid, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature) {
        // Builds the same thirteen fields as getFilmList and posts them to the same getFilmList
        // service call, so banner and film requests differ only in the values the caller passes,
        // such as queryType.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openid);
        map.put("token", token);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);

        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("platform", platform);
        map.put("searchName", searchName);
        map.put("categoryId", categoryId);
        map.put("queryType", queryType);
        RequestBody body = RequestBody.create(new Gson().toJson(map),MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getTheaterService(context).getFilmList(body);
    }

    @Override
    public Observable<CategoryBean> getFilmCategory(Context context, String platform, String comefrom, String machineid, String timestamp, String language) {
        // The category request carries only platform, comefrom, machine id, timestamp and
        // language, with no login fields and no signature.
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("language", language);
        RequestBody body = RequestBody.create(new Gson().toJson(map),MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getTheaterService(context).getFilmCategory(body);
    }
}
