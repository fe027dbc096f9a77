/*
 * Declares the roles of the "my gift packs" list; the view receives rows, a failure, an empty list
 * or a network error through separate callbacks.
 */
package com.gd.androidshortvideo.module.gift.my_gift_fragment;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.user.GiftHistoryBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the "my gift packs" tab: view (V), presenter (P) and model (M).
 */
public interface VFragmentMyGiftPackC {

    interface V extends BaseMVPView {
        void getGiftHistorySuccess(List<GiftHistoryBean.DataBean> data);

        void getGiftHistoryFail(String message);

        void getGiftHistoryNoData();

        void getGiftHistoryNetWorkError();

        Context mContext();
    }

    interface P {
        /**
         * Unlike the collect and history contracts, pageNum and pageSize pass through P as well,
         * as the last two arguments in both P and M.
         */
        void getGiftHistory(Context context, String comefrom, String machineId, String timestamp, String signature, String language, String openId, String token, String platform, String pageNum, String pageSize);
    }

    interface M {
        Observable<GiftHistoryBean> getGiftHistory(Context context, String comefrom, String machineId, String timestamp, String signature, String language, String openId, String token, String platform, String pageNum, String pageSize);
    }
}
