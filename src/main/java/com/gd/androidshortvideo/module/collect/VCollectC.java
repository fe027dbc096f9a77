/*
 * Declares the view, presenter and model roles for the favourites list, with separate view
 * callbacks for a first page, a further page, the end of the list, an empty result and a network
 * error.
 */
package com.gd.androidshortvideo.module.collect;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.user.RecordBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the collect (favourites) list: view (V), presenter (P) and model (M).
 */
public interface VCollectC {

    interface V extends BaseMVPView {
        void getCollectListSuccess(List<RecordBean.DataBean> list);

        void getCollectListFail(String msg);

        void getCollectListMoreSuccess(List<RecordBean.DataBean> list);

        void getNoMore();

        void getCollectListNoData();

        void getCollectListNetWorkError();

        Context mContext();
    }

    interface P {
        /**
         * Neither presenter call takes pageNum or pageSize, while the model's getCollectList does,
         * so an implementation of P has to supply the page when it calls M.
         */
        void getCollectList(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openId, String token, String platform);

        void getCollectListMore(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openId, String token, String platform);
    }

    interface M {
        Observable<RecordBean> getCollectList(Context context, String type, String pageNum, String pageSize, String comefrom, String machineid, String timestamp, String signature, String language, String openId, String token, String platform);
    }
}
