/*
 * Retrofit declaration of two JSON POST endpoints under /userOperation: one answered with
 * DevicesBean, the other with UpdateDevicesBean.
 */
package com.gd.androidshortvideo.service.devices;

import com.gd.androidshortvideo.bean.devices.DevicesBean;
import com.gd.androidshortvideo.bean.devices.UpdateDevicesBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DevicesService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/userOperation/getMachine")
    Observable<DevicesBean> devicesList(@Body RequestBody requestBody);

    /**
     * The body is passed through untouched, so the caller must build the JSON RequestBody itself.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/userOperation/mMachineids")
    Observable<UpdateDevicesBean> updateDevices(@Body RequestBody requestBody);

}
