/*
 * Presenter for the theater video screen: it turns view requests into calls on TheaterVideoM and
 * sends each result back to the view through a success or failure callback. Every request method
 * follows one pattern: call the model, apply BaseRx.io4main(), subscribe, register the Disposable
 * with the base presenter, and then branch on the response code. The code "1000" goes to the
 * success path, every other code goes to the failure path with the server's message, and an
 * exception goes to the failure path with its localized message. The model is created in start,
 * and resume signs and sends the video-list and points requests using one shared timestamp.
 */
package com.gd.androidshortvideo.module.theater;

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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view as mView, taken from BaseMVPPresenter, and the model as its only instance field.
 * Every callback in this class reads mView when a response arrives.
 */
public class TheaterVideoP extends BaseMVPPresenter<TheaterVideoC.V> implements TheaterVideoC.P {
    private static final String TAG = "TheaterVideoP";
    // Salt appended to every request signature
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    /**
     * This field is null until start runs. Every request method dereferences it, so a request made
     * before start throws a NullPointerException.
     */
    private TheaterVideoM model;

    protected TheaterVideoP(TheaterVideoC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new TheaterVideoM();
    }

    @Override
    protected void resume() {
        super.resume();
        String machineid = VApplication.sAndroidId;
        String platform = "Google";
        String comefrom = "android";
        // The video-list request and the points request share this single timestamp. Each
        // signature below includes it, so both are computed after it is set.
        String timestamp = DateUtil.getCurTimeLong()+"";
        String language = VUtils.getLanguage(mView.mContext());
        String openid = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();
        // The video-list signature hashes the film id, openid, platform, comefrom, timestamp and
        // salt, in that order. It leaves out token and machineid. For example, with filmId "7" and
        // openid "u1", the hashed text begins "7u1Googleandroid", followed by the timestamp and
        // then the salt. Changing the order of the parts changes the digest.
        String signature_listVideo = MD5Util.md5(mView.getFilmId() + openid +platform+comefrom+timestamp+ SIGN_SALT);
        // The general signature hashes openid, token, platform, comefrom, machineid, timestamp and
        // salt. It does not include the film id. Here only getPoint uses it.
        String signature = MD5Util.md5(openid + token +platform+comefrom+machineid+timestamp+ SIGN_SALT);

        // When the view reports that it was opened for payment, resume does not reload the video
        // list. The points request below runs in both cases.
        if (!mView.isIntentPay()) {
            getVideoList(mView.mContext(), openid, token, comefrom, machineid, timestamp, signature_listVideo, language, platform, mView.getFilmId());
        }
        getPoint(mView.mContext(), comefrom, machineid, timestamp, signature, language,
                openid, token, platform);
    }

