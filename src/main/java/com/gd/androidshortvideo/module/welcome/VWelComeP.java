/*
 * Drives the welcome screen. On start it builds a signed request from the app version name, the
 * Android id, the current time and the language, fetches configuration, and sends each result to
 * the view. Each of the three request methods takes an observable from the VWelComeM model,
 * composes it with BaseRx.io4main and registers its disposable through addDisposable. It then maps
 * the server code to a view callback, and "1000" is the only code treated as success. The model is
 * created only in start, so freeLogin and thirdLogin rely on start having run first.
 */
package com.gd.androidshortvideo.module.welcome;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.bean.welcome.WelComeBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.utils.VersionUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VWelComeP extends BaseMVPPresenter<VWelComeC.V> implements VWelComeC.P {
    private static final String TAG = "VWelComeP";
    /**
     * Created in start, not in the constructor, and read by every request method.
     */
    private VWelComeM model;

    protected VWelComeP(VWelComeC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        // The model has to exist before getConfig below subscribes to its observable.
        model = new VWelComeM();

        Log.d(TAG, "start() called");

        String app = VersionUtils.getVersionName(mView.mContext());
        String sDeviceName = VApplication.sAndroidId;
        // Turned into a string once, so the same value goes both into the signed text and into the
        // request.
        String timestamp = "" + DateUtil.getCurTimeLong();
        // The signed text joins the version name, the two fixed values later passed as os and
        // channel, the timestamp and a fixed suffix, in that order. Changing the order or any
        // part, including the timestamp, changes the MD5 below.
        String signStr = app + "Google" + "android" + timestamp + "YOUR_SIGN_SALT";
        String sign = MD5Util.md5(signStr);
        String language = VUtils.getLanguage(mView.mContext());

        // Arguments are positional: "Google" fills os, "android" fills channel, and the Android id
        // fills sDeviceName.
        getConfig(mView.mContext(), app, "Google", "android", sDeviceName, timestamp, sign, language);
    }

    @Override
    public void freeLogin(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language,
                          String logintype, String currency, String loginJson, String fastLoginToken) {
        // Any code other than "1000" and any stream error both lead to loginExpired, so this path
        // never hands a message to the view.
        model.freeLogin(context, app, os, channel, sDeviceName, timestamp, sign, language, logintype, currency, loginJson, fastLoginToken)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<LoginBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginBindBean loginBindBean) {
                        String code = loginBindBean.code;
                        if (code.equals("1000")) {
                            mView.loginSuccess(loginBindBean);
                        } else {
                            mView.loginExpired();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.loginExpired();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void thirdLogin(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language,
                           String logintype, String currency, String loginJson, String fastLoginToken) {
        // Unlike freeLogin, failures here carry a message. A non-"1000" code passes the server
        // message to loginFail, and a stream error passes its localized message. Code "1011" calls
        // no view method at all.
        model.thirdLogin(context, app, os, channel, sDeviceName, timestamp, sign, language, logintype, currency, loginJson, fastLoginToken)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<LoginBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginBindBean loginBindBean) {
                        String code = loginBindBean.code;
                        String message = loginBindBean.message;

                        if (code.equals("1000")) {
                            mView.loginSuccess(loginBindBean);
                        } else if (!code.equals("1011")) {
                            //  1011 不提示錯誤
                            mView.loginFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // getLocalizedMessage can return null, so loginFail may receive null here.
                        mView.loginFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getConfig(Context context, String app, String os, String channel, String sDeviceName, String timestamp, String sign, String language) {
        // Called from start with the signed values. Success hands the whole bean to
        // getConfigSuccess, while a failing code or a stream error hands only a message to
        // getConfigFail.
        model.getConfig(context, app, os, channel, sDeviceName, timestamp, sign, language)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<WelComeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WelComeBean welComeBean) {
                        String code = welComeBean.code;
                        String message = welComeBean.message;

                        if (code.equals("1000")) {
                            mView.getConfigSuccess(welComeBean);
                        } else {
                            mView.getConfigFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getConfigFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
