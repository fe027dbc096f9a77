/*
 * Presenter for the user service screen; it sends the withdraw request and reports the outcome to
 * the view. start creates the model, so releaseCloseAccount relies on start having run first. A
 * request shows loading, runs the model's Observable through BaseRx.io4main and registers the
 * subscription with addDisposable. A response code of "1000" leads to releaseCloseAccountSuccess;
 * any other code leads to releaseCloseAccountFail.
 */
package com.gd.androidshortvideo.module.setting.user_service;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.close_account.CloseAccountBean;
import com.gd.androidshortvideo.utils.BaseRx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VUserServiceP extends BaseMVPPresenter<VUserServiceC.V>
        implements VUserServiceC.P {
    /**
     * Null until start runs.
     */
    private VUserServiceM model;
    protected VUserServiceP(VUserServiceC.V v) {
        super(v);
    }

    @Override
    protected void start() {
        model = new VUserServiceM();
    }

    @Override
    public void releaseCloseAccount(Context mContext, String notifyToken,
                                    String comefrom, String machineid,
                                    String timestamp, String signature,
                                    String language, String openId,
                                    String token, String platform, String machineName) {
        // Loading is hidden in onError or onComplete, the two callbacks that end the stream.
        showLoading();
        model.releaseCloseAccount(mContext, notifyToken, comefrom,
                machineid, timestamp, signature, language,
                openId, token,platform, machineName)
                .compose(BaseRx.<CloseAccountBean>io4main()).subscribe(new Observer<CloseAccountBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Handing the Disposable to addDisposable lets the base presenter track the
                // running request.
                addDisposable(d);
            }

            @Override
            public void onNext(CloseAccountBean bean) {
                // code is compared with equals, so a response must carry a non-null code. "1000"
                // is the only success value; for example, "1001" goes to releaseCloseAccountFail
                // with the response's message.
                String code = bean.code;
                String message = bean.message;

                if(code.equals("1000")) {
                    mView.releaseCloseAccountSuccess(message);
                }else {
                    mView.releaseCloseAccountFail(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures end the stream here without onComplete, so loading is hidden here as
                // well; getLocalizedMessage may return null.
                disLoading();
                mView.releaseCloseAccountFail(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
                // The normal end of the stream after onNext; this is where loading is hidden when
                // the request succeeds.
                disLoading();
            }
        });
    }
}
