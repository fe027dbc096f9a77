/*
 * Sends third-party login requests through VLoginM and routes each reply to the view by its code.
 * start creates the model and, for flag 0 with a stored tourist site code, signs and sends a
 * tourist login straight away. thirdLogin shows loading, subscribes to the request, and hides
 * loading on completion or on error.
 */
package com.gd.androidshortvideo.module.login;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VLoginP extends BaseMVPPresenter<VLoginC.V> implements VLoginC.P {

    private static final String TAG = "VLoginP";

    /**
     * Created in start, so start must run before thirdLogin.
     */
    private VLoginM model;

    protected VLoginP(VLoginC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        this.model = new VLoginM();
        int flag = mView.flag();
        // Only flag 0 triggers the automatic tourist login. VLoginA shows no dialog in that same
        // case, so this call is the only login path there.
        if (flag == 0) {
            if (VUtils.newInstance().getLoginInfoSP(mView.mContext()).getCurrentSiteCode().equals("tourist")) {
                // The Android id serves as both thirdid and machineid, and the signature is built
                // in the same order as in VLoginA.thirdLogin.
                String androidId = VApplication.sAndroidId;
                String timestamp = DateUtil.getCurTimeLong() + "";
                String signature = MD5Util.md5("tourist" + androidId + "androidGoogle" + timestamp + "SIGN_KEY_PLACEHOLDER");
                String lan = VUtils.getLanguage(mView.mContext());
                String machineName = Build.MODEL;
                thirdLogin(mView.mContext(), "tourist", androidId, "", "Google", "android", androidId, timestamp, signature, lan, "", machineName);
            }
        }
    }

    @Override
    public void thirdLogin(Context context, String siteCode, String thirdid, String otherValidatePar, String platform, String comefrom, String machineid, String timestamp, String signature, String language, String notifyToken, String machineName) {
        showLoading();
        model.thirdLogin(context, siteCode, thirdid, otherValidatePar, platform, comefrom, machineid, timestamp, signature, language, notifyToken, machineName)
                .compose(BaseRx.<LoginBindBean>io4main())
                .subscribe(new Observer<LoginBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginBindBean bindBean) {
                        String code = bindBean.code;
                        String msg = bindBean.message;
                        // "1000" goes to loginSuccess and "2002" to loginFailDialog. Every other
                        // code, including unknown ones, goes to loginFail with the server message.
                        if (code.equals("1000")) {
                            mView.loginSuccess(bindBean);
                        } else if (code.equals("2002")) {
                            mView.loginFailDialog(msg);
                        } else {
                            mView.loginFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden here and in onComplete but not in onNext, so it stays
                        // up while the view handles a reply.
                        disLoading();
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // The throwable's localized message becomes the failure text shown by the
                        // view.
                        mView.loginFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }
}
