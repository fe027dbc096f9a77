/*
 * Presenter for the film search: it calls VTheaterSearchM, subscribes to the result and reports
 * one of three outcomes to the view. model is created only in start(), so start() must run before
 * getFilmList. The subscription is registered through addDisposable, and the stream is composed
 * with BaseRx.io4main() before the view is called.
 */
package com.gd.androidshortvideo.module.search;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.theater.FilmListBean;
import com.gd.androidshortvideo.utils.BaseRx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VTheaterSearchP extends BaseMVPPresenter<VTheaterSearchC.V> implements VTheaterSearchC.P {

    private VTheaterSearchM model;

    protected VTheaterSearchP(VTheaterSearchC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VTheaterSearchM();
    }

    @Override
    public void getFilmList(Context context, String openId, String token, String platform, String comefrom, String machineid, String timestamp, String language, String pageNum, String pageSize, String searchName, String categoryId, String queryType, String signature) {
        model.getFilmList(context, openId, token, platform, comefrom, machineid, timestamp, language, pageNum, pageSize, searchName, categoryId, queryType, signature)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<FilmListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FilmListBean filmListBean) {
                        String code = filmListBean.code;
                        String msg = filmListBean.message;
                        // Code "1000" with a non-empty data list calls getFilmListSuccess, and
                        // "1000" with null or empty data calls getFilmListNoData. Any other code
                        // calls getFilmListFail with the server's message.
                        if (code.equals("1000")) {
                            if (filmListBean.data != null && filmListBean.data.size() > 0) {
                                mView.getFilmListSuccess(filmListBean.data);
                            } else {
                                mView.getFilmListNoData();
                            }
                        } else {
                            mView.getFilmListFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the stream goes to the same failure callback, using the
                        // exception's message.
                        mView.getFilmListFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
