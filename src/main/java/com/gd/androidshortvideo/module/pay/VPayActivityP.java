/*
 * Drives the pay screen's two server calls and hands the results to the view. `start` creates the
 * model and requests the package list; `resume` requests the point balance, so the balance is
 * fetched again on each resume. Each request builds a fresh timestamp and an MD5 signature from
 * the login openId and token stored in preferences. It then subscribes through `BaseRx.io4main()`
 * and registers the subscription with `addDisposable`. A response whose code is "1000" goes to the
 * view's success callback; any other code or an error goes to the matching fail callback.
 */
package com.gd.androidshortvideo.module.pay;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VPayActivityP extends BaseMVPPresenter<VPayActivityC.V> implements VPayActivityC.P {
    private static final String TAG = "VPayActivityP";

    private VPayActivityM model;

    protected VPayActivityP(VPayActivityC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        // The model is created here, so both request methods need `start` to have run before they
        // are called.
        model = new VPayActivityM();

        String machineId = VApplication.sAndroidId;
        // The same timestamp string is both signed and sent; they must stay one value, or the
        // signature and the request will disagree.
        String timestamp = "" + DateUtil.getCurTimeLong();
        String language = VUtils.getLanguage(mView.mContext());

        String openId = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();

        // The package-list signature is the MD5 of "android", the openId, "Googleandroid", the
        // timestamp and a fixed suffix, joined in that order. For openId "u1" and timestamp
        // "1700", the hashed text begins "androidu1Googleandroid1700".
        String signature = MD5Util.md5("android" + openId + "Googleandroid" + timestamp + "SIGNATURE_SALT_PLACEHOLDER");

        // Both channel and comeFrom are "android" and platform is "Google"; these match the
        // literals folded into the signature above.
        getPayItemList(mView.mContext(), "android", openId, token, "android", machineId, timestamp, signature, language,"Google");
    }

    @Override
    protected void resume() {
        super.resume();
        String machineId = VApplication.sAndroidId;
        String timestamp = "" + DateUtil.getCurTimeLong();
        String language = VUtils.getLanguage(mView.mContext());

        String openId = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();

        // This signature uses a different layout from the package list's: openId, token,
        // "Googleandroid", machineId, timestamp, then the same suffix. Changing either request's
        // parameters means changing its own formula.
        String signature = MD5Util.md5(openId+token+"Googleandroid" + machineId + timestamp + "SIGNATURE_SALT_PLACEHOLDER");
        getPoint(mView.mContext(), "android", machineId, timestamp, signature, language,openId,token,"Google");
    }

    @Override
    public void getPayItemList(Context context, String channel, String openId, String token, String comeFrom, String machineId, String timestamp, String signature, String language,String platform) {
        model.getPayItemList(context, channel, openId, token, comeFrom, machineId, timestamp, signature, language,platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PayListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PayListBean bean) {
                        String code = bean.code;
                        String msg = bean.message;
                        // Only code "1000" counts as success; the server's message is shown for
                        // any other code.
                        if (code.equals("1000")) {
                            mView.getPayItemListSuccess(bean.data);
                        } else {
                            mView.getPayItemListFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // Network or parsing failures reach the view as the exception's localized
                        // message.
                        mView.getPayItemListFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPoint(Context context, String comeFrom, String machineId, String timestamp, String signature, String language,String openId,String token,String platform) {
        model.getPoint(context, comeFrom, machineId, timestamp, signature, language,openId,token,platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PointBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PointBean bean) {
                        String code = bean.code;
                        String msg = bean.message;
                        // On success the whole `PointBean` goes to the view, not just its data,
                        // because the view reads `data.rechargePoint`.
                        if (code.equals("1000")) {
                            mView.getPointSuccess(bean);
                        } else {
                            mView.getPointFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getPointFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
