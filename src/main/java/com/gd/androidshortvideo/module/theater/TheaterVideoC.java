/*
 * Lays out the player opened from the theater: the presenter sends requests for the video list,
 * the next video, unlocking, watch records, points, status, pay items and gifts to the model, each
 * answered by an Observable of a response bean, and reports the outcomes to paired view callbacks.
 * It matches VHomeC method for method, except that it has no recommended-video request and its
 * view also supplies getFilmId. The shared session fields come in a different order from method to
 * method, so calls must be checked by position.
 */
package com.gd.androidshortvideo.module.theater;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.point.UpdateStatusBean;
import com.gd.androidshortvideo.bean.user.GiftBean;
import com.gd.androidshortvideo.bean.user.GiftExchangeBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.bean.video.KeyVideoBean;
import com.gd.androidshortvideo.bean.video.MediaRecordBean;
import com.gd.androidshortvideo.bean.video.NextVideoBean;
import com.gd.androidshortvideo.bean.video.VideoListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the film player opened from the theater: view (V), presenter (P) and model (M).
 */
public interface TheaterVideoC {

    interface V extends BaseMVPView {
        Context mContext();

        void getVideoListSuccess(VideoListBean entity);

        void getVideoListFail(String message);

        /**
         * Receives flat values (type, collectType, status, msg, time, sequens) instead of the
         * MediaRecordBean that the model returns.
         */
        void recordResult(String type, String collectType, int status, String msg, int time, int sequens);

        void getNextVideoSuccess(NextVideoBean entity);

        void getNextVideoFail(String message);

        /**
         * Three unlock outcomes: the KeyVideoBean on success, a message when the video is already
         * unlocked, or a failure message.
         */
        void keyVideoSuccess(KeyVideoBean entity);

        void keyVideoAlreadyUnlock(String entity);

        void keyVideoFail(String message);

        void getPointSuccess(PointBean entity);

        void getPointFail(String message);

        /**
         * No argument: the UpdateStatusBean returned by the model is not passed to the view.
         */
        void updateStatusSuccess();

        void updateStatusFail(String message);

        /**
         * Receives the DataBean list taken out of PayListBean rather than the whole bean.
         */
        void getPayItemListSuccess(List<PayListBean.DataBean> mlist);

        void getPayItemListFail(String message);

        void getGiftSuccess(List<GiftBean.DataBean> mlist);

        void getGiftFail(String message);

        void getPackSuccess(GiftExchangeBean entity);

        void getPackFail(String message);

        boolean isIntentPay();

        /**
         * Exposes the view's film id; the home contract's view has no such method.
         */
        String getFilmId();
    }

    interface P {
        /**
         * comeFrom and machineID differ in case from the other methods' names but sit in the same
         * positions as in VHomeC.getPayItemList.
         */
        void getPayItemList(Context context, String channel, String openid, String token, String comeFrom, String machineID, String timestamp, String signature, String language, String platform);

        void getVideoList(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String filmId);

        /**
         * Accepts an int progressMS, but M.record has no such parameter, so the value is not part
         * of the model request.
         */
        void record(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String filmId, String videoId, String videoName, String filmName, double ratio, String videoUrl, String sequens, String type, String collection, String platform, String coverUrl, int progressMS);

        void getNextVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String type, String filmId);

        void keyVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String filmId);

        void getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        /**
         * Begins with pushstatus, nextstatus and nickname before the shared fields, and ends with
         * userPicUrl after platform.
         */
        void updateStatus(Context context, String pushstatus, String nextstatus, String nickname, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String userPicUrl);

        void getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        /**
         * type sits between timestamp and signature, unlike getGift, where it comes first after
         * the Context.
         */
        void getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform);
    }

    /**
     * Each method describes one server call as an Observable; it takes no view and reports nothing
     * itself.
     */
    interface M {
        Observable<PayListBean> getPayItemList(Context context, String channel, String openid, String token, String comeFrom, String machineID, String timestamp, String signature, String language, String platform);

        Observable<VideoListBean> getVideoList(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String filmId);

        /**
         * Same as P.record without progressMS.
         */
        Observable<MediaRecordBean> record(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String filmId, String videoId, String videoName, String filmName, double ratio, String videoUrl, String sequens, String type, String collection, String platform, String coverUrl);

        Observable<NextVideoBean> getNextVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String type, String filmId);

        Observable<KeyVideoBean> keyVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String filmId);

        Observable<PointBean> getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        Observable<UpdateStatusBean> updateStatus(Context context, String pushstatus, String nextstatus, String nickname, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String userPicUrl);

        Observable<GiftBean> getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        Observable<GiftExchangeBean> getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform);
    }
}
