package com.gd.androidshortvideo.module.pay;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.user.PointBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Declares the model, view and presenter contracts for the pay screen. The presenter calls the
 * model's two `Observable` requests and reports each outcome through the view's success or fail
 * callback. The two requests take their arguments in different orders: in `getPayItemList`,
 * `openId` and `token` come early, while in `getPoint` they come after `language`. Positional
 * calls must therefore match each signature exactly.
 */
public interface VPayActivityC {

    interface M {
        Observable<PayListBean> getPayItemList(Context context, String channel, String openId, String token,
                                               String comeFrom, String machineId, String timestamp, String signature, String language,String platform);

        Observable<PointBean> getPoint(Context context, String comeFrom, String machineId, String timestamp,
                                       String signature, String language,String openId,String token,String platform);
    }

    interface V extends BaseMVPView {
        /**
         * Gives the presenter a `Context` for preferences, language and network calls without
         * holding the activity type.
         */
        Context mContext();

        void getPayItemListSuccess(List<PayListBean.DataBean> list);

        void getPayItemListFail(String msg);

        void getPointSuccess(PointBean point);

        void getPointFail(String msg);
    }

    interface P {
        void getPayItemList(Context context, String channel, String openId, String token,
                            String comeFrom, String machineId, String timestamp, String signature, String language,String platform);

        void getPoint(Context context, String comeFrom, String machineId, String timestamp,
                                       String signature, String language,String openId,String token,String platform);
    }

}
