/*
 * Builds the film-list request body and returns the theater service's Observable for it. Every
 * argument except context goes into a map under its request key, with openId sent as "openid".
 * Gson turns the map into JSON, which is sent as application/json in UTF-8.
 */
package com.gd.androidshortvideo.module.search;

import android.content.Context;

import com.gd.androidshortvideo.bean.theater.FilmListBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VTheaterSearchM implements VTheaterSearchC.M {
    @Override
    public Observable<FilmListBean> getFilmList(Context context, String openId, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openId);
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
        // HashMap keeps no key order, so the JSON fields may come out in any order.
        RequestBody requestBody = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        // VTheaterSearchP subscribes to the returned Observable.
        return ServiceBuild.getTheaterService(context).getFilmList(requestBody);
    }
}
