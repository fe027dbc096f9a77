/*
 * Loads a user's payment records page by page and passes each server reply to one of the view's
 * callbacks. Each time the presenter resumes, it reads the device id and the stored openId and
 * token, stamps the current time, signs these values with MD5 and requests page 1. Later calls to
 * getMorePayRecordList ask for the following page. Both requests share the pageCount field: the
 * first-page call resets it to 1 and the load-more call advances it. start() must run before
 * either request, because it creates the model they both call.
 */
package com.gd.androidshortvideo.module.pay.record;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.pay.PayRecordBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VPayRecordP extends BaseMVPPresenter<VPayRecordC.V> implements VPayRecordC.P {

    private static final String TAG = "VPayRecordP";

    /**
     * Assigned in start(); both request methods dereference it.
     */
    private VPayRecordM model;

    /**
     * Holds the last page requested. It is 1 after getPayRecordList and is incremented before each
     * load-more. A failed load-more decrements it again, so the same page is requested next time.
     */
    private int pageCount;

    protected VPayRecordP(VPayRecordC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VPayRecordM();
    }

    @Override
    protected void resume() {
        super.resume();

        // Request parameters come from app-wide state and the stored login info; the timestamp is
        // the current time as a decimal string.
        String machineid = VApplication.sAndroidId;
        String timestamp = "" + DateUtil.getCurTimeLong();
        String language = VUtils.getLanguage(mView.mContext());
        String openId = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();

        // The MD5 covers the literal "0", openId, platform, comefrom and timestamp in that order,
        // followed by a fixed suffix; changing the order or any literal changes the hash that is
        // sent.
        String signature = MD5Util.md5("0" + openId + "Google" + "android" + timestamp + "SIGN_SALT_PLACEHOLDER");

        // Runs on every resume, so pagination restarts from page 1 whenever the screen returns.
        getPayRecordList(mView.mContext(), "android", machineid, timestamp, signature, language, openId, token, "Google");

    }

    @Override
    public void getPayRecordList(Context context, String comefrom, String machineid, String timestamp, String signature,
                                 String language, String openid, String token, String platform) {
        // The loading indicator shown here is hidden in onError or onComplete.
        showLoading();

        // Resetting here makes the next load-more ask for page 2.
        pageCount = 1;

        // Page number and page size are sent as strings, for example page "1" with size "10"; the
        // third argument "0" is passed through unchanged.
        Observable<PayRecordBean> observable = model.getPayRecordList(context, "" + pageCount, "10",
                "0", comefrom, machineid, timestamp, signature, language, openid, token, platform);

        observable.compose(BaseRx.io4main())
                .subscribe(new Observer<PayRecordBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(PayRecordBean payRecordBean) {

                        String code = payRecordBean.code;
                        String message = payRecordBean.message;
                        List<PayRecordBean.DataBean> payRecordList = payRecordBean.data;

                        // "1000" is the only success code. A success with a null or empty list is
                        // reported as no data, and any other code passes the server message to
                        // getPayRecordFail.
                        if (code.equals("1000")) {
                            if (payRecordList != null && payRecordList.size() > 0) {
                                mView.getPayRecordSuccess(payRecordList);
                            } else {
                                mView.getPayRecordNull();
                            }
                        } else {
                            mView.getPayRecordFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava, onError and onComplete are mutually exclusive terminal
                        // events, so the loading indicator is hidden once per request.
                        disLoading();
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getPayRecordNetWorkError();
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });

    }

    @Override
    public void getMorePayRecordList(Context context, String comefrom, String machineid, String timestamp, String signature,
                                     String language, String openid, String token, String platform) {

        showLoading();

        // Advanced before the request: after the first page pageCount is 1, so this call asks for
        // page 2.
        pageCount++;

        Observable<PayRecordBean> observable = model.getPayRecordList(context, "" + pageCount, "10",
                "0", comefrom, machineid, timestamp, signature, language, openid, token, platform);

        observable.compose(BaseRx.io4main())
                .subscribe(new Observer<PayRecordBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(PayRecordBean payRecordBean) {

                        String code = payRecordBean.code;
                        String message = payRecordBean.message;
                        List<PayRecordBean.DataBean> morePayRecordList = payRecordBean.data;

                        // An empty success means the end of the records. A non-success code undoes
                        // the increment so the same page is retried.
                        if (code.equals("1000")) {
                            if (morePayRecordList != null && morePayRecordList.size() > 0) {
                                mView.getPayRecordMoreSuccess(morePayRecordList);
                            } else {
                                mView.getNoMore();
                            }
                        } else {
                            pageCount--;
                            mView.getPayRecordFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the increment, as in the non-success branch above.
                        pageCount--;
                        disLoading();
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getPayRecordNetWorkError();
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }
}
