/*
 * Builds the payment record request as a JSON body and returns the pay service's Observable for
 * it. The request is run only when the caller subscribes.
 */
package com.gd.androidshortvideo.module.pay.record;

import android.content.Context;

import com.gd.androidshortvideo.bean.pay.PayRecordBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//支付 记录 列表
public class VPayRecordM implements VPayRecordC.M {

    @Override
    public Observable<PayRecordBean> getPayRecordList(Context mContext, String pageNum, String pageSize, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {

        // All eleven arguments are sent as string values under these keys. A HashMap has no fixed
        // order, so the keys in the JSON can appear in any order.
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put("pageNum", pageNum);
        jsonMap.put("pageSize", pageSize);
        jsonMap.put("type", type);
        jsonMap.put("comefrom", comefrom);
        jsonMap.put("machineid", machineid);
        jsonMap.put("timestamp", timestamp);
        jsonMap.put("signature", signature);
        jsonMap.put("language", language);
        jsonMap.put("openid", openid);
        jsonMap.put("token", token);
        jsonMap.put("platform", platform);

        // Gson turns the map into a JSON object, sent with a UTF-8 JSON content type.
        RequestBody requestBody =
                RequestBody.create(new Gson().toJson(jsonMap), MediaType.parse("application/json; charset=utf-8"));

        // The Observable from the pay service is returned without thread or error handling here,
        // so the caller handles both.
        return ServiceBuild.getPayService(mContext).getPayRecordList(requestBody);
    }

}
