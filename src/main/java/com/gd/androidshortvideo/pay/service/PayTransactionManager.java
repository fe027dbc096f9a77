/*
 * Singleton that coordinates one purchase flow between billing results, the recovery manager and a
 * UI listener. startTransaction stores the listener, starts a 180-second countdown, stops
 * RePayTimeQuery and starts PayMissManager.query. Progress goes to a handler set by
 * setCurrentHandler as Messages tagged in arg1: 1 when the recovery check ends, 3 with the
 * purchase for the current product, and 4 with the consume outcome in arg2. A finished countdown
 * or an unexpected billing code reports a time error, while a cancel or an already-owned item ends
 * the transaction.
 */
package com.gd.androidshortvideo.pay.service;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.gd.androidshortvideo.pay.listener.PayTransactionListener;
import com.gd.androidshortvideo.pay.util.RePayTimeQuery;
import com.gd.androidshortvideo.utils.LogUtil;

import java.util.List;

/**
 * @Description:Pay流程管理，进行监控管理，接收服务层通知，通知页面层更新页面
 */
public class PayTransactionManager {
    private static PayTransactionManager payTransactionManager;
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of whichever thread
     * first calls getInstance; that thread must have a looper.
     */
    private final Handler timeHandler = new Handler();
    /**
     * Seconds left before the flow is reported as timed out; reset to 180 by each
     * startTransaction.
     */
    private int time = 180;
    private PayTransactionListener payTransactionListener;
    private Handler mBillingServicesHandler;

    public static PayTransactionManager getInstance() {
        if (payTransactionManager == null) {
            payTransactionManager = new PayTransactionManager();
        }
        return payTransactionManager;
    }

    private PayTransactionManager() {

    }

    protected void setCurrentHandler(Handler currentHandler) {
        mBillingServicesHandler = currentHandler;
    }

    protected void startTransaction(Activity activity, PayTransactionListener payTransactionListener) {
        this.payTransactionListener = payTransactionListener;
        time = 180;
        // Removing any pending tick before posting keeps a restarted transaction from running two
        // countdown chains at once.
        timeHandler.removeCallbacks(runnable);
        timeHandler.postDelayed(runnable, 1000);
        RePayTimeQuery.getInstance(activity).stop();
        PayMissManager.getInstance(activity).query();
    }

    /**
     * Each run takes one second off and posts itself again while time stays above zero, so 180
     * runs about one second apart end the countdown.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            counter();
            if (time > 0) {
                timeHandler.postDelayed(runnable, 1000);
            }
        }
    };

    private void counter() {
        time -= 1;
        // Reaching zero stops the chain and reports a time error, the same outcome as
        // rePayTimeCallback.
        if (time <= 0) {
            timeHandler.removeCallbacks(runnable);
            if (payTransactionListener != null) {
                payTransactionListener.onPayTransactionTimeError();
            }
        }
    }

    private void finishTransaction() {
        timeHandler.removeCallbacks(runnable);
        if (payTransactionListener != null) {
            payTransactionListener.onPayTransactionFinish();
        }
    }

    protected void payMissQueryFinish() {
        if (mBillingServicesHandler != null) {
            Message message = new Message();
            message.arg1 = 1;
            mBillingServicesHandler.sendMessage(message);
        } else {
            LogUtil.logI("payMissQueryFinish,mBillingServicesHandler null.");
        }
    }

    protected void rePayTimeCallback() {
        timeHandler.removeCallbacks(runnable);
        if (payTransactionListener != null) {
            payTransactionListener.onPayTransactionTimeError();
        }
    }

    protected void handlerCallback() {
        finishTransaction();
    }

    /**
     * 渠道支付返回
     *
     * @param _context
     * @param billingResultCode
     * @param purchases
     */
    public void handlerPurchaseResult(Context _context, int billingResultCode, List<Purchase> purchases) {
        // Only an OK result with a non-empty list is processed here; note that the caller's own
        // list is changed by the remove below.
        if (billingResultCode == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            Purchase currentPurchase = null;
            for (Purchase purchase : purchases) {
                String sku = purchase.getSkus().get(0);
                // A purchase counts as the current one only if the handler is set; otherwise it
                // stays in the list and is sent to PayMissManager as a missed purchase.
                if (sku.equals(PayMainA.sCurrentProductId)) {
                    if (mBillingServicesHandler != null) {
                        Message message = new Message();
                        message.arg1 = 3;
                        message.obj = purchase;
                        mBillingServicesHandler.sendMessage(message);
                        currentPurchase = purchase;
                    }
                }
            }
            // If several purchases match the current product, all of them are sent to the handler
            // but only the last one is removed from the list.
            if (currentPurchase != null) {
                purchases.remove(currentPurchase);
            }
            if (!purchases.isEmpty()) {
                PayMissManager.getInstance(_context).handlerPurchase(purchases);
            }
        } else if (billingResultCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            handlerCallback();
        } else if (billingResultCode == BillingClient.BillingResponseCode.USER_CANCELED) {

            handlerCallback();
        } else {
            // Any other response code, for example a service or network error, stops the countdown
            // and reports a time error.
            getInstance().rePayTimeCallback();
        }
    }

    public void handlerConsumedToken(Context _context, boolean isOK, String message, String token) {
        // Only the current purchase's token is reported to the handler as message 4. Any other
        // token that consumed successfully instead triggers a new cache walk, so rows that can now
        // be deleted or notified are handled.
        if (mBillingServicesHandler != null && token.equals(PayMainA.sPurchaseToken)) {
            Message msg = new Message();
            msg.arg1 = 4;
            if (isOK) {
                msg.arg2 = 1;
            } else {
                msg.arg2 = 0;
                msg.obj = message;
            }
            mBillingServicesHandler.sendMessage(msg);
        } else {
            if (isOK) {
                PayMissManager.getInstance(_context).payMissCache();
            }
        }
    }

}
