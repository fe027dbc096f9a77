/*
 * Builds the JSON bodies for the settings screen's two user-service requests, the status update
 * and the point lookup, and returns the service's Observable for each. Parameters go into a map
 * keyed by the server's field names. Gson serializes the map, and the result is sent as a UTF-8
 * JSON body.
 */
package com.gd.androidshortvideo.module.setting;

import android.content.Context;

import com.gd.androidshortvideo.bean.point.UpdateStatusBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VSettingM implements VSettingC.M {

    @Override
    public Observable<UpdateStatusBean> updateStatus(Context context, String pushStatus,
                                                     String nextStatus, String userNickName,
                                                     String comefrom, String userMachineId, String timestamp,
                                                     String sign, String language, String openId, String token,
                                                     String platform, String userPicUrl) {
        // Map keys are the wire names, so machineid and openid are lowercase whatever the
        // parameter names are. A HashMap gives no fixed key order in the JSON.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("pushStatus", pushStatus);
        objectHashMap.put("nextStatus", nextStatus);
        // Empty strings from the caller are still sent as fields, not left out.
        objectHashMap.put("userNickName", userNickName);
        objectHashMap.put("platform", platform);
        objectHashMap.put("comefrom", comefrom);
        objectHashMap.put("machineid", userMachineId);
        objectHashMap.put("timestamp", timestamp);
        objectHashMap.put("signature", sign);
        objectHashMap.put("language", language);
        objectHashMap.put("userPicUrl", userPicUrl);
        objectHashMap.put("openid", openId);
        objectHashMap.put("token", token);
        RequestBody body = RequestBody.create(new Gson().toJson(objectHashMap),
                MediaType.parse("application/json; charset=utf-8"));
        // Returns the service's Observable as is, without subscribing to it.
        return ServiceBuild.getUserService(context).updateStatus(body);
    }

    @Override
    public Observable<PointBean> getPoint(Context context, String comefrom, String userMachineId,
                                          String timestamp, String sign, String language, String openId,
                                          String token, String platform) {
        // Carries no status, nickname or picture fields, only the identity and signature fields
        // that updateStatus also sends.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("comefrom", comefrom);
        objectHashMap.put("machineid", userMachineId);
        objectHashMap.put("timestamp", timestamp);
        objectHashMap.put("signature", sign);
        objectHashMap.put("language", language);
        objectHashMap.put("openid", openId);
        objectHashMap.put("token", token);
        objectHashMap.put("platform", platform);
        RequestBody body = RequestBody.create(new Gson().toJson(objectHashMap),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getPoint(body);
    }
}
