/*
 * Presenter between VPhoneVerificationA and VPhoneVerificationM. Each call shows loading,
 * subscribes to the model's Observable, and registers the subscription with the base presenter.
 * Results are then forwarded to the view. Loading is hidden in onError or onComplete, never in
 * onNext. Send-code results always go to sendMsgResult. Close-account results are split on the
 * response code.
 */
package com.gd.androidshortvideo.module.setting.account_security.phone_verification;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.close_account.CloseAccountBean;
import com.gd.androidshortvideo.bean.login.MsgBean;
import com.gd.androidshortvideo.utils.BaseRx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VPhoneVerificationP extends BaseMVPPresenter<VPhoneVerificationC.V> implements VPhoneVerificationC.P {
    /**
     * Null until start() runs; sendMsg and subCloseAccount both dereference it, so start must come
     * first.
     */
    private VPhoneVerificationM model;

    protected VPhoneVerificationP(VPhoneVerificationC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VPhoneVerificationM();
    }

    @Override
    public void sendMsg(Context context,String areaCode, String sendType, String userName, String notifyToken,
                        String comefrom, String machineid, String timestamp,
                        String signature, String language, String openid,
                        String token, String platform, String machineName) {
        // Each showLoading is paired with exactly one disLoading, from either onError or
        // onComplete.
        showLoading();
        model.sendMsg(context,areaCode, sendType, userName, notifyToken, comefrom, machineid, timestamp,
                signature, language, openid, token, platform, machineName)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to the base presenter lets it end this request
                        // later, for example when the view goes away.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        // The server message is passed on without checking any result code, so
                        // success and rejection look the same to the view.
                        mView.sendMsgResult(msgBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        disLoading();
                        // A transport or parsing failure reaches the same callback, with the
                        // exception's localized text as the message.
                        mView.sendMsgResult(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }

    @Override
    public void subCloseAccount(Context context,String validateCode, String siteCode, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName) {
        showLoading();
        model.subCloseAccount(context,validateCode, siteCode, notifyToken, comefrom, machineid, timestamp, signature, language, openid, token, platform, machineName)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<CloseAccountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CloseAccountBean closeAccountBean) {
                        // Only the code "1000" counts as success; for example "1000" calls
                        // subCloseAccountSuccess, and any other code such as "1001" calls
                        // subCloseAccountFail with the server's message.
                        String code = closeAccountBean.code;
                        String message = closeAccountBean.message;
                        if (code.equals("1000")) {
                            mView.subCloseAccountSuccess(message);
                        } else {
                            mView.subCloseAccountFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        disLoading();
                        // Errors are reported through the failure callback, so the activity stays
                        // open and the close flag is not set.
                        mView.subCloseAccountFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }
}
