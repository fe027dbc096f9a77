/*
 * Presenter that passes two network calls to a PayMainM model and turns their results into view
 * callbacks. start() creates the model, so getOrder and pay only work after it has run. Each call
 * is composed through BaseRx.io4main and subscribed with an Observer that registers its Disposable
 * with the base presenter. The response code then picks the success or failure method on the view.
 * getOrder treats only "1000" as success, while pay also accepts "2522" and brackets the request
 * with showLoading and disLoading.
 */
package com.gd.androidshortvideo.pay.service;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.pay.PayBean;
import com.gd.androidshortvideo.bean.pay.PayOrderBean;
import com.gd.androidshortvideo.utils.BaseRx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @Description:网络支付P层
 */
public class PayMainP extends BaseMVPPresenter<PayMainC.V> implements PayMainC.P {
    /**
     * Null until start() assigns it, so calling getOrder or pay before start() would throw a
     * NullPointerException.
     */
    private PayMainM model;

    protected PayMainP(PayMainC.V v) {
        super(v);
    }

    @Override
    protected void start() {
        model = new PayMainM();
    }

    @Override
    public void getOrder(Context context, double price, String productId, String productName, String partnerOrderid, String notifyUrl, String serverId, String roleId, String roleLevel, String extra1, String extra2, String extra3, String extra4, String cdata) {
        model.getOrder(context, price, productId, productName, partnerOrderid, notifyUrl, serverId, roleId, roleLevel, extra1, extra2, extra3, extra4, cdata)
                .compose(BaseRx.<PayOrderBean>io4main())
                .subscribe(new Observer<PayOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to BaseMVPPresenter so it is tracked with the
                        // presenter's other disposables instead of being left running on its own.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PayOrderBean payOrderBean) {
                        String code = payOrderBean.code;
                        String codeDes = payOrderBean.message;
                        // Only the code "1000" counts as an order success; any other code sends
                        // the server's message text to getOrderFail.
                        if (code.equals("1000")) {
                            mView.getOrderSuccess(payOrderBean);
                        } else {
                            mView.getOrderFail(codeDes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors reach the view through the same getOrderFail
                        // path as a rejected code, carrying the exception's localized message.
                        mView.getOrderFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void pay(Context context, String productId, String gdOrderId, String sign, String json, String openId, String token, String productName, String cdata, String price, String notifyUrl, String serverId, String roleId, String partnerOrderid, String roleLevel, String extra1) {
        // Loading is shown before the request and dismissed in onError or onComplete, so it is
        // cleared whichever way the stream ends.
        showLoading();
        model.pay(context, productId, gdOrderId, sign, json, openId, token, productName, cdata, price, notifyUrl, serverId, roleId, partnerOrderid, roleLevel, extra1)
                .compose(BaseRx.<PayBean>io4main())
                .subscribe(new Observer<PayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PayBean payBean) {
                        String code = payBean.code;
                        String codeDes = payBean.message;
                        // Both "1000" and "2522" count as paid; the view receives the server
                        // message and the partnerOrderid argument given to pay, not a value taken
                        // from the response.
                        if (code.equals("1000") || code.equals("2522")) {
                            mView.paySuccess(codeDes, partnerOrderid);
                        } else {
                            mView.payFail(codeDes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        disLoading();
                        mView.payFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }
}
