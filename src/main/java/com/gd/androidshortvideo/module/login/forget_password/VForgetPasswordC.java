/*
 * Declares the roles of password recovery: load the area list, send a message request, then submit
 * a new password. The view gets area rows, a single result string for sending, and success or
 * failure for the reset.
 */
package com.gd.androidshortvideo.module.login.forget_password;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.login.AreaBean;
import com.gd.androidshortvideo.bean.login.ForgetPwdBean;
import com.gd.androidshortvideo.bean.login.MsgBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the forgotten password screen: view (V), presenter (P) and model (M).
 */
public interface VForgetPasswordC {

    interface V extends BaseMVPView {
        Context mContext();

        void getAreaListSuccess(List<AreaBean.DataBean> areaList);

        void getAreaListFail(String s);

        /**
         * sendMsgResult is the only send callback, so success and failure both arrive as its
         * string.
         */
        void sendMsgResult(String s);

        void forgetPwdSuccess(String s);

        void forgetPwdFail(String s);
    }

    interface P {
        void forgetPwd(Context mContext, String inputVal, String newPwd, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String forgetPwdSignature, String language, String platform, String machineName);

        /**
         * getAreaList carries no signature, openid or token, unlike the other two calls.
         */
        void getAreaList(Context mContext, String platform, String comefrom, String machineid, String timestamp, String language);

        /**
         * sendMsg is the only call here with openid and token; forgetPwd takes userName and a
         * separate forgetPwdSignature instead.
         */
        void sendMsg(Context mContext, String areaCode, String sendType, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);
    }

    interface M {
        /**
         * Each model method takes the same arguments in the same order as its presenter
         * counterpart.
         */
        Observable<AreaBean> getAreaList(Context context, String platform, String comefrom, String machineid, String timestamp, String language);

        Observable<MsgBean> sendMsg(Context context, String areaCode, String sendType, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);

        Observable<ForgetPwdBean> forgetPwd(Context context, String inputVal, String newPwd, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String forgetPwdSignature, String language, String platform, String machineName);
    }
}
