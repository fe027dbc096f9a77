/*
 * Declares the three roles behind the player for a film reached from history or collect: V is the
 * screen, P takes each request with its signed request fields, and M returns each call as an
 * RxJava Observable of a response bean. Each of the nine P methods has a same-named M method with
 * nearly the same arguments. The view gets each outcome through a Success/Fail pair of callbacks,
 * and keyVideo has a third outcome for an episode that is already unlocked. The view also supplies
 * values of its own: getFilmId, isIntentPay and mContext.
 */
package com.gd.androidshortvideo.module.video;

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
 * Contract for the film player opened from history or collect: view (V), presenter (P) and model (M).
 */
public interface HistoryOrCollectVideoC {

    /**
     * The Fail callbacks take only a message string, so a failed request brings no partial data
     * back to the screen.
     */
    interface V extends BaseMVPView {
        void getVideoListSuccess(VideoListBean videoListBean);

        void getVideoListFail(String msg);

        /**
         * Unlike the other results, the record outcome arrives as separate values rather than as
         * the MediaRecordBean that the model emits: type, collect type, a state code, a message,
         * the progress and the episode sequence.
         */
        void recordResult(String type, String collectType, int state, String msg, int progress, int sequens);

        void getNextVideoSuccess(NextVideoBean nextVideoBean);

        void getNextVideoFail(String msg);

        /**
         * keyVideo has three outcomes: unlocked now (with the bean), already unlocked (a message
         * only) and failed.
         */
        void keyVideoSuccess(KeyVideoBean keyVideoBean);

        void keyVideoAlreadyUnlock(String msg);

        void keyVideoFail(String msg);

        void getPointSuccess(PointBean pointBean);

        void getPointFail(String msg);

        void updateStatusSuccess();

        void updateStatusFail(String msg);

        /**
         * The view gets only the DataBean list, not the PayListBean that M.getPayItemList emits.
         */
        void getPayItemListSuccess(List<PayListBean.DataBean> list);

        void getPayItemListFail(String msg);

        void getGiftSuccess(List<GiftBean.DataBean> list);

        void getGiftFail(String msg);

        void getPackSuccess(GiftExchangeBean bean);

        void getPackFail(String msg);

        /**
         * isIntentPay, getFilmId and mContext are read from the view rather than pushed to it; the
         * film id is a String, like every id in these signatures.
         */
        boolean isIntentPay();

        String getFilmId();

        Context mContext();
    }

    /**
     * All arguments are Strings except the Context, ratio and progressMS, and their order varies
     * between methods. For example, getVideoList starts with openid and token, while getPoint puts
     * them after language, so a swapped pair still compiles.
     */
    interface P {
        void getPayItemList(Context context, String channel, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform);

        void getVideoList(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String filmId);

        /**
         * record is the only P method whose argument list differs from its M counterpart: it also
         * takes progressMS, and M.record has no parameter for it.
         */
        void record(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String filmId, String videoId, String videoName, String filmName, double ratio, String videoUrl, String sequen, String type, String collectType, String platform, String coverUrl, int progressMS);

        void getNextVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoId, String filmName, String type, String filmId);

        void keyVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoId, String filmName, String filmId);

        void getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        void updateStatus(Context context, String pushStatus, String nextStatus, String userNickName, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String userPicUrl);

        void getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        /**
         * getPack puts type between timestamp and signature, while getGift takes type right after
         * the Context.
         */
        void getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform);
    }

    /**
     * Each method hands back the whole response bean as an Observable; splitting it into the
     * view's success and fail callbacks is left to whoever subscribes.
     */
    interface M {
        Observable<PayListBean> getPayItemList(Context context, String channel, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform);

        Observable<VideoListBean> getVideoList(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String filmId);

        Observable<MediaRecordBean> record(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String filmId, String videoId, String videoName, String filmName, double ratio, String videoUrl, String sequen, String type, String collectType, String platform, String coverUrl);

        Observable<NextVideoBean> getNextVideo(Context context, String openId, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String type, String filmId);

        Observable<KeyVideoBean> keyVideo(Context context, String openId, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String filmId);

        Observable<PointBean> getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        Observable<UpdateStatusBean> updateStatus(Context context, String pushStatus, String nextStatus, String userNickName, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String userPicUrl);

        Observable<GiftBean> getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        Observable<GiftExchangeBean> getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform);
    }
}
