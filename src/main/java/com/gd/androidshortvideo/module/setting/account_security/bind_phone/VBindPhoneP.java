/*
 * Presenter for the phone binding screen that runs three requests through VBindPhoneM. start
 * creates the model and fetches the area list at once, so the spinner fills as soon as the
 * presenter starts. sendMsg and bindPhone run when the activity's buttons are pressed. Each
 * request shows loading, runs through BaseRx.io4main, registers its Disposable through
 * addDisposable, and clears loading on error or completion. Area and bind replies are split on the
 * code "1000", while the verification code reply is passed on whatever its code.
 */
package com.gd.androidshortvideo.module.setting.account_security.bind_phone;

import android.content.Context;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.login.AreaBean;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.bean.login.MsgBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VBindPhoneP extends BaseMVPPresenter<VBindPhoneC.V> implements VBindPhoneC.P {
    private VBindPhoneM model;

    protected VBindPhoneP(VBindPhoneC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        // The model must exist before the area request below, which uses it immediately.
        model = new VBindPhoneM();

        String machineid = VApplication.sAndroidId;
        String timestamp = "" + DateUtil.getCurTimeLong();
        String language = VUtils.getLanguage(mView.mContext());
        // Sends platform "Google" and comefrom "android", the same values the activity passes for
        // the other two requests.
        getAreaList(mView.mContext(), "Google", "android", machineid, timestamp, language);
    }

    @Override
    public void getAreaList(Context context, String platform, String comefrom, String machineid, String timestamp, String language) {
        showLoading();
        model.getAreaList(context, platform, comefrom, machineid, timestamp, language)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<AreaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AreaBean bean) {
                        String code = bean.code;
                        String message = bean.message;

                        // Only "1000" passes bean.data to the view, and getAreaListSuccess then
                        // reads its first element.
                        if (code.equals("1000")) {
                            mView.getAreaListSuccess(bean.data);
                        } else {
                            mView.getAreaListFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is cleared here or in onComplete, because onNext leaves it
                        // shown.
                        disLoading();
                        mView.getAreaListFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }

    @Override
    public void sendMsg(Context context, String areacode, String sendType, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName) {
        showLoading();
        model.sendMsg(context, areacode, sendType, userName, notifyToken, comefrom, machineid, timestamp, signature, language, openid, token, platform, machineName)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        // The message is shown without checking the code, so acceptance and
                        // refusal both arrive as plain text through sendMsgResult.
                        mView.sendMsgResult(bean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        disLoading();
                        // A stream error reaches the view through the same callback, with the
                        // throwable's localized message as the text.
                        mView.sendMsgResult(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });

    }

    @Override
    public void bindPhone(Context context, String areacode, String siteCode, String password, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String validateCode, String signature, String language, String openid, String token, String platform, String machineName) {
        showLoading();
        model.bindPhone(context, areacode, siteCode, password, userName, notifyToken, comefrom, machineid, timestamp, validateCode, signature, language, openid, token, platform, machineName)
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

                        // Only "1000" hands the full bean to bindPhoneSuccess, which saves it and
                        // finishes the activity; any other code shows the server message instead.
                        if (code.equals("1000")) {
                            mView.bindPhoneSuccess(bean);
                        } else {
                            mView.bindPhoneFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        disLoading();
                        mView.bindPhoneFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }
}
