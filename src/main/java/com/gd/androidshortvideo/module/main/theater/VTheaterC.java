/*
 * Lays out the theater tab as view, presenter and model: the view asks the presenter for a page of
 * films, the banner and the category list, the presenter calls the model's Observable for each,
 * and results come back through the view callbacks. getFilmList and getBanner take the same paging
 * and filter arguments and both yield a FilmListBean, so banner entries use the same DataBean type
 * as the film list.
 */
package com.gd.androidshortvideo.module.main.theater;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.theater.CategoryBean;
import com.gd.androidshortvideo.bean.theater.FilmListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the theater (catalogue) tab: view (V), presenter (P) and model (M).
 */
public interface VTheaterC {

    interface V extends BaseMVPView {
        Context mContext();

        void getFilmListSuccess(List<FilmListBean.DataBean> list);

        void getFilmListFail(String message);

        /**
         * The film list has a separate callback for an empty result, apart from failure; the
         * banner has no such callback.
         */
        void getFilmListNoData();

        void getBannerSuccess(List<FilmListBean.DataBean> list);

        void getBannerFail(String message);

        void getCategoryListSuccess(List<CategoryBean.DataBean> list);

        /**
         * Takes no message, unlike every other failure callback in this contract.
         */
        void getCategoryListFail();
    }

    interface P {
        void getFilmList(Context context, String openid, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature);

        void getBanner(Context context, String openid, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature);

        /**
         * The category lookup sends no openid, token or signature, only platform, comefrom,
         * machineid, timestamp and language.
         */
        void getFilmCategory(Context context, String platform, String comefrom, String machineid, String timestamp, String language);
    }

    interface M {
        Observable<FilmListBean> getFilmList(Context context, String openid, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature);

        Observable<FilmListBean> getBanner(Context context, String openid, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature);

        Observable<CategoryBean> getFilmCategory(Context context, String platform, String comefrom, String machineid, String timestamp, String language);
    }
}
