/*
 * Declares the roles of the watch history list, with view callbacks for a first page, a further
 * page, the end of the list, no data and a network error.
 */
package com.gd.androidshortvideo.module.history;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.user.RecordBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the watch history list: view (V), presenter (P) and model (M).
 */
public interface VHistoryC {

    interface V extends BaseMVPView {
        Context mContext();

        void getHistoryListSuccess(List<RecordBean.DataBean> list);

        void getHistoryListFail(String msg);

        void getHistoryListMoreSuccess(List<RecordBean.DataBean> list);

        void getNoMore();

        void getHistoryListNoData();

        void getHistoryNetWorkError();
    }

    interface P {
        void getHistoryList(Context context, String type, String comefrom, String machineId, String timestamp, String signature, String language, String openId, String token, String platform);

        /**
         * getHistoryListMore takes the same arguments as getHistoryList; nothing in them says
         * which page to load.
         */
        void getHistoryListMore(Context context, String type, String comefrom, String machineId, String timestamp, String signature, String language, String openId, String token, String platform);
    }

    interface M {
        /**
         * M puts pageNum and pageSize after type, and P's methods lack both, so a presenter has to
         * add them when forwarding; the other arguments follow P's order.
         */
        Observable<RecordBean> getHistoryList(Context context, String type, String pageNum, String pageSize, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);
    }
}
