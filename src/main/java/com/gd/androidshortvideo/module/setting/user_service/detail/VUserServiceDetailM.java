/*
 * Packs the cancellation arguments into a twelve-key map, serialises it to JSON with Gson and
 * posts it through the close-account service. It returns the resulting Observable without
 * subscribing, leaving threading and handling to the presenter.
 */
package com.gd.androidshortvideo.module.setting.user_service.detail;

import android.content.Context;

import com.gd.androidshortvideo.bean.close_account.CloseAccountBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VUserServiceDetailM implements VUserServiceDetailC.M{


    @Override
    public Observable<CloseAccountBean> subCloseAccount(Context context, String validateCode, String siteCode, String notifyToken, String comefrom, String machineid, String timestamp, String signature,String language,String openid,String token,String platform ,String machineName) {
        // A HashMap gives no fixed key order in the JSON. Each value is sent under the key written
        // here, not under its parameter name; for example, comefrom carries "android".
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

        Gson gson = new Gson();
        // The JSON string is wrapped with a utf-8 JSON media type.
        RequestBody body = RequestBody.create(gson.toJson(params), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getCloseAccountService(context).subCloseAccount(body);

    }
}
