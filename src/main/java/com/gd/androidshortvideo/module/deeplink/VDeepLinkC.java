/*
 * Declares the roles for loading a video list from a deep link, keyed by filmId.
 */
package com.gd.androidshortvideo.module.deeplink;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.video.VideoListBean;

import io.reactivex.Observable;

/**
 * Contract for the deep link entry: view (V), presenter (P) and model (M).
 */
public interface VDeepLinkC {

    interface V extends BaseMVPView {
        void getVideoListSuccess(VideoListBean data);

        void getVideoListFail(String message);

        Context mContext();
    }

    interface P {
        /**
         * P and M take the same ten arguments in the same order, so a presenter can pass them
         * straight to the model; filmId comes last in both.
         */
        void getVideoList(Context context, String openId, String token, String comeFrom, String machineId, String timestamp, String signature, String language, String platform, String filmId);
    }

    interface M {
        Observable<VideoListBean> getVideoList(Context context, String openId, String token, String comeFrom, String machineId, String timestamp, String signature, String language, String platform, String filmId);
    }
}
