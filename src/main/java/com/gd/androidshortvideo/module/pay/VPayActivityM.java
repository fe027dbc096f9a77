/*
 * Serializes pay-screen request parameters as JSON bodies and sends them through the services from
 * `ServiceBuild`: the package list through the pay service and the point balance through the user
 * service. Each method copies its arguments into a `HashMap` under lower-case keys, converts it
 * with Gson and returns the service's `Observable`; it does not subscribe, so nothing happens
 * until a caller subscribes.
 */
package com.gd.androidshortvideo.module.pay;

import android.content.Context;

import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VPayActivityM implements VPayActivityC.M {
    @Override
    public Observable<PayListBean> getPayItemList(Context context, String channel, String openId, String token, String comeFrom, String machineId, String timestamp, String signature, String language,String platform) {

        // Keys are the names the server reads, which differ from the Java parameter names (for
        // example `openId` becomes "openid"). A `HashMap` gives no key order in the JSON.
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", channel);
        map.put("token", token);
        map.put("openid", openId);
        map.put("machineid", machineId);
        map.put("platform", platform);
        map.put("comefrom", comeFrom);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);

        // A new `Gson` is made per call. The body is typed as UTF-8 JSON.
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getPayService(context).getPayItemList(body);
    }

    @Override
    public Observable<PointBean> getPoint(Context context, String comeFrom, String machineId, String timestamp, String signature, String language, String openId, String token,String platform) {
        // The same keys as the package-list request except "channel"; this body goes to the user
        // service instead of the pay service.
        HashMap<String, String> map = new HashMap<>();
        map.put("comefrom", comeFrom);
        map.put("machineid", machineId);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openId);
        map.put("token", token);
        map.put("platform", platform);

        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getPoint(body);
    }
}
