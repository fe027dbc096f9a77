/*
 * Declares the roles of password login; the model answers with a LoginBindBean.
 */
package com.gd.androidshortvideo.module.login.password_login;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.login.LoginBindBean;

import io.reactivex.Observable;

/**
 * Contract for the password login screen: view (V), presenter (P) and model (M).
 */
public interface VPasswordLoginC {

    /**
     * Unlike the other views here, this one has no mContext method, so the presenter receives its
     * Context as an argument.
     */
    interface V extends BaseMVPView {
        void loginSuccess(LoginBindBean bindBean);

        void loginFail(String msg);
    }

    interface P {
        /**
         * P and M take the same eleven arguments in the same order. The activity builds the
         * signature argument from userName, password, comefrom, platform and timestamp.
         */
        void passwordLogin(Context context, String userName, String password, String machineid, String machineName, String comefrom, String platform, String language, String timestamp, String signature, String version);
    }

    interface M {
        Observable<LoginBindBean> passwordLogin(Context context, String userName, String password, String machineid, String machineName, String comefrom, String platform, String language, String timestamp, String signature, String version);
    }
}
