/*
 * Lays out the settings screen for two requests, a status update and a points lookup. The
 * presenter passes each one to the model as an Observable and reports it to the view as a success
 * or a failure. The parameter lists match updateStatus and getPoint in the home contract position
 * for position, under different names (userMachineId, sign, openId).
 */
package com.gd.androidshortvideo.module.setting;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.point.UpdateStatusBean;
import com.gd.androidshortvideo.bean.user.PointBean;

import io.reactivex.Observable;

/**
 * Contract for the settings screen: view (V), presenter (P) and model (M).
 */
public interface VSettingC {

    interface V extends BaseMVPView {
        /**
         * Success carries no data; the UpdateStatusBean from the model is not passed to the view
         * through this method.
         */
        void updateStatusSuccess();

        void updateStatusFail(String msg);

        void getPointSuccess(PointBean pointBean);

        void getPointFail(String msg);
    }

    interface P {
        void updateStatus(Context context, String pushStatus, String nextStatus, String userNickName, String comefrom, String userMachineId, String timestamp, String sign, String language, String openId, String token, String platform, String userPicUrl);

        void getPoint(Context context, String comefrom, String userMachineId, String timestamp, String sign, String language, String openId, String token, String platform);
    }

    interface M {
        Observable<UpdateStatusBean> updateStatus(Context context, String pushStatus, String nextStatus, String userNickName, String comefrom, String userMachineId, String timestamp, String sign, String language, String openId, String token, String platform, String userPicUrl);

        Observable<PointBean> getPoint(Context context, String comefrom, String userMachineId, String timestamp, String sign, String language, String openId, String token, String platform);
    }
}
