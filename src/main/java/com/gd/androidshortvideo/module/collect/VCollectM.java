/*
 * Builds the JSON request body for the media-record endpoint that returns the collect list, and
 * hands back the service's Observable without subscribing to it.
 */
package com.gd.androidshortvideo.module.collect;

import android.content.Context;

import com.gd.androidshortvideo.bean.user.RecordBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VCollectM implements VCollectC.M {
    @Override
    public Observable<RecordBean> getCollectList(Context context, String type, String pageNum, String pageSize,
                                                 String comefrom, String machineid, String timestamp, String signature,
                                                 String language, String openId, String token, String platform) {
        // Every value, including pageNum and pageSize, is sent as a JSON string under these keys.
        // The openid and machineid keys are lower-case, unlike the parameter names.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        hashMap.put("platform", platform);
        hashMap.put("comefrom", comefrom);
        hashMap.put("machineid", machineid);
        hashMap.put("timestamp", timestamp);
        hashMap.put("signature", signature);
        hashMap.put("language", language);
        hashMap.put("openid", openId);
        hashMap.put("token", token);

        Gson gson = new Gson();
        String strEntity = gson.toJson(hashMap);
        // Gson turns the map into a flat JSON object, which is posted with a UTF-8 JSON content
        // type.
        RequestBody body = RequestBody.create(strEntity,
                MediaType.parse("application/json; charset=utf-8"));

        // Nothing is sent until the caller subscribes; the presenter adds the threading.
        return ServiceBuild.getUserService(context).getMediaRecord(body);
    }
}
