/*
 * Builds the JSON bodies for the two payment calls, creating an order and reporting a purchase,
 * and returns the service's Observables. Each method fills a raw HashMap with its arguments under
 * fixed keys. The map is serialized with a new Gson and sent as a UTF-8 JSON body through the pay
 * billing service from ServiceBuild. The names of the Java parameters and the JSON keys differ
 * only in case, except for itemid and partnerOrderid.
 */
package com.gd.androidshortvideo.pay.service;

import android.content.Context;

import com.gd.androidshortvideo.bean.pay.PayBean;
import com.gd.androidshortvideo.bean.pay.PayOrderBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayMainM implements PayMainC.M {

    /**
     * Of all these fields, only amount is a double; the raw map lets it go into the JSON as a
     * number while the rest are strings.
     */
    @Override
    public Observable<PayOrderBean> getOrder(Context context, double amount, String version,
                                             String cdata, String comefrom, String machineid, String timestamp, String signature, String language,
                                             String openid, String token, String platform, String channel, String itemid) {
        // The map is untyped, so values of mixed types fit; the key names must match what the
        // server expects.
        HashMap map = new HashMap();
        map.put("amount", amount);
        map.put("version", version);
        map.put("cdata", cdata);
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("channel", channel);
        map.put("itemid", itemid);
        RequestBody requestBody = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        // The body goes to the order endpoint; the caller subscribes to read PayOrderBean.
        return ServiceBuild.getPayBillingService(context).payOrder(requestBody);
    }

    /**
     * As PayMainA calls it, partnerOrderid holds the Google order id, orderid the server order id
     * and sdkStatus "1".
     */
    @Override
    public Observable<PayBean> pay(Context context, String sdkOriginal, String version, String cdata, String comefrom, String machineid, String timestamp,
                                   String signature, String language, String openid, String token, String platform, String channel, String partnerOrderid, String sdkStatus,
                                   String orderid) {
        HashMap map = new HashMap();
        map.put("sdkOriginal", sdkOriginal);
        map.put("version", version);
        map.put("cdata", cdata);
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("channel", channel);
        map.put("partnerOrderid", partnerOrderid);
        map.put("sdkStatus", sdkStatus);
        map.put("orderid", orderid);
        RequestBody requestBody = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        // Same serialization as getOrder, but sent to the pay endpoint, which returns PayBean.
        return ServiceBuild.getPayBillingService(context).pay(requestBody);
    }

}
