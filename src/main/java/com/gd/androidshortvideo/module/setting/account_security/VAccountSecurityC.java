/*
 * Lays out the account security screen for binding a third-party account: the presenter passes the
 * bind request to the model, which returns a LoginBindBean Observable, and the view receives
 * either that bean or a failure message.
 */
package com.gd.androidshortvideo.module.setting.account_security;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.login.LoginBindBean;

import io.reactivex.Observable;

/**
 * Contract for the account security screen: view (V), presenter (P) and model (M).
 */
public interface VAccountSecurityC {

    interface V extends BaseMVPView {
        void thirdBindSuccess(LoginBindBean baseBean);

        void thirdBindFail(String message);
    }

    interface P {
        /**
         * Sends siteCode, thirdId and otherValidatePar along with the usual signed fields, plus
         * notifyToken, machineName, openid and token.
         */
        void thirdBind(Context context, String siteCode, String thirdId, String otherValidatePar, String platform, String comefrom, String machineId, String timestamp, String signature, String languageLocale, String notifyToken, String machineName, String openid, String token);
    }

    interface M {
        Observable<LoginBindBean> thirdBind(Context context, String siteCode, String thirdId, String otherValidatePar, String platform, String comefrom, String machineId, String timestamp, String signature, String languageLocale, String notifyToken, String machineName, String openid, String token);
    }
}
