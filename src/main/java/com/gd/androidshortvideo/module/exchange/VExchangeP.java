/*
 * Redeems a gift code for points. start creates the model. addPoints sends the request, observes
 * it through BaseRx.io4main, and calls addPointsSuccess for code "1000" or addPointsFail with the
 * server or error message otherwise. The subscription is registered with the base presenter
 * through addDisposable.
 */
package com.gd.androidshortvideo.module.exchange;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.point.AddPointsBean;
import com.gd.androidshortvideo.utils.BaseRx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VExchangeP extends BaseMVPPresenter<VExchangeC.V> implements VExchangeC.P {

    private static final String TAG = "VExchangeP";

    /**
     * Set only in start, and addPoints uses it, so start must run before the dialog can submit a
     * code.
     */
    private VExchangeM model;

    protected VExchangeP(VExchangeC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        model = new VExchangeM();
    }

    @Override
    public void addPoints(Context context, String openId, String token, String comeFrom, String machineId,
                          String timestamp, String signature, String language, String giftPackNum, String platform) {
        model.addPoints(context, openId, token, comeFrom, machineId, timestamp, signature, language, giftPackNum, platform)
                .compose(BaseRx.<AddPointsBean>io4main())
                .subscribe(new Observer<AddPointsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AddPointsBean data) {
                        String code = data.code;
                        String message = data.message;

                        // code must be non-null. Any code other than "1000" is treated as failure,
                        // and the server's message is passed on.
                        if (code.equals("1000")) {
                            mView.addPointsSuccess(message);
                        } else {
                            mView.addPointsFail(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        // Network and parsing errors show their localized message, which can be
                        // null for some exceptions.
                        mView.addPointsFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
