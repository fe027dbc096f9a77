/*
 * Retrofit declaration of two JSON POST endpoints under /userOperation, both answered with a
 * CloseAccountBean.
 */
package com.gd.androidshortvideo.service.close_account;

import com.gd.androidshortvideo.bean.close_account.CloseAccountBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CloseAccountService {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path in
     * the base URL. The request is sent only when the Observable is subscribed.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/userOperation/subCloseAcc")
    Observable<CloseAccountBean> subCloseAccount(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/userOperation/releaseCloseAccount")
    Observable<CloseAccountBean> releaseCloseAccount(@Body RequestBody requestBody);
}
