/*
 * Presenter for the cancellation screen. It asks the model for the request Observable, switches
 * threads through BaseRx and maps the server reply to the view's success or failure callback. It
 * shows a loading state while the request runs.
 */
package com.gd.androidshortvideo.module.setting.user_service.detail;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.close_account.CloseAccountBean;
import com.gd.androidshortvideo.utils.BaseRx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VUserServiceDetailP extends BaseMVPPresenter<VUserServiceDetailC.V> implements VUserServiceDetailC.P {

    private VUserServiceDetailM model;
    /**
     * The model is not built here. subCloseAccount relies on start() having created it.
     */
    protected VUserServiceDetailP(VUserServiceDetailC.V view) {
        super(view);
    }


    @Override
    protected void start() {
        model = new VUserServiceDetailM();
    }

    @Override
    public void subCloseAccount(Context context, String validateCode, String siteCode, String notifyToken, String comefrom, String machineid, String timestamp, String signature,String language,String openid,String token ,String platform ,String machineName) {
        // The loading state is cleared in onComplete or onError. There is no success branch that
        // clears it.
        showLoading();
        model.subCloseAccount(context,validateCode,siteCode,notifyToken,comefrom,machineid,timestamp,signature,language,openid,token,platform,machineName)
                .compose(BaseRx.<CloseAccountBean>io4main())
                .subscribe(new Observer<CloseAccountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with the base presenter's disposables.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CloseAccountBean closeAccountBean) {
                        String code = closeAccountBean.code;
                        String message = closeAccountBean.message;
                        // Reply code "1000" calls the success callback with the server message.
                        // "1011" triggers no callback. Any other code, such as "1002", shows the
                        // message as a failure.
                        if (code.equals("1000")) {
                            mView.subCloseAccountSuccess(message);
                        } else if (!code.equals("1011")) {
                            mView.subCloseAccountFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error clears loading and shows the throwable's
                        // localized message as a failure.
                        disLoading();
                        mView.subCloseAccountFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }
}
