/*
 * Presenter for the account security screen that sends a third-party account bind request. start
 * creates the model, and thirdBind shows loading, runs the model's request through BaseRx.io4main
 * and passes the reply to the view. A reply whose code equals "1000" goes to thirdBindSuccess with
 * the whole bean, while any other code or a stream error goes to thirdBindFail with a message.
 */
package com.gd.androidshortvideo.module.setting.account_security;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.utils.BaseRx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VAccountSecurityP extends BaseMVPPresenter<VAccountSecurityC.V> implements VAccountSecurityC.P {
    /**
     * Assigned only in start, so thirdBind depends on start having run first.
     */
    private VAccountSecurityM model;

    protected VAccountSecurityP(VAccountSecurityC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VAccountSecurityM();
    }

    @Override
    public void thirdBind(Context context, String siteCode, String thirdId, String otherValidatePar, String platform, String comefrom, String machineId, String timestamp, String signature, String languageLocale, String notifyToken, String machineName, String openid, String token) {
        showLoading();
        model.thirdBind(context, siteCode, thirdId, otherValidatePar, platform, comefrom, machineId, timestamp, signature, languageLocale, notifyToken, machineName, openid, token)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<LoginBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginBindBean bean) {
                        String code = bean.code;
                        String message = bean.message;

                        // Only the exact code "1000" leads to the success callback; a reply with
                        // any other code still reaches onComplete, which clears loading.
                        if (code.equals("1000")) {
                            mView.thirdBindSuccess(bean);
                        } else {
                            mView.thirdBindFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is cleared on both terminal paths, here and in onComplete,
                        // because onNext leaves it shown.
                        disLoading();
                        mView.thirdBindFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }
}
