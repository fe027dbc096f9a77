/*
 * Presents the home screen: it turns view requests into model calls and routes each reply back to
 * the VHomeC.V view. start() creates the model. resume() then gathers the device id, current time,
 * language, stored login and film data, builds two MD5 signatures, loads either the recommended
 * feed or the stored film's list, and requests points. Every request method subscribes to a model
 * Observable, hands the subscription to addDisposable, and treats reply code "1000" as success.
 * Any other code, or a stream error, is reported through the view's matching failure callback. The
 * literals "android" and "Google" are sent as comefrom and platform and are also hashed into the
 * signatures.
 */
package com.gd.androidshortvideo.module.main.home;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.point.UpdateStatusBean;
import com.gd.androidshortvideo.bean.user.GiftBean;
import com.gd.androidshortvideo.bean.user.GiftExchangeBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.bean.video.KeyVideoBean;
import com.gd.androidshortvideo.bean.video.MediaRecordBean;
import com.gd.androidshortvideo.bean.video.NextVideoBean;
import com.gd.androidshortvideo.bean.video.VideoListBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Implements VHomeC.P on top of BaseMVPPresenter, which supplies mView, addDisposable and
 * disLoading.
 */
public class VHomeP extends BaseMVPPresenter<VHomeC.V> implements VHomeC.P {

    private static final String TAG = "VHomeP";
    // Salt appended to request signatures
    private static final String MD5_KEY = "SIGN_SALT_PLACEHOLDER";
    /**
     * Stays null until start() runs.
     */
    private VHomeM model;

    /**
     * Protected, so instances are created from this package or from subclasses.
     */
    protected VHomeP(VHomeC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        // Every request method dereferences model, so start() must run before resume() or before
        // any call from the view.
        model = new VHomeM();
    }

    @Override
    protected void resume() {
        // The base resume runs before any request is sent.
        super.resume();
        String machineId = VApplication.sAndroidId;
        // Computed once, so both signatures and every request sent from this resume share exactly
        // the same timestamp string.
        String sTimeStamp = DateUtil.getCurTimeLong() + "";
        String language = VUtils.getLanguage(mView.mContext());
        // If a value read from stored login info is null, string concatenation below hashes it as
        // the text "null".
        String openId = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(mView.mContext()).getFilmId();
        // Selects which list resume loads: 0 loads the recommended feed, 1 loads the stored film,
        // and any other value loads no video list.
        int flag = VUtils.newInstance().getVideoInfo(mView.mContext()).getFlag();
        Log.d(TAG, "resume() flag======" + flag);

        // Hashes, in this order: openId, token, "Google", "android", machineId, timestamp and the
        // salt. For example, openId "u1", token "t1", machineId "m1" and timestamp "100" give
        // md5("u1t1Googleandroidm1100" + MD5_KEY).
        String signature = MD5Util.md5(openId + token + "Google" + "android" + machineId + sTimeStamp + MD5_KEY);
        // Differs from the general signature: it starts with filmId and leaves out token and
        // machineId. With filmId "f9" and the same values as above, it hashes
        // "f9u1Googleandroid100" + MD5_KEY.
        String signatureFilm = MD5Util.md5(filmId + openId + "Google" + "android" + sTimeStamp + MD5_KEY);

        // When the view reports isIntentPay(), both video loads are skipped, but points are still
        // requested.
        if (!mView.isIntentPay()) {
            if (flag == 0) {
                getRecommendVideo(mView.mContext(), openId, token, "android", machineId, sTimeStamp, signature, language, "Google");
            } else if (flag == 1) {   // load the stored film's list once, then reset the flag
                // Cleared before the request is sent. If the request then fails, the next resume
                // sees 0 and loads the recommended feed instead of retrying this film.
                VUtils.newInstance().getVideoInfo(mView.mContext()).setFlag(0);
                getVideoList(mView.mContext(), openId, token, "android", machineId, sTimeStamp, signatureFilm, language, "Google", filmId);
            }
        }

        // Runs on every resume, whatever isIntentPay() or flag hold, and uses the general
        // signature.
        getPoint(mView.mContext(), "android", machineId, sTimeStamp, signature, language, openId, token, "Google");
    }

