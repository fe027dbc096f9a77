package com.gd.androidshortvideo.module.setting.account_security.modify_password;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.user.ModifyPwdBean;
import com.gd.androidshortvideo.utils.BaseRx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Runs the model's password-change request and turns the reply into view callbacks. start creates
 * the model, so modifyPwd works only after start has been called. Each subscription is registered
 * through addDisposable. The result reaches mView only through modifySuccess or modifyFail.
 */
public class VModifyPasswordP extends BaseMVPPresenter<VModifyPasswordC.V> implements VModifyPasswordC.P {
    /**
     * Null until start runs, so calling modifyPwd before start throws a NullPointerException.
     */
    private VModifyPasswordM model;

    protected VModifyPasswordP(VModifyPasswordC.V v) {
        super(v);
    }

    @Override
    protected void start() {
        model = new VModifyPasswordM();
    }

    @Override
    public void modifyPwd(Context context, String oldPwd, String newPwd, String userName, String notifyToken, String comefrom,
                          String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName) {
        // Nothing is returned to the caller; the stream is composed with BaseRx.io4main and
        // subscribed here, and results reach the view only through the callbacks below.
        model.modifyPwd(context, oldPwd, newPwd, userName, notifyToken, comefrom, machineid, timestamp, signature, language, openid, token, platform, machineName)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<ModifyPwdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ModifyPwdBean modifyPwdBean) {
                        String code = modifyPwdBean.code;
                        String msg = modifyPwdBean.message;
                        // Only the code string "1000" counts as success; any other code sends the
                        // server's message to modifyFail.
                        if (code.equals("1000")) {
                            mView.modifySuccess(msg);
                        } else {
                            mView.modifyFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors end here, and the message shown is the
                        // throwable's localized message, which may be null.
                        mView.modifyFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
