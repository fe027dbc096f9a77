/*
 * Lays out the phone verification screen for two requests: sending a verification message, and a
 * close-account request that carries a validateCode. Each model call yields an Observable, and the
 * view receives only strings.
 */
package com.gd.androidshortvideo.module.setting.account_security.phone_verification;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.close_account.CloseAccountBean;
import com.gd.androidshortvideo.bean.login.MsgBean;

import io.reactivex.Observable;

/**
 * Contract for the phone verification screen: view (V), presenter (P) and model (M).
 */
public interface VPhoneVerificationC {

    interface V extends BaseMVPView {
        void sendMsgResult(String message);

        void subCloseAccountSuccess(String message);

        void subCloseAccountFail(String message);
    }

    interface P {
        /**
         * Same parameter list as VBindPhoneC.sendMsg, and as there, a single result callback
         * covers both success and failure.
         */
        void sendMsg(Context context, String areaCode, String sendType, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);

        /**
         * Same parameters and response type as VUserServiceDetailC.subCloseAccount.
         */
        void subCloseAccount(Context context, String validateCode, String siteCode, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);
    }

    interface M {
        Observable<MsgBean> sendMsg(Context context, String areaCode, String sendType, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);

        Observable<CloseAccountBean> subCloseAccount(Context context, String validateCode, String siteCode, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);
    }
}
