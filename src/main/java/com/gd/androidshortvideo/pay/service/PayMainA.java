/*
 * Activity that runs one Google Play purchase of the item passed in its intent. It connects
 * billing, queries the SkuDetails, asks the server for an order, caches that order, then launches
 * the purchase flow. Results come back as messages on mCurrentHandler, keyed by msg.arg1. Delivery
 * (the server granting the item) and consumption can finish in either order. The mIsDelivery and
 * mIsConsume flags let whichever finishes second delete the cached order and end the transaction
 * via handlerCallback. Items with consumeType 0 are consumed before delivery; items with type 1
 * are delivered first.
 */
package com.gd.androidshortvideo.pay.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.ad.VAD;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.pay.PayOrderBean;
import com.gd.androidshortvideo.pay.db.OrderCacheDBManager;
import com.gd.androidshortvideo.pay.listener.BillingConnectListener;
import com.gd.androidshortvideo.pay.listener.PayTransactionListener;
import com.gd.androidshortvideo.pay.listener.QuerySkuDetailsListener;
import com.gd.androidshortvideo.pay.util.OrderCacheData;
import com.gd.androidshortvideo.pay.util.RePayTimeQuery;
import com.gd.androidshortvideo.utils.BillingUtil;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.LogUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.utils.VersionUtils;
import com.gd.androidshortvideo.view.VGooglePayDialog;
import com.gd.androidshortvideo.view.VGooglePayErrorDialog;

public class PayMainA extends BaseActivity<PayMainP> implements PayMainC.V {

    /**
     * 啟動儲值頁
     *
     * @param activity {@link Activity}
     * @param gdItem   金豆
     */
    public static void launch(Activity activity, PayListBean.DataBean gdItem) {
        // The item travels as a Serializable extra under "paylist" and is read back in initData.
        Intent intent = new Intent(activity, PayMainA.class);
        intent.putExtra("paylist", gdItem);
        activity.startActivity(intent);
    }

    /**
     * Message codes carried in msg.arg1, not msg.what, of messages handled by mCurrentHandler.
     */
    protected final static int START_BILLING = 1;

    protected final static int PURCHASE = 3;

    protected final static int CONSUME = 4;

    protected final static int DELIVERY = 5;

    private Handler mCurrentHandler;

    /**
     * The purchase from the last PURCHASE message; it stays null until then and is needed for
     * delivery, consumption and deleting the cache record.
     */
    private Purchase mPurchase;

    /**
     * Static guard that is non-null once a purchase flow has been launched; it is cleared only in
     * onDestroy.
     */
    protected static String sCurrentProductId;

    /**
     * Token of the latest purchase, kept static and cleared in onDestroy.
     */
    protected static String sPurchaseToken;

    private BillingClientManager mBillingClientManager;

    private String openId, token, platForm, channel, comeFrom, cDataBase64, mExtendData, mGdOrderId, mProItemId, machineId, version, timestamp, language;
    /**
     * They record which half of the purchase finished, so the second one to complete closes the
     * order.
     */
    private boolean mIsDelivery = false, mIsConsume = false;
    private PayListBean.DataBean mGDItem;

    @Override
    protected void initData() {
        setFinishOnTouchOutside(false);
        if (getIntent() != null) {
            // mGDItem is used throughout the flow, so the activity relies on this extra being
            // present.
            mGDItem = (PayListBean.DataBean) getIntent().getSerializableExtra("paylist");
        }
        // 帳號資訊
        openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        platForm = "Google";
        channel = "android";
        comeFrom = "android";
        version = VersionUtils.getVersionName(this);
        machineId = VApplication.sAndroidId;
        // The timestamp is taken once, so both the order signature and the pay signature use the
        // same value.
        timestamp = "" + DateUtil.getCurTimeLong();
        language = VUtils.getLanguage(this);
    }

