/*
 * Declares the view and presenter of the gift pack tab: one call loads the gift list, another
 * claims one pack.
 */
package com.gd.androidshortvideo.module.gift.gift_fragment;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.user.GiftBean;
import com.gd.androidshortvideo.bean.user.GiftExchangeBean;

import java.util.List;

/**
 * Contract for the "gift packs" tab: view (V) and presenter (P); the model is the home feed's VHomeM.
 */
public interface VFragmentGiftPackC {

    interface V extends BaseMVPView {
        void getGiftSuccess(List<GiftBean.DataBean> data);

        void getGiftFail(String message);

        void getGiftNoData();

        void getGiftNetWorkError();

        /**
         * Unlike the list callbacks, getPackSuccess receives the whole GiftExchangeBean, and the
         * fragment reads data.giftpackNum from it.
         */
        void getPackSuccess(GiftExchangeBean giftExchangeBean);

        void getPackFail(String message);

        Context mContext();
    }

    interface P {
        void getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        /**
         * In getPack, comefrom comes before machineid and type after timestamp, so callers must
         * keep this order when passing the positional strings.
         */
        void getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform);
    }
}
