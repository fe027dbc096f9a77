/*
 * Presenter half of VHistoryC: it signs the request, asks VHistoryM for a page and routes the
 * reply to one view callback. resume fetches page 1 each time the screen resumes, and
 * getHistoryListMore fetches the next page. Both requests run through BaseRx.io4main, register
 * their Disposable with addDisposable, and show a loading indicator that onError or onComplete
 * dismisses. A reply counts as success only when code is "1000"; any other code passes its message
 * to getHistoryListFail.
 */
package com.gd.androidshortvideo.module.history;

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

/**
 * Presenter that loads watch history in pages of 10. pageCount holds the last page number
 * requested; a failed next page takes it back.
 */
public class VHistoryP extends BaseMVPPresenter<VHistoryC.V> implements VHistoryC.P {

    /**
     * Created in start, and both request methods use it, so start has to run before resume or any
     * page request.
     */
    private VHistoryM model;
    private static final String TAG = "VHistoryP";
    private int pageCount;

    protected VHistoryP(VHistoryC.V mView) {
        super(mView);
    }

    @Override
    protected void start() {
        model = new VHistoryM();
    }

    @Override
    protected void resume() {
        super.resume();
        // Reads the login values for each request, so a changed login is picked up on the next
        // resume.
        String openId = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String timestamp = DateUtil.getCurTimeLong() + "";
        String signature = MD5Util.md5("1" + openId + "Googleandroid" + timestamp + "SIGNATURE_SALT_PLACEHOLDER");
        getHistoryList(mView.mContext(), "1", "android",
                VApplication.sAndroidId,timestamp,
                signature, VUtils.getLanguage(mView.mContext()),openId,
                VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken(),"Google");
    }

    @Override
    public void getHistoryList(Context context,String type, String comefrom, String machineId, String timestamp,
                               String signature, String language,String openId,String token,String platform) {
        showLoading();
        // Resets the page before the request. A reload always starts over at page 1, and
        // getHistoryListMore then counts 2, 3, and so on.
        pageCount=1;
        model.getHistoryList(context,type,pageCount+"", "10", comefrom, machineId, timestamp,
                signature, language,openId,token,platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<RecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RecordBean bean) {
                        String code=bean.code;
                        String msg=bean.message;
                        if(code.equals("1000")){
                            // A null data list is treated the same as an empty one and shows the
                            // no-data view.
                            if(bean.data!=null&&bean.data.size()>0){
                                mView.getHistoryListSuccess(bean.data);
                            }else{
                                mView.getHistoryListNoData();
                            }
                        }else {
                            // Non-success code: pageCount stays at 1 and the list is left as it
                            // was.
                            mView.getHistoryListFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never calls onComplete after onError, so the loading indicator
                        // has to be dismissed here as well.
                        disLoading();
                        mView.getHistoryNetWorkError();
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });

    }

    @Override
    public void getHistoryListMore(Context context,String type, String comefrom, String machineId, String timestamp, String signature, String language,String openId,String token,String platform) {
        showLoading();
        // Incremented before the request. After page 1 has loaded, pageCount goes from 1 to 2 and
        // page "2" is requested.
        pageCount++;
        model.getHistoryList(context,type,pageCount+"", "10", comefrom, machineId, timestamp,
                signature, language,openId,token,platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<RecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RecordBean bean) {
                        String code=bean.code;
                        String msg=bean.message;
                        if(code.equals("1000")){
                            if(bean.data!=null&&bean.data.size()>0){
                                mView.getHistoryListMoreSuccess(bean.data);
                            }else {
                                // An empty page leaves pageCount at the page just asked for, so
                                // the next scroll asks for the page after it.
                                mView.getNoMore();
                            }
                        }else {
                            // A failed page is asked for again by the next scroll.
                            pageCount--;
                            mView.getHistoryListFail(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same step back as for a non-success code. For example, a failed page 3
                        // takes pageCount from 3 to 2, so the next scroll asks for 3 again.
                        pageCount--;
                        disLoading();
                        mView.getHistoryNetWorkError();
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }
}