    @Override
    protected void initView() {
        mCurrentHandler = new Handler(getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.arg1) {
                    case START_BILLING: // 連線至Google
                        mBillingClientManager.connect(mBillingConnectListener);
                        break;
                    case PURCHASE: // 購買結果
                        // PURCHASE messages must carry a Purchase in obj; the cached order is
                        // updated before any branching.
                        mPurchase = (Purchase) msg.obj;
                        // 更新緩存裡的訂單數據
                        OrderCacheDBManager.getInstance(PayMainA.this)
                                .updateByPurchase(mPurchase);
                        sPurchaseToken = mPurchase.getPurchaseToken();
                        // consumeType 0 with PURCHASED consumes first; delivery is then requested
                        // in CONSUME once the consume succeeds.
                        if (mPurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                && mGDItem.consumeType == 0) {
                            // 第0類商品
                            BillingClientManager.getInstance(PayMainA.this)
                                    .consumeWithPurchaseType(mPurchase);
                        } else {
                            // 待付款的購買暫不處理
                            if (mPurchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                                // A pending purchase returns without consuming, delivering or
                                // hiding the loading view.
                                return;
                            }
                            // 第1類商品，先發貨
                            if (mGDItem.consumeType == 1) {
                                // 請求發貨
                                disLoading();
                                // Type 1 asks the server to deliver first; the consume starts in
                                // the DELIVERY case. A purchased item of any other type does
                                // nothing here.
                                requestPay(mGDItem.priceCurrencyCode, mGDItem.priceAmountMicros, mPurchase.getOriginalJson(), mPurchase.getOrderId(), mGdOrderId);
                            }
                        }
                        break;
                    case CONSUME: // 通知消費
                        disLoading();
                        // 消費成功
                        if (msg.arg2 == 1) {
                            mIsConsume = true;
                            if (!mIsDelivery) {
                                // 未在消費回調之前發放，去後台請求發放
                                if (mPurchase != null) {
                                    // Typical path for type 0 items: the consume finished first,
                                    // so the server is now asked to grant the item.
                                    requestPay(mGDItem.priceCurrencyCode, mGDItem.priceAmountMicros, mPurchase.getOriginalJson(), mPurchase.getOrderId(), mGdOrderId);
                                } else {
                                    LogUtil.logE("mPurchase null，發貨失敗！後續由補點器發貨。");
                                    showErrorTips("Unknown Error,Please Retry Later.");
                                }
                            } else {
                                // 已經發放回調，不再請求發放，直接開啟下一次事件循環
                                // 刪除數據庫中此訂單
                                databaseDeleteOrder();
                                handleCallback();
                            }
                        } else { // 消費失敗
                            LogUtil.logE(String.format("消費失敗：%s", msg.obj));
                            if (!mIsDelivery) {
                                // 尚未發貨，提示錯誤
                                showErrorTips(String.format("Consumption Failure:%s", msg.obj));
                            } else {
                                // The item is already delivered, so a failed consume only
                                // schedules RePayTimeQuery for a later retry and closes the
                                // transaction.
                                RePayTimeQuery.getInstance(PayMainA.this).run();
                                handleCallback();
                            }

                        }
                        break;
                    case DELIVERY:
                        // An ad purchase event with the item's amount and currency is sent on each
                        // DELIVERY message.
                        VAD.adPurchaseEvent(PayMainA.this, mGDItem.amount, mGDItem.currency);
                        mIsDelivery = true;
                        if (!mIsConsume) {
                            // Typical path for type 1 items: the server granted first, so the
                            // consume starts now and finishes in CONSUME.
                            if (mPurchase != null) {
                                // 尚未消費，發起消費
                                BillingClientManager.getInstance(PayMainA.this)
                                        .consumeWithPurchaseType(mPurchase);
                            } else {
                                LogUtil.logE("mPurchase null，消費失敗！後續由補點器消費。");
                                handleCallback();
                            }
                        } else {
                            // 已經消費回調，不再請求發放，直接開啟下一訂單
                            // 刪除數據庫中此訂單
                            databaseDeleteOrder();
                            handleCallback();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // 存入當前的handler，用於接收結果
        PayTransactionManager.getInstance().setCurrentHandler(mCurrentHandler);
        // The manager must be set before any START_BILLING message is handled, because that case
        // calls connect on it.
        mBillingClientManager = BillingClientManager.getInstance(this);
        // 開始交易流程
        PayTransactionManager.getInstance().startTransaction(this, mTransactionListener);
    }

    /**
     * 走請求支付流程
     */
    private void requestPay(String priceCurrencyCode, String priceAmountMicros,
                            String sdkOriginal, String orderId, String gdOrderId) {
        // The pay signature is the MD5 of openId, "1", the Google order id, the server order id,
        // platform, comeFrom, timestamp and a fixed salt string, in that order.
        String signature = openId + "1" + orderId + gdOrderId + platForm + comeFrom + timestamp + "YOUR_SIGN_SALT";
        String signatureMD5 = MD5Util.md5(signature);
        // For example, micros "1990000" with "USD" gives "1990000:USD", which is encoded with
        // NO_WRAP so no newline is added.
        String cData = priceAmountMicros + ":" + priceCurrencyCode;
        String cDataBase64 = Base64.encodeToString(cData.getBytes(), Base64.NO_WRAP);
        String sdkOriginalBase64 = Base64.encodeToString(sdkOriginal.getBytes(), Base64.NO_WRAP);
        // By PayMainM's parameter order, the Google order id goes out as partnerOrderid, "1" as
        // sdkStatus and the server order id as orderid.
        mPresenter.pay(this, sdkOriginalBase64, version, cDataBase64, comeFrom, machineId, timestamp, signatureMD5, language, openId, token, platForm, channel,
                orderId, "1", gdOrderId);
    }

    /**
     * 刪除數據庫中此訂單
     */
    private void databaseDeleteOrder() {
        // Nothing is deleted when no purchase has arrived yet.
        if (mPurchase != null) {
            // 需要刪除緩存數據庫中對應的記錄
            OrderCacheDBManager.getInstance(PayMainA.this)
                    .deleteByGoogleOrderId(mPurchase.getOrderId());
        }
    }

    private void handleCallback() {
        // Hands control back to PayTransactionManager, which ends the current transaction.
        PayTransactionManager.getInstance().handlerCallback();
    }

    private BillingConnectListener mBillingConnectListener = new BillingConnectListener() {
        @Override
        public void onBillingConnectSuccess() {
            requestSku();
        }

        @Override
        public void onBillingConnectFail(String reason) {
            // Confirm gives up and ends the transaction; retry reconnects with the same listener,
            // so the dialog can show again.
            VGooglePayDialog.newInstance().setListener(reason, new VGooglePayDialog.VGooglePayListener() {
                @Override
                public void onConfirm() {
                    PayTransactionManager.getInstance().handlerCallback();
                }

                @Override
                public void onRetry() {
                    mBillingClientManager.connect(mBillingConnectListener);
                }
            }).show(getSupportFragmentManager(), "");
        }
    };

    private PayTransactionListener mTransactionListener = new PayTransactionListener() {
        @Override
        public void onPayTransactionFinish() {
            // The activity closes when the transaction manager reports the end.
            finish();
        }

        @Override
        public void onPayTransactionTimeError() {
            // A time error schedules RePayTimeQuery before closing, so unfinished orders are
            // retried later.
            RePayTimeQuery.getInstance(PayMainA.this).run();
            finish();
        }
    };

    /**
     * 请求sku
     */
    private void requestSku() {
        // channelProductId is the Play product id; everything after this depends on finding it.
        mBillingClientManager.querySkuDetails(mGDItem.channelProductId,
                new QuerySkuDetailsListener() {

                    @Override
                    public void onResponse(SkuDetails skuDetails) {

                        // The price fields set here feed cData now, and later requestPay and the
                        // order cache record.
                        if (skuDetails != null) {
                            mGDItem.skuDetails = skuDetails;
                            mGDItem.priceCurrencyCode = skuDetails.getPriceCurrencyCode();
                            mGDItem.priceAmountMicros = mGDItem.skuDetails.getPriceAmountMicros() + "";
                            // 获取cdata
                            String cData = mGDItem.priceAmountMicros + ":" + mGDItem.priceCurrencyCode;
                            cDataBase64 = Base64.encodeToString(cData.getBytes(), Base64.NO_WRAP);
                            // The order signature differs from the pay signature: openId, item id,
                            // version, platform, comeFrom, timestamp and the salt.
                            String signature = openId + mGDItem.id + version + platForm + comeFrom + timestamp + "YOUR_SIGN_SALT";
                            String signatureMD5 = MD5Util.md5(signature);
                            // The server's answer arrives in getOrderSuccess or getOrderFail.
                            mPresenter.getOrder(PayMainA.this, mGDItem.amount, version, cDataBase64, comeFrom, machineId, timestamp, signatureMD5,
                                    language, openId, token, platForm, channel,
                                    mGDItem.id + "");
                        } else {
                            String msg = "沒找到商品ID:" + mGDItem.channelProductId + ",請稍後重試!";
                            showErrorTips(msg);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        showErrorTips("querySkuDetailsAsync error:" + BillingUtil.getBillingResponseMessageWithCode(code));
                    }
                });
    }

    /**
     * 發起支付
     *
     * @param skuDetails skuDetails
     */
    private void launcherPurchase(SkuDetails skuDetails) {
        // Loading is shown before the guard, so an early return leaves it visible.
        showLoading();
        // 獲取當前的用戶
        String accountId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        // 如果當前有商品正在發起支付，直接返回
        if (sCurrentProductId != null) {
            return;
        }
        // The product id is recorded before launching, so any second launch while this activity
        // lives returns without a new flow.
        sCurrentProductId = skuDetails.getSku();
        mBillingClientManager.launcherPurchase(this, accountId, skuDetails);
    }

    public void showErrorTips(String msg) {
        // Confirming schedules RePayTimeQuery and ends the transaction; the dialog is the only way
        // out of these errors.
        VGooglePayErrorDialog.newInstance().setListener(msg, new VGooglePayErrorDialog.VGooglePayErrorListener() {
            @Override
            public void onConfirm() {
                RePayTimeQuery.getInstance(PayMainA.this).run();
                PayTransactionManager.getInstance().handlerCallback();
            }
        }).show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onDestroy() {
        // Clearing the statics lets the next instance of this activity launch a purchase.
        mCurrentHandler = null;
        sCurrentProductId = null;
        sPurchaseToken = null;
        mBillingConnectListener = null;
        mTransactionListener = null;
        super.onDestroy();
    }

    @Override
    protected PayMainP createPresenter() {
        return new PayMainP(this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_pay_main;
    }

    @Override
    public void getOrderSuccess(PayOrderBean bean) {
        // 2、创建缓存订单数据
        mGdOrderId = bean.orderid;
        OrderCacheData orderCacheData = new OrderCacheData();
        orderCacheData.setPriceAmountMicros(mGDItem.priceAmountMicros);
        orderCacheData.setPriceCurrencyCode(mGDItem.priceCurrencyCode);
        orderCacheData.setGdItemId(mGDItem.id + "");
        orderCacheData.setGoogleProductId(mGDItem.channelProductId);
        orderCacheData.setGdOrderId(bean.orderid);
        orderCacheData.setPlatformCurrencyAmount(mGDItem.amount + "");
        // 第0類商品：消費 - 發貨
        orderCacheData.setConsumeBeforeDelivery(mGDItem.consumeType == 0);
        // The cache record exists before the purchase flow starts, so the PURCHASE case can update
        // it through updateByPurchase.
        OrderCacheDBManager.getInstance(PayMainA.this)
                .buildOrder(orderCacheData);
        // 3、发起支付请求
        launcherPurchase(mGDItem.skuDetails);
    }

    @Override
    public void getOrderFail(String msg) {
        // A failed order request only shows the message and closes; nothing is cached yet.
        VToast.makeText(this, msg);
        finish();
    }


    @Override
    public void paySuccess(String msg, String googleOrderId) {
        VToast.makeText(this, msg);
        // 更新緩存訂單的發貨狀態
        OrderCacheDBManager.getInstance(PayMainA.this).updateDeliveryStatusByGoogleOrderId(googleOrderId);
        Message message = new Message();
        message.arg1 = DELIVERY;
        // Posting through the handler runs the flag checks on the main looper, in order with
        // CONSUME and PURCHASE messages.
        mCurrentHandler.sendMessage(message);
    }

    @Override
    public void payFail(String msg) {
        VToast.makeText(this, msg);
        // The message is shown and the activity closes; the cached order is left as it is.
        finish();
    }

}
