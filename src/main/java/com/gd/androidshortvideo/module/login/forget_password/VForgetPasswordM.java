/*
 * Builds the JSON request bodies for the area-code list, send-code and password-reset calls, and
 * returns the service's Observable without subscribing to it. Each method puts its string
 * arguments into a HashMap under the server's field names, serializes the map with Gson and wraps
 * it in a UTF-8 JSON RequestBody. The area list goes through the user service; the other two calls
 * go through the login service.
 */
package com.gd.androidshortvideo.module.login.forget_password;

import android.content.Context;

import com.gd.androidshortvideo.bean.login.AreaBean;
import com.gd.androidshortvideo.bean.login.ForgetPwdBean;
import com.gd.androidshortvideo.bean.login.MsgBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VForgetPasswordM implements VForgetPasswordC.M {
    @Override
    public Observable<AreaBean> getAreaList(Context context, String platform, String comefrom, String machineid, String timestamp, String language) {
        // The keys are the field names sent to the server; a HashMap gives no fixed key order in
        // the resulting JSON.
        Map<String, String> map = new HashMap<>();
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("language", language);

        Gson gson = new Gson();
        // OkHttp's create(String, MediaType) encodes the content with the charset named in the
        // media type, here UTF-8.
        RequestBody body = RequestBody.create(gson.toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getArea(body);
    }

    @Override
    public Observable<MsgBean> sendMsg(Context context, String areaCode, String sendType, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName) {
        Map<String, String> map = new HashMap<>();
        // The area code is sent under the all-lowercase key "areacode", not the camelCase of the
        // parameter name.
        map.put("areacode", areaCode);
        map.put("sendType", sendType);
        map.put("userName", userName);
        map.put("notifyToken",notifyToken);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);

        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);
        map.put("machineName", machineName);

        Gson gson = new Gson();
        RequestBody body = RequestBody.create(gson.toJson(map), MediaType.parse("application/json; charset=utf-8"));

        return ServiceBuild.getLoginService(context).sendMsg(body);
    }


    @Override
    public Observable<ForgetPwdBean> forgetPwd(Context context, String inputVal, String newPwd, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String forgetPwdSignature, String language, String platform, String machineName) {
        Map<String, String> map = new HashMap<>();
        // The verification code is sent as validateCode, and forgetPwdSignature fills the common
        // "signature" field.
        map.put("validateCode", inputVal);
        map.put("newPwd", newPwd);

        map.put("userName", userName);
        map.put("notifyToken", notifyToken);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", forgetPwdSignature);
        map.put("language", language);

        map.put("platform", platform);
        map.put("machineName", machineName);

        Gson gson = new Gson();
        RequestBody body = RequestBody.create(gson.toJson(map), MediaType.parse("application/json; charset=utf-8"));
        // The Observable is returned unsubscribed; the presenter composes it and subscribes.
        return ServiceBuild.getLoginService(context).forgetPwd(body);
    }

}
