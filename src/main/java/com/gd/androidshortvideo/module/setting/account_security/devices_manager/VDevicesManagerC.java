/*
 * Lays out the devices manager for two requests, listing devices and updating them by id. Each
 * model call returns an Observable, and the view is told of data, an empty list, success or
 * failure.
 */
package com.gd.androidshortvideo.module.setting.account_security.devices_manager;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.devices.DevicesBean;
import com.gd.androidshortvideo.bean.devices.UpdateDevicesBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the devices manager screen: view (V), presenter (P) and model (M).
 */
public interface VDevicesManagerC {

    interface V extends BaseMVPView {
        void getDevicesSuccess(List<DevicesBean.DataBean> data);

        void getDevicesFail(String err);

        /**
         * Reports an empty result separately from a failure.
         */
        void getDevicesNull();

        /**
         * Success passes a message string, not the UpdateDevicesBean.
         */
        void updateDevicesSuccess(String message);

        void updateDevicesFail(String err);

        Context mContext();
    }

    interface P {
        void getDevicesList(Context context, String Comefrom, String Machineid, String Timestamp, String Signature, String Language, String id, String openid, String token, String Platform);

        /**
         * Same parameter list as getDevicesList; only the method name, and in M the response type,
         * tells the two apart.
         */
        void updateDevices(Context context, String Comefrom, String Machineid, String Timestamp, String Signature, String Language, String id, String openid, String token, String Platform);
    }

    interface M {
        Observable<DevicesBean> getDevicesList(Context context, String Comefrom, String Machineid, String Timestamp, String Signature, String Language, String id, String openid, String token, String Platform);

        Observable<UpdateDevicesBean> updateDevices(Context context, String Comefrom, String Machineid, String Timestamp, String Signature, String Language, String id, String openid, String token, String Platform);
    }
}
