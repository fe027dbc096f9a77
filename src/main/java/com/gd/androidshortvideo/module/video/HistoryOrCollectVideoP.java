/*
 * Drives the network calls of the history/collect video screen. Each public method forwards its
 * arguments to the model created in start(), composes the Observable with BaseRx.io4main(), and
 * subscribes an Observer that hands its Disposable to addDisposable and routes the outcome to a
 * view callback. Most methods send response code "1000" to a success callback and anything else to
 * a fail callback. keyVideo adds a third branch, and record reports every outcome through one
 * callback. resume() gathers the shared login and device values, derives two MD5 signatures from
 * one timestamp and fires the initial queries.
 */
package com.gd.androidshortvideo.module.video;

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
 * Presenter for the contract's V role. The view (mView) supplies the context, film id and login
 * state and receives every result.
 */
public class HistoryOrCollectVideoP extends BaseMVPPresenter<HistoryOrCollectVideoC.V> implements HistoryOrCollectVideoC.P {

    private static final String TAG = "HistoryOrCollectVideoP";
    /**
     * Stays null until start() runs. Every request method dereferences it, so start() must come
     * before any request.
     */
    private HistoryOrCollectVideoM model;

    protected HistoryOrCollectVideoP(HistoryOrCollectVideoC.V view) {
        super(view);
    }

    /**
     * Creates the stateless model used by every request method.
     */
    @Override
    protected void start() {
        this.model = new HistoryOrCollectVideoM();
    }

    /**
     * Runs the initial queries each time the presenter resumes. super.resume() runs first, then
     * the shared parameters are gathered once.
     */
    @Override
    protected void resume() {
        super.resume();

        String machineId = VApplication.sAndroidId;
        // The current time value is turned into its decimal text; for example, 12345 becomes
        // "12345". The same string goes into both signatures and both request bodies.
        String timestamp = DateUtil.getCurTimeLong()+"";
        String language = VUtils.getLanguage(mView.mContext());
        // Login info is read from the view's context separately for openid and token. A null
        // openid or token is concatenated as the text "null" in the signatures below rather than
        // failing.
        String openid = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();
        // Video-list signature: the MD5 of filmId, openid, a fixed literal, the timestamp and a
        // fixed salt, joined in that order with no separators. For example, filmId "F1", openid
        // "u" and timestamp "12345" hash "F1u" + literal + "12345" + salt, and changing any part
        // or its order changes the hash.
        String videoSignature = MD5Util.md5(mView.getFilmId() + openid +"Googleandroid" +timestamp+"SIGNATURE_SALT_PLACEHOLDER");
        // Point signature: a different field set (openid, token, literal, machineId, timestamp,
        // salt) hashed the same way. That is why the video signature cannot be reused for the
        // point query.
        String pointSignature = MD5Util.md5(openid+token+"Googleandroid"+machineId+timestamp+"SIGNATURE_SALT_PLACEHOLDER");

        // When isIntentPay() is true the video list is not requested on this resume. The point
        // query below runs in both cases.
        if (!mView.isIntentPay()){
            // comefrom "android" and platform "Google" are passed as literals, matching the values
            // used in getPoint below.
            getVideoList(mView.mContext(), openid, token, "android", machineId, timestamp, videoSignature, language, "Google", mView.getFilmId());
        }
        getPoint(mView.mContext(), "android", machineId, timestamp, pointSignature, language, openid, token, "Google");
    }


