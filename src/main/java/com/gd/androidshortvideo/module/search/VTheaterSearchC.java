/*
 * Lays out the search screen: the view hands a search request to the presenter, the model returns
 * a FilmListBean Observable, and the result reaches the view as a DataBean list, a failure message
 * or a no-data signal.
 */
package com.gd.androidshortvideo.module.search;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.theater.FilmListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the theater search screen: view (V), presenter (P) and model (M).
 */
public interface VTheaterSearchC {

    interface V extends BaseMVPView {
        Context mContext();

        void getFilmListSuccess(List<FilmListBean.DataBean> dataBean);

        void getFilmListFail(String msg);

        void getFilmListNoData();
    }

    interface P {
        /**
         * Same parameters, in the same order, as VTheaterC.getFilmList.
         */
        void getFilmList(Context context, String openId, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature);
    }

    interface M {
        Observable<FilmListBean> getFilmList(Context context, String openId, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature);
    }
}
