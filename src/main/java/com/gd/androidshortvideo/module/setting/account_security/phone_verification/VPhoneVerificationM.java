/*
 * Builds the JSON request bodies for the two phone-verification calls and returns the Observables
 * from the login and close-account services. Each method puts its arguments into a map under fixed
 * key names, serializes the map with Gson, and wraps the JSON in a UTF-8 JSON RequestBody. The
 * presenter subscribes to the returned Observables.
 */
package com.gd.androidshortvideo.module.setting.account_security.phone_verification;

import android.content.Context;

import com.gd.androidshortvideo.bean.close_account.CloseAccountBean;
import com.gd.androidshortvideo.bean.login.MsgBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VPhoneVerificationM implements VPhoneVerificationC.M {
    @Override

    public Observable<MsgBean> sendMsg(Context context, String areaCode, String sendType, String userName, String notifyToken,
                                       String comefrom, String machineid, String timestamp,
                                       String signature, String language, String openid,
                                       String token, String platform, String machineName) {
        // Key names such as "areacode", all lowercase, differ in case style from keys like
        // "siteCode", so each must be kept exactly as it is.
        Map<String, Object> requestParamMap = new HashMap<>();
        requestParamMap.put("areacode", areaCode);
        requestParamMap.put("sendType", sendType);
        requestParamMap.put("userName", userName);
        requestParamMap.put("notifyToken", notifyToken);
        requestParamMap.put("comefrom", comefrom);
        requestParamMap.put("machineid", machineid);
        requestParamMap.put("timestamp", timestamp);
        requestParamMap.put("signature", signature);
        requestParamMap.put("language", language);
        requestParamMap.put("openid", openid);
        requestParamMap.put("token", token);
        requestParamMap.put("platform", platform);
        requestParamMap.put("machineName", machineName);
        // OkHttp's create(String, MediaType) encodes the JSON text with the charset given in the
        // media type.
        RequestBody body = RequestBody.create(new Gson().toJson(requestParamMap), MediaType.parse("application/json; charset=utf-8"));
        // The body goes to the login service's sendMsg, not to the close-account service.
        return ServiceBuild.getLoginService(context).sendMsg(body);
    }

    @Override
    public Observable<CloseAccountBean> subCloseAccount(Context context, String validateCode, String siteCode, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName) {

        // Carries no phone number or area code; the request is tied to the user through openid and
        // token together with the validateCode.
        Map<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        params.put("comefrom", comefrom);
        params.put("machineid", machineid);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("language", language);
        params.put("notifyToken", notifyToken);
        params.put("machineName", machineName);
        params.put("openid", openid);
        params.put("token", token);
        params.put("siteCode", siteCode);
        params.put("validateCode", validateCode);
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getCloseAccountService(context).subCloseAccount(body);
    }
}