    /**
     * Fetches pay items. On success only payListBean.data reaches the view, not the whole bean.
     */
    @Override
    public void getPayItemList(Context context, String channel, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language,String platform) {
        model.getPayItemList(context, channel, openid, token, comefrom, machineid, timestamp, signature, language,platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PayListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter. Each observer in
                        // this class does the same in onSubscribe.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PayListBean payListBean) {
                        String code = payListBean.code;
                        String message = payListBean.message;
                        // Only the exact code "1000" counts as success. Any other code sends the
                        // server's message to the fail callback.
                        if(code.equals("1000")){
                            mView.getPayItemListSuccess(payListBean.data);
                        }else {
                            mView.getPayItemListFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // Stream errors reuse the same fail callback. getLocalizedMessage() can
                        // return null when the throwable carries no message, so the view may
                        // receive null.
                        mView.getPayItemListFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the film's video list. Unlike getPayItemList, the whole VideoListBean is passed to
     * the view on success.
     */
    @Override
    public void getVideoList(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform,String filmId) {
        model.getVideoList(context, openid, token, comefrom, machineid, timestamp, signature, language, platform, filmId)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<VideoListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VideoListBean videoListBean) {
                        String code = videoListBean.code;
                        String message = videoListBean.message;
                        if (code.equals("1000")){
                            mView.getVideoListSuccess(videoListBean);
                        }else {
                            mView.getVideoListFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getVideoListFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a media record and reports the result to the view with code 10 (success) or 11 (failure).
     */
    @Override
    public void record(Context context, String openid, String token, String comefrom, String machineid, String timestamp,
                       String signature, String language, String filmId, String videoId, String videoName,String filmName, double ratio,
                       String videoUrl, String sequen, String type, String collectType, String platform, String coverUrl,int progressMS) {
        // progressMS is not part of the request. The observer captures it and hands it back with
        // type, collectType and sequen parsed to an int (for example, "7" becomes 7), so the view
        // can tell which record call finished.
        model.record(context, openid, token, comefrom, machineid, timestamp, signature, language,
                filmId, videoId, videoName, filmName, ratio, videoUrl, sequen, type, collectType, platform, coverUrl)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<MediaRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MediaRecordBean mediaRecordBean) {
                        String code = mediaRecordBean.code;
                        String message = mediaRecordBean.message;
                        if (code.equals("1000")){
                            mView.recordResult(type,collectType,10, message,progressMS,Integer.parseInt(sequen));
                        }else {
                            mView.recordResult(type,collectType,11, message,progressMS,Integer.parseInt(sequen));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // A stream error also reports status 11, with the throwable's message in
                        // place of the server's.
                        mView.recordResult(type,collectType,11, e.getLocalizedMessage(),progressMS,Integer.parseInt(sequen));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for the next video. On success the full NextVideoBean is passed to getNextVideoSuccess.
     */
    @Override
    public void getNextVideo(Context context, String openid, String token,
                             String comefrom, String machineid, String timestamp,
                             String signature, String language, String platform,
                             String videoId, String filmName,
                             String type, String filmId) {
        model.getNextVideo(context, openid, token, comefrom, machineid, timestamp, signature,
                language, platform,  videoId, filmName ,type, filmId)
        .compose(BaseRx.io4main())
        .subscribe(new Observer<NextVideoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(NextVideoBean nextVideoBean) {
                String code = nextVideoBean.code;
                String message = nextVideoBean.message;
                if (code.equals("1000")){
                    mView.getNextVideoSuccess(nextVideoBean);
                }else {
                    mView.getNextVideoFail(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError() called with: e = [" + e + "]");
                mView.getNextVideoFail(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the keyVideo request and splits the response three ways: success, already unlocked, or
     * failure.
     */
    @Override
    public void keyVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp,
                         String signature, String language, String platform, String videoId, String filmName, String filmId) {
        model.keyVideo(context,  openid,  token,  comefrom,  machineid,  timestamp,
                signature,  language,  platform,  videoId,  filmName,  filmId)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<KeyVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(KeyVideoBean keyVideoBean) {
                        String code = keyVideoBean.code;
                        String message = keyVideoBean.message;
                        if (code.equals("1000")){
                            mView.keyVideoSuccess(keyVideoBean);
                        }else if(code.equals("3014")){
                            mView.keyVideoAlreadyUnlock(message);
                        }else {
                            mView.keyVideoFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.keyVideoFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches points, the query resume() issues on every resume. The full PointBean goes to the
     * view on success.
     */
    @Override
    public void getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token,String platform) {
        model.getPoint(context, comefrom, machineid, timestamp, signature, language, openid, token, platform)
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
                        if (code.equals("1000")){
                            mView.getPointSuccess(pointBean);
                        }else {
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

    /**
     * Updates user status fields. The success callback takes no arguments, so nothing from the
     * response body reaches the view except the message on failure.
     */
    @Override
    public void updateStatus(Context context, String pushStatus, String nextStatus, String userNickName, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String userPicUrl) {
        model.updateStatus(context, pushStatus, nextStatus, userNickName, comefrom, machineid, timestamp, signature, language, openid, token, platform, userPicUrl)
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
                        if (code.equals("1000")){
                            mView.updateStatusSuccess();
                        }else {
                            mView.updateStatusFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.updateStatusFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches gifts by type and passes giftBean.data to the view on success. This method and
     * getPack are the only ones here that call disLoading().
     */
    @Override
    public void getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token,String platform) {
        model.getGift(context, type, comefrom, machineid, timestamp, signature, language, openid,  token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<GiftBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GiftBean giftBean) {
                        String code = giftBean.code;
                        String message = giftBean.message;
                        if (code.equals("1000")){
                            mView.getGiftSuccess(giftBean.data);
                        }else {
                            mView.getGiftFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // disLoading() runs before the fail callback, so the view's failure
                        // handling sees the loading state already cleared.
                        disLoading();
                        mView.getGiftFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Completion also clears loading. Loading is therefore cleared on either
                        // terminal path, while onNext leaves it alone.
                        disLoading();
                    }
                });
    }

    /**
     * Exchanges a gift pack. It forwards arguments in the model's order, with type after
     * timestamp, and clears loading on error and on completion, as getGift does.
     */
    @Override
    public void getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token,String platform) {
        model.getPack(context, filmId, giftpackId, giftpackName, comefrom, machineid, timestamp, type, signature, language, openid, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<GiftExchangeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GiftExchangeBean giftExchangeBean) {
                        String code = giftExchangeBean.code;
                        String message = giftExchangeBean.message;
                        if (code.equals("1000")){
                            mView.getPackSuccess(giftExchangeBean);
                        }else {
                            mView.getPackFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        disLoading();
                        mView.getPackFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }
}