    @Override
    public void getPayItemList(Context context, String channel, String openid, String token, String comeFrom, String machineID, String timestamp, String signature, String language, String platform) {
        // The presenter does not store or sign these arguments itself. It passes them to the model
        // in the same order and only handles the response.
        model.getPayItemList(context,channel,openid,token,comeFrom,machineID,timestamp,signature,language,platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PayListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the Disposable here lets the base presenter manage the
                        // subscription together with every other request in this class.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull PayListBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        // An exact string match on "1000" is the only test for success. Any other
                        // code, such as "3014", leads here to getPayItemListFail, because this
                        // method has no special case for it.
                        if (code.equals("1000")) {
                            // Only bean.data reaches the view here. getVideoList, in contrast,
                            // passes the whole bean.
                            mView.getPayItemListSuccess(bean.data);
                        } else {
                            mView.getPayItemListFail(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // Network and parsing failures use the same failure callback as a
                        // non-success code. The view can tell them apart only by the message text.
                        mView.getPayItemListFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });    }

    @Override
    public void getVideoList(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String filmId) {
        // The same pattern is used for the episode list. Unlike the other error handlers, this one
        // sends the error to the view without logging it.
        model.getVideoList(context,openid,token,comefrom,machineid,timestamp,signature,language,platform,filmId)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<VideoListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull VideoListBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        if (code.equals("1000")) {
                            // The whole VideoListBean goes to the view, so the view reads the
                            // code, the message and the data itself.
                            mView.getVideoListSuccess(bean);
                        } else {
                            mView.getVideoListFail(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getVideoListFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });    }


    @Override
    public void record(Context context, String openid, String token,String comefrom, String machineid, String timestamp, String signature, String language, String filmId, String videoId, String videoName, String filmName, double ratio, String videoUrl, String sequens, String type, String collection, String platform, String coverUrl, final int progressMS) {
        model.record(context,openid,token,comefrom,machineid,timestamp,signature,language,filmId,videoId,videoName,filmName,ratio,videoUrl,sequens,type,collection,platform,coverUrl)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<MediaRecordBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull MediaRecordBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        // 10 = record succeeded, 11 = record failed
                        if (code.equals("1000")) {
                            // Every branch parses sequens as a decimal int. For example, a
                            // successful record with sequens "3" calls recordResult(type,
                            // collection, 10, message, progressMS, 3).
                            mView.recordResult(type,collection,10, message, progressMS, Integer.parseInt(sequens));
                        } else {
                            mView.recordResult(type,collection,11, message, progressMS, Integer.parseInt(sequens));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // A thrown error is reported with the same status 11 as a non-success
                        // server code. Here the exception's message takes the place of the server
                        // message.
                        mView.recordResult(type,collection,11, e.getLocalizedMessage(), progressMS, Integer.parseInt(sequens));
                    }

                    @Override
                    public void onComplete() {
                    }
                });    }

    @Override
    public void getNextVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String type, String filmId) {
        // This requests the next episode. The response goes to the view either as the whole bean
        // or as the server's message.
        model.getNextVideo(context,openid,token,comefrom,machineid,timestamp,signature,language,platform,videoid,filmName,type,filmId)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<NextVideoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull NextVideoBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        if (code.equals("1000")) {
                            mView.getNextVideoSuccess(bean);
                        } else {
                            mView.getNextVideoFail(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getNextVideoFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void keyVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String filmId) {
        model.keyVideo(context,openid,token,comefrom,machineid,timestamp,signature,language,platform,videoid,filmName,filmId)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<KeyVideoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull KeyVideoBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        // This is the only handler with three outcomes. "1000" means success,
                        // "3014" goes to keyVideoAlreadyUnlock with the server message, and any
                        // other code goes to keyVideoFail.
                        if (code.equals("1000")) {
                            mView.keyVideoSuccess(bean);
                        } else if(code.equals("3014")){
                            mView.keyVideoAlreadyUnlock(message);
                        }else {
                            mView.keyVideoFail(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // Transport errors always go to keyVideoFail and never to the
                        // already-unlocked path.
                        mView.keyVideoFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });    }

    @Override
    public void getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        // resume calls this on every resume. Other callers may also call it with their own
        // signature.
        model.getPoint(context,comefrom,machineid,timestamp,signature,language,openid,token,platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PointBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull PointBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        if (code.equals("1000")) {
                            mView.getPointSuccess(bean);
                        } else {
                            mView.getPointFail(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getPointFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void updateStatus(Context context, String pushstatus, String nextstatus, String nickname, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String userPicUrl) {
        model.updateStatus(context,pushstatus,nextstatus,nickname,comefrom,machineid,timestamp,signature,language,openid,token,platform,userPicUrl)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<UpdateStatusBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull UpdateStatusBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        if (code.equals("1000")) {
                            // On success the view gets no data from the response, only the notice
                            // that the update succeeded.
                            mView.updateStatusSuccess();
                        } else {
                            mView.updateStatusFail(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.updateStatusFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        // The gift requests are the only ones in this class that call disLoading, the base
        // presenter's method.
        model.getGift(context,type,comefrom,machineid,timestamp,signature,language,openid,token,platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<GiftBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull GiftBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        if (code.equals("1000")) {
                            // Only bean.data reaches the view on success.
                            mView.getGiftSuccess(bean.data);
                        } else {
                            mView.getGiftFail(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // disLoading runs in onError and onComplete, but not in onNext. An
                        // Observable ends with exactly one of these two, so it runs once for each
                        // request that terminates, whether the request failed or succeeded.
                        disLoading();
                        mView.getGiftFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });    }

    @Override
    public void getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform) {
        // The arguments go to the model in its own order, with type between timestamp and
        // signature. A caller must keep that order, because the compiler will not catch swapped
        // Strings.
        model.getPack(context,filmId,giftpackId,giftpackName,comefrom,machineid,timestamp,type,signature,language,openid,token,platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<GiftExchangeBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull GiftExchangeBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        if (code.equals("1000")) {
                            // The whole GiftExchangeBean goes to the view. Any non-success code
                            // goes to getPackFail with the server message.
                            mView.getPackSuccess(bean);
                        } else {
                            mView.getPackFail(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // This step is the same as in getGift. disLoading runs before the failure
                        // callback, and onComplete runs it again on the success path.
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
