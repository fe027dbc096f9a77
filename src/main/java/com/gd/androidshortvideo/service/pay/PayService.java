package com.gd.androidshortvideo.service.pay;

import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.pay.PayRecordBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Pay items and pay records, on the data server. Orders and purchase notifies go through
 * billingv5.PayBillingService on the pay server.
 */
public interface PayService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/pay/getPayItemList")
    Observable<PayListBean> getPayItemList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/record/getPayRecordList")
    Observable<PayRecordBean> getPayRecordList(@Body RequestBody requestBody);

}
