/*
 * Loads the user's points balance and a paged list of points records, and passes each outcome to
 * the view. On every resume it reads the device id, login openid and token, and builds MD5
 * signatures over them with a shared timestamp. It then fires the balance request and the
 * first-page request. Results are moved to the main thread, each subscription is registered
 * through addDisposable, and a server code of "1000" counts as success. Paging state lives in
 * pageCount, which the first-page and load-more calls share.
 */
package com.gd.androidshortvideo.module.points;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.point.PointsBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VPointsP extends BaseMVPPresenter<VPointsC.V> implements VPointsC.P {
    private static final String TAG = "VPointsP";
    private VPointsM model;
    /**
     * This is the page of the list that was last requested. A refresh resets it to 1, and each
     * load-more raises it by one before sending and takes it back if that page fails.
     */
    private int pageCount;

    /**
     * The view is handed to the base presenter, which exposes it as mView; the model is created in
     * start, not here.
     */
    protected VPointsP(VPointsC.V mView) {
        super(mView);
    }

    @Override
    protected void start() {
        // Every request goes through model, so start must have run before resume or either load
        // method, otherwise model is null.
        model = new VPointsM();
    }

    @Override
    protected void resume() {
        super.resume();
        String machineid = VApplication.sAndroidId;
        // One timestamp serves both signatures and both requests, so each signature is computed
        // over the value its request sends.
        String timestamp = DateUtil.getCurTimeLong() + "";
        String language = VUtils.getLanguage(mView.mContext());
        String openid = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();
        // The balance signature hashes openid, token, a fixed string, machineid, timestamp and a
        // key in that order; changing the order or any part yields a different hash.
        String signature = MD5Util.md5(openid + token + "Googleandroid" + machineid + timestamp + "YOUR_SIGN_KEY");
        // The list signature has a different layout: a leading 0, then openid, the fixed string,
        // timestamp and the key, with no token or machineid.
        String signature_list = MD5Util.md5(0 + openid + "Googleandroid" + timestamp + "YOUR_SIGN_KEY");
        getPoint(mView.mContext(), "android", machineid, timestamp, signature, language, openid, token, "Google");
        // Both requests start together and their results may arrive in either order; the list
        // request also resets paging to the first page.
        getPointsList(mView.mContext(), "android", machineid, timestamp, signature_list, language, openid, token, "Google");
    }

    @Override
    public void getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language
            , String openid, String token, String platform) {
        model.getPoint(context, comefrom, machineid, timestamp, signature, language, openid, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PointBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PointBean output) {
                        String code = output.code;
                        String message = output.message;
                        // Any code other than "1000" counts as failure, and the server's message
                        // goes to the view.
                        if (code.equals("1000")) {
                            mView.getPointSuccess(output);
                        } else {
                            mView.getPointFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // Errors raised by the stream reach the view the same way as server
                        // failures, through getPointFail with the exception's message.
                        mView.getPointFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPointsList(Context context, String comefrom, String machineid, String timestamp, String signature, String language
            , String openid, String token, String platform) {
        // The loading indicator is hidden only in onComplete or onError, never in onNext; RxJava
        // delivers exactly one of those two, so it is hidden once per request.
        showLoading();
        // A refresh always starts again from page 1, whatever load-more had reached; the request
        // asks for 10 records of type "0".
        pageCount = 1;
        model.getPointsList(context, pageCount + "", "10", "0", comefrom, machineid, timestamp, signature, language, openid, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PointsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PointsBean output) {
                        String code = output.code;
                        String message = output.message;
                        if (code.equals("1000")) {
                            // A success with a null or empty data list is reported as an empty
                            // list, not as a failure.
                            if (output.data != null
                                    && output.data.size() > 0) {
                                mView.getPointsListSuccess(output.data);
                            } else {
                                mView.getPointsListNull();
                            }
                        } else {
                            mView.getPointsListFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        disLoading();
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getPointsListNetWorkError();
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }

    @Override
    public void getPointsListMore(Context context, String comefrom, String machineid, String timestamp, String signature, String language
            , String openid, String token, String platform) {
        showLoading();
        // The counter is raised before the result is known. A failed page takes it back, so the
        // next load-more asks for that page again; an empty page still advances it.
        pageCount++;
        model.getPointsList(context, pageCount + "", "10", "0", comefrom, machineid, timestamp, signature, language, openid, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<PointsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PointsBean output) {
                        String code = output.code;
                        String message = output.message;
                        if (code.equals("1000")) {
                            // On a later page, an empty result is reported through getNoMore
                            // instead of getPointsListNull.
                            if (output.data != null
                                    && output.data.size() > 0) {
                                mView.getPointsListMoreSuccess(output.data);
                            } else {
                                mView.getNoMore();
                            }
                        } else {
                            // For example, with pageCount at 1 after a refresh, load-more asks for
                            // page 2; a non-1000 code brings pageCount back to 1, so the next
                            // load-more asks for page 2 again.
                            pageCount--;
                            mView.getPointsListFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors undo the increment the same way, and the view gets the
                        // same network-error callback as a failed first page.
                        pageCount--;
                        disLoading();
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getPointsListNetWorkError();
                    }

                    @Override
                    public void onComplete() {
                        // As in the first-page load, the indicator is cleared on completion, after
                        // onNext has reported the page.
                        disLoading();
                    }
                });
    }
}
