/*
 * Lays out the modify password screen: the presenter passes the old and new passwords, with the
 * session and device fields, to the model, and the resulting ModifyPwdBean Observable ends in
 * modifySuccess or modifyFail on the view.
 */
package com.gd.androidshortvideo.module.setting.account_security.modify_password;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.user.ModifyPwdBean;

import io.reactivex.Observable;

/**
 * Contract for the modify password screen: view (V), presenter (P) and model (M).
 */
public interface VModifyPasswordC {

    interface V extends BaseMVPView {
        /**
         * Both outcomes reach the view as plain strings; the ModifyPwdBean itself is not passed
         * on.
         */
        void modifySuccess(String msg);

        void modifyFail(String errorMsg);
    }

    interface P {
        void modifyPwd(Context context, String oldPwd, String newPwd, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);
    }

    interface M {
        Observable<ModifyPwdBean> modifyPwd(Context context, String oldPwd, String newPwd, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);
    }
}
