/*
 * Builds the request that withdraws a pending account-close application and returns it as an
 * RxJava Observable. The ten String arguments go into a map under fixed field names. Gson
 * serializes the map to JSON, and the result is passed as the body to releaseCloseAccount on the
 * close-account service from ServiceBuild.
 */
package com.gd.androidshortvideo.module.setting.user_service;

import android.content.Context;

import com.gd.androidshortvideo.bean.close_account.CloseAccountBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VUserServiceM implements VUserServiceC.M {
    @Override
    public Observable<CloseAccountBean> releaseCloseAccount(Context mContext,
                                                            String notifyToken, String comefrom,
                                                            String machineid, String timestamp,
                                                            String signature, String language,
                                                            String openId, String token,
                                                            String platform, String machineName) {
        // HashMap keeps no key order, so the JSON field order can vary; the key names, such as
        // "openid" and "notifyToken", are sent exactly as written here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        params.put("comefrom", comefrom);
        params.put("machineid", machineid);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("language", language);
        params.put("notifyToken", notifyToken);
        params.put("machineName", machineName);
        params.put("openid", openId);
        params.put("token", token);
        // The body is labelled as application/json with UTF-8, the form of the string that Gson
        // produces.
        RequestBody body = RequestBody.create(new Gson().toJson(params),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getCloseAccountService(mContext).releaseCloseAccount(body);
    }
}
