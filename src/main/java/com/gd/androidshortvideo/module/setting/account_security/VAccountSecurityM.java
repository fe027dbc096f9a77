/*
 * Builds the third-party bind request. The thirteen string arguments go into a map under the
 * request's field names, and Gson serializes the map to JSON. The JSON is wrapped in a UTF-8 JSON
 * request body and passed to the login service's thirdBind call. That call's Observable is
 * returned to the caller.
 */
package com.gd.androidshortvideo.module.setting.account_security;

import android.content.Context;

import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VAccountSecurityM implements VAccountSecurityC.M {

    @Override
    public Observable<LoginBindBean> thirdBind(Context context, String siteCode, String thirdId, String otherValidatePar, String platform, String comefrom, String machineId, String timestamp, String signature,String languageLocale,String notifyToken,String machineName,String openid,String token) {
        Map<String, String> map = new HashMap<>();
        // The map keys, not the parameter names, become the JSON fields: thirdId is sent as
        // thirdid, machineId as machineid, and languageLocale as language.
        map.put("siteCode", siteCode);
        map.put("thirdid", thirdId);
        map.put("otherValidatePar", otherValidatePar);
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineId);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", languageLocale);
        map.put("notifyToken", notifyToken);
        map.put("machineName", machineName);
        map.put("openid", openid);
        map.put("token", token);
        // A HashMap keeps no fixed order, so the field order in the JSON is not defined.
        RequestBody requestBody = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getLoginService(context).thirdBind(requestBody);
    }
}
