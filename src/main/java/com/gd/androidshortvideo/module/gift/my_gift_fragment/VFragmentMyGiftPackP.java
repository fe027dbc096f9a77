/*
 * Loads the user's gift pack history each time the view resumes and routes the outcome to the
 * view's callbacks. resume builds a signed request from the device id, the current time and the
 * stored login data. getGiftHistory then sends it through VFragmentMyGiftPackM on an io-to-main
 * pipeline, with a loading state shown until the stream ends. The model is created in start, so
 * start must run before resume. Subscriptions are handed to the base presenter through
 * addDisposable.
 */
package com.gd.androidshortvideo.module.gift.my_gift_fragment;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.user.GiftHistoryBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 我的礼包交互层
 */
public class VFragmentMyGiftPackP extends BaseMVPPresenter<VFragmentMyGiftPackC.V> implements VFragmentMyGiftPackC.P {

    private VFragmentMyGiftPackM model;

    private static final String TAG = "VFragmentMyGiftPackP";

    protected VFragmentMyGiftPackP(VFragmentMyGiftPackC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VFragmentMyGiftPackM();
    }

    @Override
    protected void resume() {
        super.resume();
        String machineid = VApplication.sAndroidId;
        // Current time as a string; the same value goes into both the signature and the request.
        String timestamp = "" + DateUtil.getCurTimeLong();

        String openId = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();

        // The signature is the MD5 of openId+token, then platform+comefrom, then
        // machineid+timestamp, then the fixed salt. For example, openId "u1", token "t9", device
        // "d" and time "123" hash "u1t9Googleandroidd123" followed by the salt.
        String openIdToken = openId + token;
        // The two parts of this text match the "Google" platform and "android" comefrom values
        // passed below.
        String platformComeFrom = "Googleandroid";
        String machineTimestamp = machineid + timestamp;
        String salt = "SIGNATURE_SALT_PLACEHOLDER";

        String signature = MD5Util.md5(openIdToken + platformComeFrom + machineTimestamp + salt);
        String language = VUtils.getLanguage(mView.mContext());
        // Requests page 1 with a page size of 9999, so one response carries up to 9999 entries.
        getGiftHistory(mView.mContext(),
                "android",
                machineid,
                timestamp,
                signature,
                language,
                openId,
                token, "Google",
                "1", "9999");
    }

    @Override
    public void getGiftHistory(Context context, String comefrom, String machineId, String timestamp, String signature, String language, String openId, String token, String platform, String pageNum, String pageSize) {
        // Loading is shown before the request, and it is dismissed in onError or onComplete,
        // whichever ends the stream.
        showLoading();
        model.getGiftHistory(context, comefrom, machineId, timestamp, signature, language, openId, token, platform, pageNum, pageSize)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<GiftHistoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GiftHistoryBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        // Only code "1000" counts as success. With that code, a null or empty data
                        // list goes to the no-data panel. Any other code passes the server message
                        // to getGiftHistoryFail.
                        if (code.equals("1000")) {
                            if (bean.data != null && bean.data.size() > 0) {
                                mView.getGiftHistorySuccess(bean.data);
                            } else {
                                mView.getGiftHistoryNoData();
                            }
                        } else {
                            mView.getGiftHistoryFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the stream ends with an error, onComplete is not called, so loading
                        // is dismissed here as well.
                        disLoading();
                        mView.getGiftHistoryNetWorkError();
                        Log.d(TAG, "onError() called with: e = [" + e + "]");

                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }


}
