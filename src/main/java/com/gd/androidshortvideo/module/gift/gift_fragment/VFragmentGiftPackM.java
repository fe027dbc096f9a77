package com.gd.androidshortvideo.module.gift.gift_fragment;

import android.content.Context;

import com.gd.androidshortvideo.bean.user.GiftBean;
import com.gd.androidshortvideo.bean.user.GiftExchangeBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 礼包模块Model层. Same bodies as VHomeM.getGift / getPack.
 */
public class VFragmentGiftPackM implements VFragmentGiftPackC.M {

    @Override
    public Observable<GiftBean> getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getGift(body);
    }

    @Override
    public Observable<GiftExchangeBean> getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform) {
        Map<String, Object> map = new HashMap<>();
        map.put("filmId", filmId);
        map.put("giftpackId", giftpackId);
        map.put("giftpackName", giftpackName);
        map.put("type", type);
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getPack(body);
    }
}
