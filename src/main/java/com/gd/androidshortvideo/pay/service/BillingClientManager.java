/*
 * Wraps one shared Play Billing client for the payment flow. Callers connect first, then query one
 * product's SkuDetails, launch the purchase flow and consume the bought item by its token.
 * Purchase updates and consume results arrive on listeners fixed at construction and go to
 * PayTransactionManager. A successful consume also marks the cached order in OrderCacheDBManager.
 * Every method except connect expects the client to be ready, so connect's success callback is
 * where the rest of the flow should begin.
 */
package com.gd.androidshortvideo.pay.service;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.gd.androidshortvideo.pay.db.OrderCacheDBManager;
import com.gd.androidshortvideo.pay.listener.BillingConnectListener;
import com.gd.androidshortvideo.pay.listener.QuerySkuDetailsListener;
import com.gd.androidshortvideo.utils.BillingUtil;
import com.gd.androidshortvideo.utils.LogUtil;
import com.gd.androidshortvideo.utils.MD5Util;

import java.util.ArrayList;
import java.util.List;

public class BillingClientManager {

    /**
     * The single billing client, built once in the constructor with the purchase-update listener
     * attached.
     */
    private final BillingClient mBillingClient;

    private final Context mContext;

    /**
     * Lazily created shared instance; every getInstance call after the first returns it unchanged.
     */
    private static BillingClientManager billingclientManager;

    /**
     * Only the first call uses the context, and only its application context; later calls ignore
     * the argument.
     */
    protected static BillingClientManager getInstance(Context context) {
        if (billingclientManager == null) {
            billingclientManager = new BillingClientManager(context.getApplicationContext());
        }
        return billingclientManager;
    }

    private BillingClientManager(Context context) {
        // The application context is kept so the long-lived instance holds no Activity; both
        // listeners use it for the database and PayTransactionManager.
        mContext = context.getApplicationContext();
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                // The list may be null, so the log shows size 0 in that case.
                LogUtil.logE(String.format("储值状态更新：%s，list.size={%d}", BillingUtil.getBillingResponseMessageWithCode(billingResult.getResponseCode()), (list != null ? list.size() : 0)));
                // The raw response code and the possibly null list are forwarded unchanged;
                // PayTransactionManager decides how the screen reacts.
                PayTransactionManager.getInstance().handlerPurchaseResult(mContext, billingResult.getResponseCode(), list);
            }
        };
        // Pending purchases are enabled, so updates can carry purchases in PENDING state, which
        // PayMainA ignores until they complete.
        mBillingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(purchasesUpdatedListener).build();
    }

    /**
     * If the client is already ready, success is reported synchronously; otherwise the result
     * comes later through the state listener. The listener may be null.
     */
    protected void connect(BillingConnectListener billingConnectListener) {
        if (mBillingClient.isReady()) {
            if (billingConnectListener != null) {
                billingConnectListener.onBillingConnectSuccess();
            }
        } else {
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Only OK counts as a connection; any other code becomes failure text with the
                    // readable response message.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (billingConnectListener != null) {
                            billingConnectListener.onBillingConnectSuccess();
                        }
                    } else {
                        if (billingConnectListener != null) {
                            billingConnectListener.onBillingConnectFail(
                                    "Billing Connect Fail! Code:" + BillingUtil.getBillingResponseMessageWithCode(billingResult.getResponseCode()));
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (billingConnectListener != null) {
                        billingConnectListener.onBillingConnectFail("Billing Service Disconnected!");
                    }
                }
            });
        }
    }

    /**
     * Asks for details of exactly one in-app product; the listener must not be null, because it is
     * called without a check.
     */
    protected void querySkuDetails(final String productId, final QuerySkuDetailsListener listener) {
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                LogUtil.logE("onSkuDetailsResponseCode:" + BillingUtil.getBillingResponseMessageWithCode(billingResult.getResponseCode()));
                // OK with a null list falls to onError with code OK. If the list is non-empty but
                // has no match, onResponse gets null.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    LogUtil.logE("skuDetailsList:" + list.size());
                    SkuDetails selectSkuDetails = null;
                    for (SkuDetails skuDetails : list) {
                        // Matching ignores case, and the first match wins, for example "Coin_100"
                        // matches "coin_100".
                        if (skuDetails.getSku().equalsIgnoreCase(productId)) {
                            selectSkuDetails = skuDetails;
                            break;
                        }
                    }
                    listener.onResponse(selectSkuDetails);
                } else {
                    listener.onError(billingResult.getResponseCode());
                }
            }
        });
    }

    /**
     * The account id sent is the MD5 of openId, not the raw id. The outcome arrives through the
     * purchase-update listener, not through a return value.
     */
    protected void launcherPurchase(Activity activity, String openId, SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(MD5Util.md5(openId))
                .setIsOfferPersonalized(true)
                .build();
        mBillingClient.launchBillingFlow(activity, billingFlowParams);
    }

    protected void consumeWithPurchaseType(Purchase purchase) {
        consume(purchase.getPurchaseToken());
    }

    /**
     * Consumption is asynchronous; its result comes only through mConsumeResponseListener.
     */
    protected void consume(String purchaseToken) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        // All consumes share one listener, so results are told apart only by the returned purchase
        // token.
        ConsumeResponseListener listener = mConsumeResponseListener;
        mBillingClient.consumeAsync(consumeParams, listener);
    }

    protected void queryPurchasesAsync(String skuType, QueryPurchaseListener queryPurchaseListener) {
        // The result and purchase list are passed through untouched; the caller's listener must
        // not be null.
        mBillingClient.queryPurchasesAsync(skuType, new PurchasesResponseListener() {

            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                queryPurchaseListener.onResult(billingResult, purchases);
            }

        });
    }

    /**
     * Callback for queryPurchasesAsync with the raw billing result and purchases.
     */
    interface QueryPurchaseListener {

        void onResult(BillingResult billingResult, List<Purchase> purchases);

    }

    /**
     * Shared consume callback: it updates the cache and always notifies PayTransactionManager,
     * whether the consume succeeded or failed.
     */
    private final ConsumeResponseListener mConsumeResponseListener = new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
            int code = billingResult.getResponseCode();
            String message = BillingUtil.getBillingResponseMessageWithCode(code);
            LogUtil.logE(String.format("消费回调：code={%s},\ntoken={%s}", message, purchaseToken));
            // 已消費或商品已不再擁有，均視為消費成功
            boolean consumeStatus = false;
            if (BillingClient.BillingResponseCode.OK == code
                    || BillingClient.BillingResponseCode.ITEM_NOT_OWNED == code) {
                consumeStatus = true;
            }
            // Only a consume counted as successful marks the cached order; on failure the record
            // stays for later retries.
            if (consumeStatus) {
                OrderCacheDBManager.getInstance(mContext).updateConsumeStatusByPurchaseToken(purchaseToken);
            }
            // The status, readable message and token go on, so the screen can decide between
            // delivering, retrying or showing an error.
            PayTransactionManager.getInstance().handlerConsumedToken(mContext, consumeStatus, message, purchaseToken);
        }
    };

}
