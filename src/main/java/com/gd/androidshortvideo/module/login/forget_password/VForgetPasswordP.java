/*
 * Presenter for the password-reset screen: it runs the model's three requests and turns each
 * response into a view callback. start creates the model and immediately requests the area list,
 * so start must run before forgetPwd or sendMsg, which use that model. Each request shows loading
 * first, hands its Disposable to addDisposable, and hides loading in onError or onComplete. A
 * response code of "1000" counts as success for the area list and the reset, while the send-code
 * result is passed on without checking its code.
 */
package com.gd.androidshortvideo.module.login.forget_password;

import android.content.Context;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.login.AreaBean;
import com.gd.androidshortvideo.bean.login.ForgetPwdBean;
import com.gd.androidshortvideo.bean.login.MsgBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VForgetPasswordP extends BaseMVPPresenter<VForgetPasswordC.V> implements VForgetPasswordC.P {
    /**
     * Created in start rather than in the constructor, so it stays null until start runs.
     */
    private VForgetPasswordM model;

    protected VForgetPasswordP(VForgetPasswordC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VForgetPasswordM();
        String machineid = VApplication.sAndroidId;
        // A fresh timestamp is taken at start; the literals "Google" and "android" match the
        // values the activity sends.
        String timestamp = "" + DateUtil.getCurTimeLong();
        String language = VUtils.getLanguage(mView.mContext());
        getAreaList(mView.mContext(),"Google","android", machineid, timestamp, language);
    }

    @Override
    public void forgetPwd(Context mContext, String inputVal, String newPwd, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String forgetPwdSignature, String language, String platform, String machineName) {
        showLoading();
        this.model.forgetPwd(mContext, inputVal, newPwd, userName, notifyToken, comefrom, machineid, timestamp,forgetPwdSignature, language, platform, machineName)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<ForgetPwdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request's subscription is handed to addDisposable as soon as the
                        // request starts, before any result arrives.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ForgetPwdBean forgetPwdBean) {
                        String code=forgetPwdBean.code;
                        String message=forgetPwdBean.message;
                        // Only the exact string "1000" counts as success; any other code passes
                        // the server message to forgetPwdFail. A null code throws
                        // NullPointerException inside onNext.
                        if (code.equals("1000")){
                            mView.forgetPwdSuccess(message);
                        }else {
                            mView.forgetPwdFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden on error or completion, not in onNext, so the view
                        // callbacks run while the loading state is still showing.
                        disLoading();
                        mView.forgetPwdFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }

    @Override
    public void getAreaList(Context mContext, String platform, String comefrom, String machineid, String timestamp, String language) {
        showLoading();
        model.getAreaList(mContext,platform,comefrom,machineid,timestamp,language)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<AreaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AreaBean areaBean) {
                        String code=areaBean.code;
                        String message=areaBean.message;
                        if (code.equals("1000")){
                            // areaBean.data goes straight to the view. The activity reads its
                            // first entry, so a success response needs at least one area.
                            mView.getAreaListSuccess(areaBean.data);
                        }else {
                            mView.getAreaListFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public void sendMsg(Context mContext, String areaCode, String sendType, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName) {
        showLoading();
        this.model.sendMsg(mContext,areaCode,sendType,userName,notifyToken,comefrom,machineid,timestamp,signature,language,openid,token,platform,machineName)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        // The server message is shown whatever the response code, so a successful
                        // and a failed send look the same at this point.
                        mView.sendMsgResult(msgBean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        disLoading();
                        // A request error is shown through getAreaListFail, which in the activity
                        // just shows the text as a toast.
                        mView.getAreaListFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Completion hides loading for this request, just as for the other two.
                        disLoading();
                    }
                });
    }
}
