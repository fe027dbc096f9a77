/*
 * Presenter for the settings screen. It runs two requests through VSettingM, a status update and a
 * point fetch, and reports each result to the attached view. start() creates the model, so it has
 * to run before either request method is called. Each request is composed with BaseRx.io4main()
 * and its subscription is registered with addDisposable. The response code then decides whether
 * the view's success callback or its fail callback runs.
 */
package com.gd.androidshortvideo.module.setting;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.point.UpdateStatusBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.utils.BaseRx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VSettingP extends BaseMVPPresenter<VSettingC.V> implements VSettingC.P {

    /**
     * Created in start() rather than in the constructor, and used by both request methods, so
     * start() must come first.
     */
    private VSettingM model;

    protected VSettingP(VSettingC.V v) {
        super(v);
    }

    @Override
    protected void start() {
        model = new VSettingM();
    }

    /**
     * Forwards all thirteen arguments unchanged to the model and handles the single response. Code
     * "1000" calls updateStatusSuccess with no data; any other code passes the server's message to
     * updateStatusFail.
     */
    @Override
    public void updateStatus(Context context, String pushStatus, String nextStatus, String userNickName, String comefrom, String userMachineId, String timestamp, String sign, String language, String openId, String token, String platform, String userPicUrl) {
        model.updateStatus(context, pushStatus, nextStatus, userNickName, comefrom, userMachineId, timestamp, sign, language, openId, token, platform, userPicUrl)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<UpdateStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UpdateStatusBean updateStatusBean) {
                        String code = updateStatusBean.code;
                        String message = updateStatusBean.message;
                        if (code.equals("1000")) {
                            mView.updateStatusSuccess();
                        } else {
                            mView.updateStatusFail(message);
                        }
                    }

                    // Errors from the stream go to the same fail callback as a non-"1000" code,
                    // carrying the exception's localized message instead of a server message.
                    @Override
                    public void onError(Throwable e) {
                        mView.updateStatusFail(e.getLocalizedMessage());
                    }

                    // Left empty because every view update already happens in onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern as updateStatus, except that on code "1000" the whole PointBean is passed to
     * getPointSuccess, so the view reads its fields directly.
     */
    @Override
    public void getPoint(Context context, String comefrom, String userMachineId, String timestamp, String sign, String language, String openId, String token, String platform) {
        model.getPoint(context, comefrom, userMachineId, timestamp, sign, language, openId, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PointBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(PointBean pointBean) {
                        String code = pointBean.code;
                        String message = pointBean.message;
                        if (code.equals("1000")) {
                            mView.getPointSuccess(pointBean);
                        } else {
                            mView.getPointFail(message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getPointFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
