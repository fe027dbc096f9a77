/*
 * Lays out the bind phone screen for three requests: fetching area codes, sending a verification
 * message and binding the phone with a validateCode. Each model call returns an Observable of its
 * bean, and the presenter maps that bean to the view callbacks.
 */
package com.gd.androidshortvideo.module.setting.account_security.bind_phone;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.login.AreaBean;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.bean.login.MsgBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the bind phone screen: view (V), presenter (P) and model (M).
 */
public interface VBindPhoneC {

    interface V extends BaseMVPView {
        Context mContext();

        void getAreaListSuccess(List<AreaBean.DataBean> dataList);

        void getAreaListFail(String msg);

        /**
         * One callback covers both outcomes of sending a message; it receives only a string, so
         * the method called does not tell the view whether sending succeeded or failed.
         */
        void sendMsgResult(String msg);

        void bindPhoneSuccess(LoginBindBean bean);

        void bindPhoneFail(String msg);
    }

    interface P {
        /**
         * The area list request needs no openid, token or signature.
         */
        void getAreaList(Context context, String platform, String comefrom, String machineid, String timestamp, String language);

        void sendMsg(Context context, String areacode, String sendType, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);

        /**
         * Carries both a password and a validateCode, and returns the same LoginBindBean type as
         * the login calls.
         */
        void bindPhone(Context context, String areacode, String siteCode, String password, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String validateCode, String signature, String language, String openid, String token, String platform, String machineName);
    }

    interface M {
        Observable<AreaBean> getAreaList(Context context, String platform, String comefrom, String machineid, String timestamp, String language);

        Observable<MsgBean> sendMsg(Context context, String areacode, String sendType, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName);

        Observable<LoginBindBean> bindPhone(Context context, String areacode, String siteCode, String password, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String validateCode, String signature, String language, String openid, String token, String platform, String machineName);
    }
}
