/*
 * Builds the gift-code redemption request. addPoints collects the signed login, device and code
 * fields into a map under the server's key names. It then serialises the map to JSON with Gson and
 * posts it through the user service, returning that Observable for the presenter to subscribe to.
 */
package com.gd.androidshortvideo.module.exchange;

import android.content.Context;

import com.gd.androidshortvideo.bean.point.AddPointsBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VExchangeM implements VExchangeC.M {


    public VExchangeM() {
    }

    @Override
    public Observable<AddPointsBean> addPoints(Context context, String openId, String token, String comeFrom, String machineId, String timestamp, String signature,
                                               String language, String giftPackNum, String platform) {

        Map<String, String> params = new HashMap<>();
        params.put("openid", openId);
        params.put("token", token);
        params.put("comefrom", comeFrom);
        params.put("machineid", machineId);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("language", language);
        params.put("platform", platform);
        // The gift code goes under the key giftpackNum, with exactly that casing.
        params.put("giftpackNum", giftPackNum);

        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));

        return ServiceBuild.getUserService(context).addPoints(body);
    }

}
