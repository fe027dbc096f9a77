/*
 * Declares the contract of the points screen's view, presenter and model, tying them into one
 * loop: the presenter asks the model for Observables and reports each result to the view through
 * one of the view callbacks. Separate callbacks cover the balance, the first list page, later
 * pages, an empty result, a network error and a server-reported failure.
 */
package com.gd.androidshortvideo.module.points;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.point.PointsBean;
import com.gd.androidshortvideo.bean.user.PointBean;

import io.reactivex.Observable;

import java.util.List;

public interface VPointsC {
    interface V extends BaseMVPView {
        Context mContext();

        void getPointSuccess(PointBean output);

        void getPointFail(String message);

        /**
         * Called with a non-empty first page; getPointsListMoreSuccess carries a later page
         * instead.
         */
        void getPointsListSuccess(List<PointsBean.DataBean> output);

        void getPointsListMoreSuccess(List<PointsBean.DataBean> output);

        void getNoMore();

        void getPointsListNull();

        void getPointsListNetWorkError();

        void getPointsListFail(String message);
    }

    /**
     * Each presenter call takes the request fields already computed by the caller, signature
     * included.
     */
    interface P {
        void getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language
                , String openid, String token, String platform);

        void getPointsList(Context context, String comefrom, String machineid, String timestamp, String signature, String language
                , String openid, String token, String platform);

        void getPointsListMore(Context context, String comefrom, String machineid, String timestamp, String signature, String language
                , String openid, String token, String platform);
    }

    interface M {
        Observable<PointBean> getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language
                , String openid, String token, String platform);

        /**
         * Unlike getPoint, this call also takes the page number, page size and type, which the
         * presenter fills in itself.
         */
        Observable<PointsBean> getPointsList(Context context, String pageNum, String pageSize, String type,
                                             String comefrom, String machineid, String timestamp, String signature, String language
                , String openid, String token, String platform);
    }
}
