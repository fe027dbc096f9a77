/*
 * Fetches the user's point data for the mine screen each time the presenter resumes. start creates
 * the VMineM model, and resume builds a signed request from the device id, the current time, the
 * language and the stored login. getPoint then runs that request through the model and reports the
 * result to the view. A response code of "1000" goes to getPointSuccess, while any other code or a
 * stream error goes to getPointFail.
 */
package com.gd.androidshortvideo.module.main.mine;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VMineP extends BaseMVPPresenter<VMineC.V> implements VMineC.P {
    private static final String TAG = "VMineP";
    /**
     * Created in start and used by getPoint, so start must run before resume triggers a request.
     */
    private VMineM model;

    protected VMineP(VMineC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VMineM();
    }

    @Override
    protected void resume() {
        super.resume();

        String androidId = VApplication.sAndroidId;
        // A fresh timestamp is taken on each resume and hashed into the signature, so the value
        // sent and the value hashed must both come from this one call.
        String timestamp = DateUtil.getCurTimeLong() + "";
        String language = VUtils.getLanguage(mView.mContext());
        String openid = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();
        // The joined literal is the platform string followed by comefrom "android". This gives the
        // same order the theater screens use: openid, token, platform, comefrom, machine id,
        // timestamp, then a fixed suffix.
        String signature = MD5Util.md5(openid + token + "Googleandroid" + androidId + timestamp + "SIGNATURE_KEY_PLACEHOLDER");
        getPoint(mView.mContext(), "android", androidId, timestamp, signature, language, openid, token, "Google");
    }

    @Override
    public void getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        model.getPoint(context, comefrom, machineid, timestamp, signature, language, openid, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PointBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PointBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        if (code.equals("1000")) {
                            mView.getPointSuccess(bean);
                        } else {
                            mView.getPointFail(message);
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
