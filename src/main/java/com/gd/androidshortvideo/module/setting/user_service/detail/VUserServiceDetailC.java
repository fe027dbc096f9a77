/*
 * Lays out the user service detail screen for a close-account request that carries a validateCode;
 * the model returns a CloseAccountBean Observable, and the view receives only strings for success
 * or failure.
 */
package com.gd.androidshortvideo.module.setting.user_service.detail;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.close_account.CloseAccountBean;

import io.reactivex.Observable;

/**
 * Contract for the user service detail screen: view (V), presenter (P) and model (M).
 */
public interface VUserServiceDetailC {

    interface V extends BaseMVPView {
        /**
         * The parameter is named data but holds a string, not the bean.
         */
        void subCloseAccountSuccess(String data);

        void subCloseAccountFail(String data);
    }

    interface P {
        void subCloseAccount(Context context, String validateCode, String siteCode, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);
    }

    interface M {
        Observable<CloseAccountBean> subCloseAccount(Context context, String validateCode, String siteCode, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);
    }
}
