/*
 * Loads the theater screen's data and turns each response into a view callback. start creates the
 * VTheaterM model and at once fires the category and banner requests with one shared timestamp;
 * the film request follows from the view once categories arrive or fail. Each request is
 * subscribed through BaseRx.io4main and registered with addDisposable. A response counts as a
 * success only when its code is "1000", and other codes or stream errors go to the matching fail
 * callback.
 */
package com.gd.androidshortvideo.module.main.theater;

import android.content.Context;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.theater.CategoryBean;
import com.gd.androidshortvideo.bean.theater.FilmListBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VTheaterP extends BaseMVPPresenter<VTheaterC.V> implements VTheaterC.P {
    /**
     * Set in start; every request method reads it, so none may run before start.
     */
    private VTheaterM model;

    protected VTheaterP(VTheaterC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VTheaterM();

        String openid = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();
        String platform = "Google";
        String comefrom = "android";
        String machineid = VApplication.sAndroidId;
        String timestamp = DateUtil.getCurTimeLong() + "";
        // The hash joins openid, token, platform, comefrom, machine id and timestamp, then a fixed
        // suffix, the same way the view signs its film requests.
        String signature = MD5Util.md5(openid + token + platform + comefrom + machineid + timestamp + "SIGNATURE_KEY_PLACEHOLDER");
        String language = VUtils.getLanguage(mView.mContext());

        // The category request needs no login or signature; whether it succeeds or fails, the view
        // itself then asks for films.
        getFilmCategory(mView.mContext(), platform, comefrom, machineid, timestamp, language);

        // Banners come from the film-list service, told apart by queryType "2", with no category
        // filter and no search text.
        getBanner(mView.mContext(), openid, token, platform, comefrom, machineid, timestamp, language, "1", "999", "", "", "2", signature);
    }

    @Override
    public void getFilmList(Context context, String openid, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature) {
        model.getFilmList(context, openid, token, platform, comefrom, machineid, timestamp, language, pageNum, pageSize, searchName, categoryId, queryType, signature)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<FilmListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FilmListBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        // There are three outcomes. Code "1000" with at least one film goes to
                        // getFilmListSuccess, code "1000" with null or empty data goes to
                        // getFilmListNoData, and any other code goes to getFilmListFail with the
                        // server's message.
                        if (code.equals("1000")) {
                            if (bean.data != null && bean.data.size()>0) {
                                mView.getFilmListSuccess(bean.data);
                            } else {
                                mView.getFilmListNoData();
                            }
                        } else {
                            mView.getFilmListFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures reuse getFilmListFail, so the view shows
                        // the exception's localized message the same way as a server message.
                        mView.getFilmListFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getBanner(Context context, String openid, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature) {
        model.getBanner(context, openid, token, platform, comefrom, machineid, timestamp, language, pageNum, pageSize, searchName, categoryId, queryType, signature)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<FilmListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FilmListBean bean) {
                        String code = bean.code;
                        String message = bean.message;
                        // Unlike the film list, there is no empty check here: bean.data goes to
                        // getBannerSuccess as received.
                        if (code.equals("1000")) {
                            mView.getBannerSuccess(bean.data);
                        } else {
                            mView.getBannerFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getBannerFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getFilmCategory(Context context, String platform, String comefrom, String machineid, String timestamp, String language) {
        model.getFilmCategory(context, platform, comefrom, machineid, timestamp, language)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<CategoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CategoryBean bean) {
                        // Only the code is read; the view's fail callback takes no message, so a
                        // rejected category request looks the same as a network error.
                        String code = bean.code;
                        if (code.equals("1000")) {
                            mView.getCategoryListSuccess(bean.data);
                        } else {
                            mView.getCategoryListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In both failure cases the view falls back to loading films for its
                        // default category.
                        mView.getCategoryListFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
