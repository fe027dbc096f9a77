/*
 * Runs the password login: it shows a loading state, subscribes to the model's login Observable
 * and passes the server reply to the view as a success or a failure. The model is only created in
 * start(), so start() must run before passwordLogin. Each subscription is registered through
 * addDisposable.
 */
package com.gd.androidshortvideo.module.login.password_login;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.utils.BaseRx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VPasswordLoginP extends BaseMVPPresenter<VPasswordLoginC.V> implements VPasswordLoginC.P {

    /**
     * Null until start() runs; passwordLogin uses it without a check.
     */
    private VPasswordLoginM model;

    protected VPasswordLoginP(VPasswordLoginC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VPasswordLoginM();
    }

    @Override
    public void passwordLogin(Context context, String userName, String password, String machineid, String machineName, String comefrom, String platform, String language, String timestamp, String signature, String version) {
        showLoading();
        model.passwordLogin(context, userName, password, machineid, machineName, comefrom, platform, language, timestamp, signature, version)
                .compose(BaseRx.<LoginBindBean>io4main())
                .subscribe(new Observer<LoginBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginBindBean bindBean) {
                        // A reply counts as success only when its code string equals "1000"; any
                        // other code sends the server's message to loginFail.
                        if (bindBean.code.equals("1000")) {
                            mView.loginSuccess(bindBean);
                        } else {
                            mView.loginFail(bindBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading state is cleared here as well, because RxJava does not call
                        // onComplete after onError.
                        disLoading();
                        mView.loginFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }
}
