/*
 * Fetches the details of the film named in the stored video info and hands the result to the
 * deep-link view. start creates the model, gathers the device id, time, language and stored login
 * data, signs them, and calls getVideoList. The response is observed through BaseRx.io4main. A
 * code of "1000" goes to getVideoListSuccess, and any other code or an error goes to
 * getVideoListFail. The subscription is registered with the base presenter through addDisposable.
 */
package com.gd.androidshortvideo.module.deeplink;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.video.VideoListBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VDeepLinkP extends BaseMVPPresenter<VDeepLinkC.V> implements VDeepLinkC.P {

    private static final String TAG = "VDeepLinkP";

    /**
     * Created in start, and getVideoList uses it, so start must run before getVideoList.
     */
    private VDeepLinkM model;

    protected VDeepLinkP(VDeepLinkC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VDeepLinkM();

        String machineId = VApplication.sAndroidId;
        // One timestamp string is used both in the signature and in the request, so the two match.
        String timestamp = DateUtil.getCurTimeLong() + "";
        String language = VUtils.getLanguage(mView.mContext());
        String openId = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(mView.mContext()).getFilmId();

        // The signed string concatenates filmId, openId, the literal "Googleandroid", the
        // timestamp and a fixed suffix. For example, filmId "12", openId "u1" and timestamp "1700"
        // give "12u1Googleandroid1700" followed by the suffix. A null filmId or openId becomes the
        // text "null".
        String md5Str = filmId + openId + "Googleandroid" + timestamp + "SIGN_SECRET_PLACEHOLDER";
        String signature = MD5Util.md5(md5Str);

        // comeFrom "android" and platform "Google" must stay in step with the "Googleandroid" part
        // of the signed string.
        getVideoList(mView.mContext(), openId, token, "android", machineId, timestamp, signature, language, "Google", filmId);

    }

    @Override
    protected void resume() {
        super.resume();
    }

    @Override
    public void getVideoList(Context context, String openId, String token, String comeFrom, String machineId,
                             String timestamp, String signature, String language, String platform, String filmId) {
        model.getVideoList(context, openId, token, comeFrom, machineId, timestamp, signature, language, platform, filmId)
                .compose(BaseRx.<VideoListBean>io4main())
                .subscribe(new Observer<VideoListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VideoListBean data) {
                        String code = data.code;
                        String message = data.message;

                        // code must be non-null. Any code other than "1000" counts as failure and
                        // carries the server's message.
                        if (code.equals("1000")) {
                            mView.getVideoListSuccess(data);
                        } else {
                            mView.getVideoListFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // Network and parsing errors reach the view as their localized message,
                        // which can be null for some exceptions.
                        mView.getVideoListFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete() called");
                    }
                });
    }
}
