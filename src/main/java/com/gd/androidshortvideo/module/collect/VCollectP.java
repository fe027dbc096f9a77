/*
 * Presenter for the collect screen that fetches pages of RecordBean data through VCollectM and
 * routes the results to the view callbacks. start creates the model and resume requests page one,
 * so start has to run before resume. pageCount is the shared paging cursor. A first-page load
 * resets it to 1, and each load-more advances it before the request and steps it back when the
 * server rejects the page or the request errors. Response code 1000 counts as success. An empty or
 * null data list is reported as no data on page one and as no more on later pages.
 */
package com.gd.androidshortvideo.module.collect;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.user.RecordBean;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VCollectP extends BaseMVPPresenter<VCollectC.V> implements VCollectC.P {

    private static final String TAG = "VCollectP";
    private VCollectM model;
    /**
     * Last page number requested. It keeps that value after a successful load-more, so the next
     * request asks for the following page.
     */
    private int pageCount;

    protected VCollectP(VCollectC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        // The model exists only after start, and both load methods dereference it.
        model = new VCollectM();
    }

    @Override
    protected void resume() {
        super.resume();
        // Builds the same signed parameters as the activity's load-more path: type 2, platform
        // Google, and the MD5 of type + openID + platform + timestamp + salt.
        String openID = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String timestamp = "" + DateUtil.getCurTimeLong();
        String type = "2";
        String comefrom = "android";
        String machineID = VApplication.sAndroidId;
        String pwd = "YOUR_SIGNATURE_SALT";
        String platform = "Google";
        String keyText = type + openID + platform + timestamp + pwd;
        String signature = MD5Util.md5(keyText);
        getCollectList(mView.mContext(), type, comefrom, machineID, timestamp, signature, VUtils.getLanguage(mView.mContext()), openID, VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken(), platform);
    }

    @Override
    public void getCollectList(Context context, String type, String comefrom, String machineid, String timestamp,
                               String signature, String language, String openId, String token, String platform) {
        showLoading();
        // Resetting here makes a refresh on resume restart paging. For example, after pages 1 to 3
        // were loaded, the next load-more asks for page 2.
        pageCount = 1;
        model.getCollectList(context, type, "" + pageCount, "10", comefrom, machineid, timestamp, signature, language, openId, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<RecordBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(RecordBean collectBean) {
                        String code = collectBean.code;
                        String msg = collectBean.message;
                        // Any code other than 1000 is a failure, and the server message is passed
                        // to the view.
                        if (code.equals("1000")) {
                            if (collectBean.data != null && collectBean.data.size() > 0) {
                                mView.getCollectListSuccess(collectBean.data);
                            } else {
                                mView.getCollectListNoData();
                            }
                        } else {
                            mView.getCollectListFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator is dismissed in onError or onComplete, not in
                        // onNext, so it stays up until the stream ends.
                        disLoading();
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getCollectListNetWorkError();
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }

    @Override
    public void getCollectListMore(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openId, String token, String platform) {
        showLoading();
        // Advanced before the request so the body asks for the next page; after page 1 this
        // requests page 2.
        pageCount++;
        model.getCollectList(context, type, "" + (pageCount), "10", comefrom, machineid, timestamp, signature, language, openId, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<RecordBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(RecordBean collectBean) {
                        String code = collectBean.code;
                        String msg = collectBean.message;
                        if (code.equals("1000")) {
                            if (collectBean.data != null && collectBean.data.size() > 0) {
                                mView.getCollectListMoreSuccess(collectBean.data);
                            } else {
                                mView.getNoMore();
                            }
                        } else {
                            // Undoes the advance so the next scroll asks for the same page again.
                            // For example, a rejected page 3 leaves pageCount at 2, and the retry
                            // requests page 3.
                            pageCount--;
                            mView.getCollectListFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback as for a rejected response, so a network error does not
                        // skip a page.
                        pageCount--;
                        disLoading();
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        mView.getCollectListNetWorkError();
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }


}
