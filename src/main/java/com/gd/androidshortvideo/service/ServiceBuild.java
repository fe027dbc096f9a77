/*
 * Hands out one Retrofit service proxy per API interface, creating each lazily on first request
 * and reusing it from a static field afterwards. Each getter picks one of three RetrofitUtil
 * factories, getDataServer, getUserServer or getPayServer, so the interface decides which server
 * its calls reach, and changing that call moves every endpoint of the interface. The Context
 * argument is used only when a proxy is first built and is ignored once the proxy is cached.
 */
package com.gd.androidshortvideo.service;

import android.content.Context;

import com.gd.androidshortvideo.service.close_account.CloseAccountService;
import com.gd.androidshortvideo.service.devices.DevicesService;
import com.gd.androidshortvideo.service.login.LoginService;
import com.gd.androidshortvideo.service.pay.PayService;
import com.gd.androidshortvideo.service.pay.billingv5.PayBillingService;
import com.gd.androidshortvideo.service.theater.TheaterService;
import com.gd.androidshortvideo.service.user.UserService;
import com.gd.androidshortvideo.service.video.VideoService;
import com.gd.androidshortvideo.service.welcome.WelComeService;
import com.gd.androidshortvideo.utils.RetrofitUtil;

public class ServiceBuild {

    /**
     * These static caches stay null until the matching getter first runs. Nothing here resets
     * them, so a proxy keeps whatever settings RetrofitUtil gave it at creation.
     */
    private static PayService mPayService;
    private static VideoService mVideoService;
    private static UserService mUserService;
    private static LoginService mLoginService;
    private static CloseAccountService mCloseAccountService;
    private static WelComeService mWelComeService;
    private static DevicesService mDevicesService;
    private static PayBillingService mPayBillingService;
    private static TheaterService mTheaterService;

    public static TheaterService getTheaterService(Context context) {
        if(mTheaterService == null){
            mTheaterService = RetrofitUtil.getDataServer(context, TheaterService.class);
        }

        return mTheaterService;
    }

    /**
     * This is the only interface built with getPayServer, so its order and notify calls go to that
     * server.
     */
    public static PayBillingService getPayBillingService(Context context) {
        if(mPayBillingService == null){
            mPayBillingService = RetrofitUtil.getPayServer(context, PayBillingService.class);
        }

        return mPayBillingService;
    }

    /**
     * Account closing, login and device calls all use the user-server factory.
     */
    public static CloseAccountService getCloseAccountService(Context context) {
        if(mCloseAccountService == null){
            mCloseAccountService = RetrofitUtil.getUserServer(context, CloseAccountService.class);
        }

        return mCloseAccountService;
    }

    public static WelComeService getWelComeService(Context context) {
        if(mWelComeService == null){
            mWelComeService = RetrofitUtil.getDataServer(context, WelComeService.class);
        }

        return mWelComeService;
    }

    public static LoginService getLoginService(Context context) {
        if(mLoginService == null){
            mLoginService = RetrofitUtil.getUserServer(context, LoginService.class);
        }

        return mLoginService;
    }

    public static DevicesService getDevicesService(Context context) {
        if(mDevicesService == null){
            mDevicesService = RetrofitUtil.getUserServer(context, DevicesService.class);
        }

        return mDevicesService;
    }

    /**
     * PayService is built by the data-server factory, unlike PayBillingService, so the two pay
     * interfaces come from different factories.
     */
    public static PayService getPayService(Context context) {
        if(mPayService == null){
            mPayService = RetrofitUtil.getDataServer(context, PayService.class);
        }

        return mPayService;
    }

    public static VideoService getVideoService(Context context) {
        if(mVideoService == null){
            mVideoService = RetrofitUtil.getDataServer(context, VideoService.class);
        }

        return mVideoService;
    }

    public static UserService getUserService(Context context) {
        if(mUserService == null){
            mUserService = RetrofitUtil.getDataServer(context, UserService.class);
        }

        return mUserService;
    }

}
