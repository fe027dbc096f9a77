/*
 * Packs the history query arguments into one JSON request body and returns the user service's
 * getMediaRecord observable for VHistoryP to subscribe to.
 */
package com.gd.androidshortvideo.module.history;

import android.content.Context;

import com.gd.androidshortvideo.bean.user.RecordBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VHistoryM implements VHistoryC.M {

    @Override
    public Observable<RecordBean> getHistoryList(Context context,String type, String pageNum, String pageSize,
                                                 String comefrom, String machineid, String timestamp,
                                                 String signature, String language,String openid,String token,String platform) {
        // The keys are the JSON field names. Every value stays a String, so pageNum 2 is sent as
        // "2", not as a number. Because this is a HashMap, the JSON key order is the map's
        // iteration order, not this insertion order.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("platform", platform);
        params.put("comefrom", comefrom);
        params.put("machineid", machineid);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("language", language);
        params.put("openid", openid);
        params.put("token", token);

        Gson gson= new Gson();
        // Uses OkHttp's (content, type) argument order; the string is encoded as UTF-8 per the
        // charset.
        RequestBody body = RequestBody.create(gson.toJson(params), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context)
                .getMediaRecord(body);
    }
}
