/*
 * Fetches the device list each time the screen resumes and runs removal requests, reporting each
 * outcome to the view. The model is created in start, and both request methods use it, so start
 * must run before resume or any request. Each request shows loading, applies BaseRx.io4main and
 * registers its subscription with addDisposable. The response decides the callback: only code
 * "1000" counts as success. Any other code passes the server message to the fail callback, and a
 * transport error passes the exception's message.
 */
package com.gd.androidshortvideo.module.setting.account_security.devices_manager;

import android.content.Context;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.devices.DevicesBean;
import com.gd.androidshortvideo.bean.devices.UpdateDevicesBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VDevicesManagerP extends BaseMVPPresenter<VDevicesManagerC.V> implements VDevicesManagerC.P {

    private VDevicesManagerM model;

    protected VDevicesManagerP(VDevicesManagerC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VDevicesManagerM();
    }

    @Override
    protected void resume() {
        super.resume();
        // Every resume sends a new list request, so returning to the screen reloads it; the id is
        // empty for this call.
        String machineId = VApplication.sAndroidId;
        String timeStamp = DateUtil.getCurTimeLong() + "";
        String language = VUtils.getLanguage(mView.mContext());
        String openid = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();
        String id = "";

        // The list signature hashes openid, token, platform, source, machine id, timestamp and
        // salt joined in this order with no separators; the activity builds the same text after a
        // removal.
        String signature = MD5Util.md5(openid + token + "Google" + "android" + machineId + timeStamp + "YOUR_SIGN_SALT");
        getDevicesList(mView.mContext(), "android", machineId, timeStamp, signature, language, id, openid, token, "Google");
    }

    @Override
    public void getDevicesList(Context context, String Comefrom, String Machineid, String Timestamp, String Signature, String Language, String id, String openid, String token, String Platform) {
        showLoading();
        // A null model here means start has not run yet.
        model.getDevicesList(context, Comefrom, Machineid, Timestamp, Signature, Language, id, openid, token, Platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<DevicesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DevicesBean bean) {
                        String code = bean.code;
                        String err = bean.message;
                        if (code.equals("1000")) {
                            // A success code with a null or empty data array goes to
                            // getDevicesNull instead of getDevicesSuccess.
                            if (bean.data != null && bean.data.size() > 0) {
                                mView.getDevicesSuccess(bean.data);
                            } else {
                                mView.getDevicesNull();
                            }
                        } else {
                            mView.getDevicesFail(err);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is dismissed in onError and onComplete, not in onNext, because a
                        // stream ends with exactly one of those two.
                        disLoading();
                        mView.getDevicesFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }

    @Override
    public void updateDevices(Context context, String Comefrom, String Machineid, String Timestamp, String Signature, String Language, String id, String openid, String token, String Platform) {
        showLoading();
        model.updateDevices(context, Comefrom, Machineid, Timestamp, Signature, Language, id, openid, token, Platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<UpdateDevicesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UpdateDevicesBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        if (code.equals("1000")) {
                            // The view answers by requesting the list again, which starts its own
                            // loading cycle.
                            mView.updateDevicesSuccess(message);
                        } else {
                            mView.updateDevicesFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        disLoading();
                        mView.updateDevicesFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }

}
