/*
 * Builds the gift history request for the presenter. The ten String arguments go into a map under
 * the server's field names, Gson turns the map into a UTF-8 JSON body, and the user service from
 * ServiceBuild returns the Observable the presenter subscribes to.
 */
package com.gd.androidshortvideo.module.gift.my_gift_fragment;

import android.content.Context;

import com.gd.androidshortvideo.bean.user.GiftHistoryBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的礼包模块Model层
 */
public class VFragmentMyGiftPackM implements VFragmentMyGiftPackC.M {

    @Override
    public Observable<GiftHistoryBean> getGiftHistory(Context context, String comefrom, String machineId, String timestamp, String signature, String language, String openId, String token, String platform, String pageNum, String pageSize) {
        // machineid and openid are lowercase keys while pageNum and pageSize are camel case; each
        // key becomes a JSON field name exactly as written.
        Map<String, String> params = new HashMap<>();
        params.put("platform", platform);
        params.put("comefrom", comefrom);
        params.put("machineid", machineId);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("language", language);
        params.put("openid", openId);
        params.put("token", token);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Gson writes the HashMap as a flat JSON object, with fields in the map's iteration order
        // rather than put order.
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getGiftHistory(body);
    }
}
