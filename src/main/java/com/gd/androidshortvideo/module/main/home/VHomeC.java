/*
 * Lays out the home feed as view, presenter and model: the presenter takes request arguments,
 * calls the matching model method, which returns an RxJava Observable of a response bean, and
 * reports each outcome to paired success and failure callbacks on the view. Besides video lists
 * and the next video, the contract covers watch records, video unlocking, points, status updates,
 * the pay item list and gift packs. Most requests repeat the same session and signing fields
 * (openid, token, comefrom, machineid, timestamp, signature, language, platform), but in a
 * different order from method to method, so arguments must be matched by position with care.
 */
package com.gd.androidshortvideo.module.main.home;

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
 * Contract for the home feed: view (V), presenter (P) and model (M).
 */
public interface VHomeC {

    /**
     * Callbacks the presenter uses to report results; the failure methods receive a message string
     * instead of the response bean.
     */
    interface V extends BaseMVPView {
        void getVideoListSuccess(VideoListBean videoListBean);

        void getVideoListFail(String msg);

        void getRecommendVideoSuccess(VideoListBean videoListBean);

        void getRecommendVideoFail(String msg);

        /**
         * Receives flat values (action, operateResult, resultCode, msg, progress, sequence) rather
         * than the MediaRecordBean that the model returns.
         */
        void recordResult(String action, String operateResult, int resultCode, String msg, int progress, int sequence);

        void getNextVideoSuccess(NextVideoBean nextVideoBean);

        void getNextVideoFail(String msg);

        /**
         * Unlocking has three outcomes: unlocked now, with the KeyVideoBean; already unlocked,
         * with a message; or failed, with a message.
         */
        void keyVideoSuccess(KeyVideoBean keyVideoBean);

        void keyVideoAlreadyUnlock(String msg);

        void keyVideoFail(String msg);

        void getPointSuccess(PointBean pointBean);

        void getPointFail(String msg);

        /**
         * Takes no argument, although the model returns an UpdateStatusBean, so the view only
         * learns that the update went through.
         */
        void updateStatusSuccess();

        void updateStatusFail(String msg);

        /**
         * Receives the DataBean list taken out of PayListBean, not the whole response.
         */
        void getPayItemListSuccess(List<PayListBean.DataBean> list);

        void getPayItemListFail(String msg);

        void getGiftSuccess(List<GiftBean.DataBean> data);

        void getGiftFail(String msg);

        void getPackSuccess(GiftExchangeBean giftExchangeBean);

        void getPackFail(String msg);

        boolean isIntentPay();

        Context mContext();
    }

    /**
     * Entry points for the view; each returns nothing and answers later through V.
     */
    interface P {
        void getPayItemList(Context context, String channel, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform);

        void getVideoList(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String filmId);

        void getRecommendVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform);

        /**
         * The only request with a double ratio and an int progressMS; M.record has no progressMS
         * parameter, so that value is not part of the model request.
         */
        void record(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String filmId, String videoId, String videoName, String filmName, double ratio, String videoUrl, String sequens, String type, String collectType, String platform, String coverUrl, int progressMS);

        void getNextVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String type, String filmId);

        /**
         * Same leading fields as getNextVideo, but with no type argument.
         */
        void keyVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String filmId);

        /**
         * Starts with comefrom rather than openid; openid and token come after language here,
         * unlike in the video requests.
         */
        void getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        void updateStatus(Context context, String pushStatus, String nextStatus, String userNickName, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String userPicUrl);

        void getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        void getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform);
    }

    /**
     * Data layer: each method describes one server call as an Observable of its response bean and
     * leaves all view updates to the presenter.
     */
    interface M {
        Observable<PayListBean> getPayItemList(Context context, String channel, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform);

        Observable<VideoListBean> getVideoList(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String filmId);

        Observable<VideoListBean> getRecommendVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform);

        /**
         * Matches P.record parameter for parameter, except that progressMS is dropped.
         */
        Observable<MediaRecordBean> record(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String filmId, String videoId, String videoName, String filmName, double ratio, String videoUrl, String sequens, String type, String collectType, String platform, String coverUrl);

        Observable<NextVideoBean> getNextVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String type, String filmId);

        Observable<KeyVideoBean> keyVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String filmId);

        Observable<PointBean> getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        Observable<UpdateStatusBean> updateStatus(Context context, String pushStatus, String nextStatus, String userNickName, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String userPicUrl);

        Observable<GiftBean> getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        /**
         * type sits between timestamp and signature, a position no other request in this contract
         * uses.
         */
        Observable<GiftExchangeBean> getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform);
    }
}
