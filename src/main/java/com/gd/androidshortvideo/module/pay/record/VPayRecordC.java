/*
 * Contract for the payment record list. The presenter fetches the first or next page through the
 * model, and reports back to the view through one of the six result callbacks.
 */
package com.gd.androidshortvideo.module.pay.record;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.pay.PayRecordBean;

import io.reactivex.Observable;

import java.util.List;

//支付 记录 列表
public interface VPayRecordC {

    interface V extends BaseMVPView {

        void getPayRecordSuccess(List<PayRecordBean.DataBean> data);

        void getPayRecordFail(String msg);

        void getPayRecordMoreSuccess(List<PayRecordBean.DataBean> data);

        void getNoMore();

        void getPayRecordNull();

        void getPayRecordNetWorkError();

        /**
         * Gives the presenter a Context without holding the activity type.
         */
        Context mContext();


    }

    interface M {

        /**
         * Unlike the presenter methods, this one takes an explicit page number, page size and
         * type. The presenter has to supply them for each page.
         */
        Observable<PayRecordBean> getPayRecordList(Context mContext, String pageNum, String pageSize, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

    }

    interface P {

        void getPayRecordList(Context mContext, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);

        /**
         * Takes the same arguments as the first load; which page to fetch is decided by the
         * presenter.
         */
        void getMorePayRecordList(Context mContext, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform);
    }
}
