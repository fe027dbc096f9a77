/*
 * Packs the eleven third-party login parameters into a JSON body and returns the login service's
 * observable for it. Signing is left to the caller and reply handling to VLoginP.
 */
package com.gd.androidshortvideo.module.login;

import android.content.Context;

import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VLoginM implements VLoginC.M {
    @Override
    public Observable<LoginBindBean> thirdLogin(Context context, String siteCode, String thirdid, String otherValidatePar, String platform, String comefrom, String machineid, String timestamp, String signature, String language, String notifyToken, String machineName) {
        // The map keys are the exact JSON field names, and the values go in unchanged, so empty
        // strings are sent as empty strings.
        Map<String, Object> param = new HashMap<>();
        param.put("siteCode", siteCode);
        param.put("thirdid", thirdid);
        param.put("otherValidatePar", otherValidatePar);
        param.put("platform", platform);
        param.put("comefrom", comefrom);
        param.put("machineid", machineid);
        param.put("timestamp", timestamp);
        param.put("signature", signature);
        param.put("language", language);
        param.put("notifyToken", notifyToken);
        param.put("machineName", machineName);
        // Gson serialises the map into a body with a UTF-8 JSON media type; VLoginP subscribes to
        // the returned observable.
        RequestBody body = RequestBody.create(new Gson().toJson(param), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getLoginService(context).thirdLogin(body);
    }
}
