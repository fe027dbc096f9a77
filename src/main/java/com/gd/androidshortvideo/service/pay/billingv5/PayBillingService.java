/*
 * Retrofit declaration of two JSON POST endpoints under /google: one answered with PayOrderBean,
 * the other with PayBean.
 */
package com.gd.androidshortvideo.service.pay.billingv5;

import com.gd.androidshortvideo.bean.pay.PayBean;
import com.gd.androidshortvideo.bean.pay.PayOrderBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PayBillingService {

    /**
     * ServiceBuild creates this interface with the pay-server factory, so these paths resolve
     * against that host.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/google/order")
    Observable<PayOrderBean> payOrder(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/google/completed/notify")
    Observable<PayBean> pay(@Body RequestBody requestBody);

}
