/*
 * Declares the roles of the thirdLogin request, which the model answers with a LoginBindBean.
 */
package com.gd.androidshortvideo.module.login;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.login.LoginBindBean;

import io.reactivex.Observable;

/**
 * Contract for the login screen: view (V), presenter (P) and model (M).
 */
public interface VLoginC {

    interface V extends BaseMVPView {
        void loginSuccess(LoginBindBean bindBean);

        /**
         * There are two failure callbacks, loginFail and loginFailDialog; which one is called is
         * left to the presenter.
         */
        void loginFail(String msg);

        void loginFailDialog(String msg);

        int flag();

        Context mContext();
    }

    interface P {
        /**
         * P and M take the same twelve arguments in the same order, so the presenter can forward
         * them unchanged.
         */
        void thirdLogin(Context context, String siteCode, String thirdid, String otherValidatePar, String platform, String comefrom, String machineid, String timestamp, String signature, String language, String notifyToken, String machineName);
    }

    interface M {
        Observable<LoginBindBean> thirdLogin(Context context, String siteCode, String thirdid, String otherValidatePar, String platform, String comefrom, String machineid, String timestamp, String signature, String language, String notifyToken, String machineName);
    }
}