    /**
     * On success, passes only resp.data to the view, not the whole bean.
     */
    @Override
    public void getPayItemList(Context context, String channel, String openid, String token, String comefrom, String machineid, String timestamp, String signature,
                               String language, String platform) {
        // Each request method here follows the same chain: compose with BaseRx.io4main(), then
        // subscribe, so the request starts as soon as this method runs.
        model.getPayItemList(context, channel, openid, token, comefrom, machineid, timestamp, signature, language, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PayListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the presenter's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PayListBean resp) {
                        String code = resp.code;
                        String msg = resp.message;
                        // "1000" is the only success code. On any other code, the server's message
                        // is forwarded to the view.
                        if (code.equals("1000")) {
                            mView.getPayItemListSuccess(resp.data);
                        } else {
                            mView.getPayItemListFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getLocalizedMessage() can return null, so view failure callbacks may
                        // receive null.
                        mView.getPayItemListFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getVideoList(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature,
                             String language, String platform, String filmId) {
        // On success, passes the whole VideoListBean to the view.
        model.getVideoList(context, openid, token, comefrom, machineid, timestamp, signature, language, platform, filmId)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<VideoListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VideoListBean resp) {
                        String code = resp.code;
                        String msg = resp.message;
                        if (code.equals("1000")) {
                            mView.getVideoListSuccess(resp);
                        } else {
                            mView.getVideoListFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only getVideoList, getRecommendVideo and getPoint log their errors
                        // before reporting them.
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getVideoListFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getRecommendVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature,
                                  String language, String platform) {
        // Called from resume when flag is 0. The result goes to the view's recommend callbacks,
        // not to the video list callbacks.
        model.getRecommendVideo(context, openid, token, comefrom, machineid, timestamp, signature, language, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<VideoListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VideoListBean resp) {
                        String code = resp.code;
                        String msg = resp.message;
                        if (code.equals("1000")) {
                            mView.getRecommendVideoSuccess(resp);
                        } else {
                            mView.getRecommendVideoFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getRecommendVideoFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * progressMS is not sent to the model. It is only echoed back to the view in recordResult,
     * together with type, collectType and the parsed sequens.
     */
    @Override
    public void record(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language,
                       String filmId, String videoId, String videoName, String filmName, double ratio, String videoUrl, String sequens, String type, String collectType,
                       String platform, String coverUrl, int progressMS) {
        model.record(context, openid, token, comefrom, machineid, timestamp, signature, language, filmId, videoId, videoName, filmName, ratio, videoUrl, sequens, type, collectType, platform, coverUrl)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<MediaRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MediaRecordBean resp) {
                        String code = resp.code;
                        String msg = resp.message;
                        if (code.equals("1000")) {
                            // Status 10 marks success and 11 marks failure. For example, sequens
                            // "3" with code "1000" yields recordResult(type, collectType, 10, msg,
                            // progressMS, 3).
                            mView.recordResult(type, collectType, 10, msg, progressMS, Integer.parseInt(sequens));
                        } else {
                            mView.recordResult(type, collectType, 11, msg, progressMS, Integer.parseInt(sequens));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error reports the same status 11 as a non-"1000" code; only
                        // the message tells the two apart. sequens is parsed here too.
                        mView.recordResult(type, collectType, 11, e.getLocalizedMessage(), progressMS, Integer.parseInt(sequens));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 连播播放下一条数据
     */
    @Override
    public void getNextVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform,
                             String videoid, String filmName, String type, String filmId) {
        // Results go to getNextVideoSuccess with the whole bean, or to getNextVideoFail with a
        // message.
        model.getNextVideo(context, openid, token, comefrom, machineid, timestamp, signature, language, platform, videoid, filmName, type, filmId)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<NextVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NextVideoBean resp) {
                        String code = resp.code;
                        String msg = resp.message;
                        if (code.equals("1000")) {
                            mView.getNextVideoSuccess(resp);
                        } else {
                            mView.getNextVideoFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getNextVideoFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void keyVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform,
                         String videoid, String filmName, String filmId) {
        model.keyVideo(context, openid, token, comefrom, machineid, timestamp, signature, language, platform, videoid, filmName, filmId)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<KeyVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(KeyVideoBean resp) {
                        String code = resp.code;
                        String msg = resp.message;
                        // Three outcomes: "1000" passes the bean to keyVideoSuccess, "3014" passes
                        // the message to keyVideoAlreadyUnlock, and any other code goes to
                        // keyVideoFail.
                        if (code.equals("1000")) {
                            mView.keyVideoSuccess(resp);
                        } else if (code.equals("3014")) {
                            mView.keyVideoAlreadyUnlock(msg);
                        } else {
                            mView.keyVideoFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.keyVideoFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        // Runs on every resume in addition to any view-triggered call.
        model.getPoint(context, comefrom, machineid, timestamp, signature, language, openid, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PointBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PointBean resp) {
                        String code = resp.code;
                        String msg = resp.message;
                        if (code.equals("1000")) {
                            mView.getPointSuccess(resp);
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

    @Override
    public void updateStatus(Context context, String pushStatus, String nextStatus, String userNickName, String comefrom, String machineid,
                             String timestamp, String signature, String language, String openid, String token, String platform, String userPicUrl) {

        // The success callback receives no data from the reply.
        model.updateStatus(context, pushStatus, nextStatus, userNickName, comefrom, machineid,
                timestamp, signature, language, openid, token, platform, userPicUrl)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<UpdateStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UpdateStatusBean resp) {
                        String code = resp.code;
                        String msg = resp.message;
                        if (code.equals("1000")) {
                            mView.updateStatusSuccess();
                        } else {
                            mView.updateStatusFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateStatusFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getGift(Context context,String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {

        // Together with getPack, the only requests here that call disLoading. A stream ends with
        // either onError or onComplete, never both, so disLoading runs once per finished request.
        // That includes a non-"1000" reply, which calls getGiftFail and then completes.
        model.getGift(context,type, comefrom, machineid,
                timestamp, signature, language, openid, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<GiftBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GiftBean resp) {
                        String code = resp.code;
                        String msg = resp.message;
                        if (code.equals("1000")) {
                            mView.getGiftSuccess(resp.data);
                        } else {
                            mView.getGiftFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading state is cleared before the view is told of the failure.
                        disLoading();
                        mView.getGiftFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }

    @Override
    public void getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type,
                        String signature, String language, String openid, String token, String platform) {

        // Passes type between timestamp and signature, matching the position VHomeM.getPack
        // expects.
        model.getPack(context,filmId, giftpackId, giftpackName, comefrom, machineid,
                timestamp, type, signature, language, openid, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<GiftExchangeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GiftExchangeBean resp) {
                        String code = resp.code;
                        String msg = resp.message;
                        if (code.equals("1000")) {
                            mView.getPackSuccess(resp);
                        } else {
                            mView.getPackFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        disLoading();
                        mView.getPackFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Also runs after a non-"1000" reply, once getPackFail has been called.
                        disLoading();
                    }
                });
    }
}
