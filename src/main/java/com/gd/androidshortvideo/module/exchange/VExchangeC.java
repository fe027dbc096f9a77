/*
 * Declares the roles for the addPoints request, which sends a code as giftPackNum.
 */
package com.gd.androidshortvideo.module.exchange;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.point.AddPointsBean;

import io.reactivex.Observable;

/**
 * Contract for the code exchange screen: view (V), presenter (P) and model (M).
 */
public interface VExchangeC {

    interface V extends BaseMVPView {
        /**
         * The view gets only a message string on success, not the AddPointsBean the model returns,
         * so a presenter has to pick the text out of the bean.
         */
        void addPointsSuccess(String message);

        void addPointsFail(String message);

        Context mContext();
    }

    interface P {
        void addPoints(Context context, String openId, String token, String comeFrom, String machineId, String timestamp, String signature, String language, String giftPackNum, String platform);
    }

    interface M {
        Observable<AddPointsBean> addPoints(Context context, String openId, String token, String comeFrom, String machineId, String timestamp, String signature, String language, String giftPackNum, String platform);
    }
}
