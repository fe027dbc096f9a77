/*
 * Turns the request arguments into a JSON body and starts the matching user-service call. It
 * returns that Observable directly, so the presenter chooses the threads and subscribes.
 */
package com.gd.androidshortvideo.module.points;

import android.content.Context;

import com.gd.androidshortvideo.bean.point.PointsBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no state, so a single instance can serve both calls in any order.
 */
public class VPointsM implements VPointsC.M {
    @Override
    public Observable<PointBean> getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language
            , String openid, String token, String platform) {
        HashMap<String, String> map = new HashMap<>();
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        //signature=md5(openid + token + “Googleandroid” + machineid+timestamp+秘钥)
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);

        // Both requests send their fields as one UTF-8 JSON object rather than as form or query
        // parameters; the order of keys follows HashMap iteration and is not fixed.
        RequestBody requestBody =
                RequestBody.create(
                        new Gson().toJson(map),
                        MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getPoint(requestBody);
    }

    @Override
    public Observable<PointsBean> getPointsList(Context context, String pageNum, String pageSize, String type,
                                                String comefrom, String machineid, String timestamp, String signature, String language
            , String openid, String token, String platform) {
        // The paging fields arrive as strings from the presenter, for example "2", "10" and "0"
        // for the second page. They are sent alongside the same identity fields as getPoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("type", type);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);

        RequestBody requestBody =
                RequestBody.create(
                        new Gson().toJson(map),
                        MediaType.parse("application/json; charset=utf-8"));
        // The list is served by the getPointsDetail endpoint of the user service.
        return ServiceBuild.getUserService(context).getPointsDetail(requestBody);
    }
}
