/*
 * Builds the film-details request. getVideoList puts each argument into a map under the server's
 * key names, all lowercase except filmId. It then serialises the map to JSON with Gson and posts
 * it through the video service, returning that Observable to the presenter.
 */
package com.gd.androidshortvideo.module.deeplink;

import android.content.Context;

import com.gd.androidshortvideo.bean.video.VideoListBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VDeepLinkM implements VDeepLinkC.M {

    public VDeepLinkM() {

    }


    @Override
    public Observable<VideoListBean> getVideoList(Context context, String openId, String token, String comeFrom, String machineId, String timestamp, String signature, String language, String platform, String filmId) {

        // A null argument goes into the map as a null value, and Gson's default settings leave
        // such keys out of the JSON.
        Map<String, String> params = new HashMap<>();
        params.put("comefrom", comeFrom);
        params.put("machineid", machineId);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("language", language);
        params.put("openid", openId);
        params.put("token", token);
        params.put("platform", platform);
        params.put("filmId", filmId);

        // The map is sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));

        return ServiceBuild.getVideoService(context).getVideoList(body);
    }

}
