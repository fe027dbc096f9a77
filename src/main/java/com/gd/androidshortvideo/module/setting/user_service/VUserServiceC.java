/*
 * Lays out the user service screen for the releaseCloseAccount request: the presenter passes the
 * session and device fields to the model, and the CloseAccountBean Observable it returns is
 * reported to the view as a success or failure message.
 */
package com.gd.androidshortvideo.module.setting.user_service;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.close_account.CloseAccountBean;

import io.reactivex.Observable;

/**
 * Contract for the user service screen: view (V), presenter (P) and model (M).
 */
public interface VUserServiceC {

    interface V extends BaseMVPView {
        void releaseCloseAccountSuccess(String message);

        void releaseCloseAccountFail(String message);
    }

    interface P {
        /**
         * Needs no validateCode or siteCode, unlike subCloseAccount.
         */
        void releaseCloseAccount(Context mContext, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openId, String token, String platform, String machineName);
    }

    interface M {
        Observable<CloseAccountBean> releaseCloseAccount(Context mContext, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openId, String token, String platform, String machineName);
    }
}
