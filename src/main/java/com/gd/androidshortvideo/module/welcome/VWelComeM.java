/*
 * Builds every welcome-screen request body the same way. The String arguments go into a HashMap,
 * Gson turns it into JSON, and the result is wrapped as an application/json UTF-8 RequestBody.
 * That body goes to a Retrofit service obtained from ServiceBuild: the login service for the two
 * login calls, the welcome service for getConfig. The Context is used only to obtain that service.
 */
package com.gd.androidshortvideo.module.welcome;

import android.content.Context;

import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.bean.welcome.WelComeBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model for the welcome screen. Each method sends its arguments as a flat JSON object.
 */
public class VWelComeM implements VWelComeC.M {

    public VWelComeM() {

    }

    @Override
    public Observable<LoginBindBean> freeLogin(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language,
                                               String logintype, String currency, String loginJson, String fastLoginToken) {
        // A HashMap gives no fixed key order in the JSON. Gson leaves out entries whose value is
        // null, while an empty string is sent as "".
        Map<String, String> map = new HashMap<>();
        map.put("app", app);
        map.put("os", os);
        map.put("channel", channel);
        map.put("sDeviceName", sDeviceName);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("language", language);
        map.put("logintype", logintype);
        map.put("currency", currency);
        map.put("loginJson", loginJson);
        map.put("fastLoginToken", fastLoginToken);
        // The charset in the media type makes the JSON text be encoded as UTF-8.
        RequestBody requestBody = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getLoginService(context).freeLogin(requestBody);
    }

    /**
     * Goes to the same endpoint as VLoginM.thirdLogin, so the arguments are sent under its keys:
     * logintype as siteCode, loginJson as thirdid, fastLoginToken as otherValidatePar, os as
     * platform, channel as comefrom, sDeviceName as machineid and sign as signature. app and
     * currency have no counterpart there and keep their own names.
     */
    @Override
    public Observable<LoginBindBean> thirdLogin(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language,
                                                String logintype, String currency, String loginJson, String fastLoginToken) {
        Map<String, String> map = new HashMap<>();
        // Traced with the tourist call from VWelComeA: siteCode is "tourist", thirdid and
        // machineid are the Android id, otherValidatePar is "", platform is "Google", comefrom is
        // "android", currency is "" and app is the version name.
        map.put("siteCode", logintype);
        map.put("thirdid", loginJson);
        map.put("otherValidatePar", fastLoginToken);
        map.put("platform", os);
        map.put("comefrom", channel);
        map.put("machineid", sDeviceName);
        map.put("timestamp", timestamp);
        map.put("signature", sign);
        map.put("language", language);
        map.put("app", app);
        map.put("currency", currency);
        RequestBody requestBody = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getLoginService(context).thirdLogin(requestBody);
    }

    @Override
    public Observable<WelComeBean> getConfig(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language) {
        Map<String, String> map = new HashMap<>();
        map.put("app", app);
        map.put("os", os);
        map.put("channel", channel);
        map.put("sDeviceName", sDeviceName);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("language", language);
        RequestBody requestBody = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        // The body has the same shape as freeLogin without the four login fields, and it goes to
        // the welcome service instead of the login service.
        return ServiceBuild.getWelComeService(context).getConfig(requestBody);
    }
}
