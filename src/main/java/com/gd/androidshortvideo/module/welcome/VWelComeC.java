/*
 * Declares the welcome screen's view callbacks, presenter requests and model calls. freeLogin and
 * thirdLogin share one parameter list in both P and M, and both model calls emit LoginBindBean.
 */
package com.gd.androidshortvideo.module.welcome;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.bean.welcome.WelComeBean;

import io.reactivex.Observable;

/**
 * Contract for the welcome screen: view (V), presenter (P) and model (M).
 */
public interface VWelComeC {

    interface V extends BaseMVPView {
        Context mContext();

        void loginSuccess(LoginBindBean bindBean);

        /**
         * loginExpired is kept apart from loginFail: the view answers it with a tourist login
         * instead of showing a message.
         */
        void loginExpired();

        void loginFail(String msg);

        void getConfigSuccess(WelComeBean welComeBean);

        void getConfigFail(String msg);
    }

    interface P {
        void freeLogin(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language, String logintype, String currency, String loginJson, String fastLoginToken);

        /**
         * thirdLogin keeps the freeLogin parameter names, although the model sends them under
         * other JSON keys.
         */
        void thirdLogin(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language, String logintype, String currency, String loginJson, String fastLoginToken);

        /**
         * getConfig takes only the common request fields, without login type, currency, loginJson
         * or token.
         */
        void getConfig(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language);
    }

    interface M {
        Observable<LoginBindBean> freeLogin(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language, String logintype, String currency, String loginJson, String fastLoginToken);

        Observable<LoginBindBean> thirdLogin(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language, String logintype, String currency, String loginJson, String fastLoginToken);

        Observable<WelComeBean> getConfig(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language);
    }
}
