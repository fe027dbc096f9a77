/*
 * Retrofit declarations for the login server. Each method POSTs a prebuilt JSON RequestBody to a
 * fixed path and emits the decoded bean as an Observable, with JSON content and accept headers on
 * every call. Five of the eight calls decode into LoginBindBean, so logins and both kinds of
 * binding share one response shape.
 */
package com.gd.androidshortvideo.service.login;

import com.gd.androidshortvideo.bean.login.ForgetPwdBean;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.bean.login.MsgBean;
import com.gd.androidshortvideo.bean.user.ModifyPwdBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Login, SMS and binding calls on the user server. /free/freeLogin is the path AuthInterceptor
 * exempts from the 1011 re-login rule.
 */
public interface LoginService {

    /**
     * The body comes from VWelComeM.freeLogin; the stored token travels in it as fastLoginToken.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/free/freeLogin")
    Observable<LoginBindBean> freeLogin(@Body RequestBody requestBody);

    /**
     * The body comes from VWelComeM.thirdLogin, under the siteCode, thirdid and otherValidatePar
     * keys.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/login/thirdLogin")
    Observable<LoginBindBean> thirdLogin(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/login/passwordLogin")
    Observable<LoginBindBean> passwordLogin(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/login/sendMsg")
    Observable<MsgBean> sendMsg(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/login/forgetPwd")
    Observable<ForgetPwdBean> forgetPwd(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/userOperation/phoneBind")
    Observable<LoginBindBean> phoneBind(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/userOperation/thirdBind")
    Observable<LoginBindBean> thirdBind(@Body RequestBody requestBody);

    /**
     * modifyPwd sits under /userOperation with the two bind calls but decodes into its own
     * ModifyPwdBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/userOperation/modifyPwd")
    Observable<ModifyPwdBean> modifyPwd(@Body RequestBody requestBody);

}
