/*
 * Recovers Google Play in-app purchases whose delivery to the pay server was never confirmed.
 * query() prunes the local order cache and connects the billing client. On connection it writes
 * the owned INAPP purchases into the cache, tells PayTransactionManager the check is done, and
 * then walks the cache in payMissCache. Cached orders that are already consumed are re-reported to
 * the server's retry-notify endpoint, and unconsumed ones are consumed. A successful server reply
 * marks the row delivered and then deletes it or consumes its token. handlerPurchase sorts
 * purchases from a live billing result by SKU suffix into the two listeners or into the same cache
 * path.
 */
package com.gd.androidshortvideo.pay.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.VConstant;
import com.gd.androidshortvideo.pay.db.OrderCacheDBManager;
import com.gd.androidshortvideo.pay.listener.BillingConnectListener;
import com.gd.androidshortvideo.pay.listener.GooglePointsQueryListener;
import com.gd.androidshortvideo.pay.listener.GoogleRegisterQueryListener;
import com.gd.androidshortvideo.pay.util.OrderCacheData;
import com.gd.androidshortvideo.pay.util.RePayTimeQuery;
import com.gd.androidshortvideo.utils.BillingUtil;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.LogUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.utils.VersionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:检查谷歌是否还有未回调消耗的充值交易
 */
public class PayMissManager implements BillingConnectListener {
    private static final String TAG = "PayMissManager";
    private final Context mContext;
    private final BillingClientManager mBillingClientManager;
    /**
     * Lazily created singleton with no synchronization; it keeps only the application context, so
     * it can outlive any Activity that first asked for it.
     */
    private static PayMissManager payMissManager;
    private GooglePointsQueryListener googlePointsQueryListener;
    private GoogleRegisterQueryListener googleRegisterQueryListener;

    public static PayMissManager getInstance(Context _context) {
        if (payMissManager == null) {
            payMissManager = new PayMissManager(_context.getApplicationContext());
        }
        return payMissManager;
    }

    private PayMissManager(Context _context) {
        mContext = _context.getApplicationContext();
        mBillingClientManager = BillingClientManager.getInstance(mContext);
    }

    /**
     * Old cache rows are pruned with delete3day before connecting, so the cache walk that follows
     * the connection does not replay them.
     */
    public void query() {
        LogUtil.logI("-----query----");
        OrderCacheDBManager.getInstance(mContext).delete3day();
        mBillingClientManager.connect(this);
    }


    @Override
    public void onBillingConnectSuccess() {
        // Bound to the main looper, so the finish signal and the cache walk run on the main thread
        // whatever thread delivers the purchase result. Only the first message with what == 1
        // triggers them: i becomes 1 and passes the check, and a second such message makes i 2 and
        // is ignored. A new Handler, and so a new counter, is built on every successful
        // connection.
        Handler handler = new Handler(Looper.getMainLooper()) {
            int i = 0;

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    i += 1;
                }
                if (i == 1) {
                    PayTransactionManager.getInstance().payMissQueryFinish();
                    payMissCache();
                }
            }
        };
        // Only the INAPP type is queried; each returned purchase overwrites or adds its cache row
        // before the cache is walked.
        mBillingClientManager.queryPurchasesAsync(BillingClient.SkuType.INAPP, new BillingClientManager.QueryPurchaseListener() {
            @Override
            public void onResult(BillingResult billingResult, List<Purchase> purchases) {
                LogUtil.logI("query inApp purchasesResult.getResponseCode():" + BillingUtil.getBillingResponseMessageWithCode(billingResult.getResponseCode()));
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    if (!purchases.isEmpty()) {
                        LogUtil.logI(String.format("inAppList.size={%s}", purchases.size()));
                        for (Purchase purchase : purchases) {
                            //保存购买数据到缓存
                            OrderCacheDBManager.getInstance(mContext).updateByPurchase(purchase);
                        }
                    }
                }
                // Sent whatever the response code or list contents, so a failed or empty query
                // still ends the check and runs payMissCache.
                handler.obtainMessage(1).sendToTarget();
            }
        });
    }

    @Override
    public void onBillingConnectFail(String errorMsg) {
        LogUtil.logI("---PayMissManager--onBillingConnectFail-----" + errorMsg);
        // On a connection failure the check is reported finished, but the cache is not walked.
        PayTransactionManager.getInstance().payMissQueryFinish();
    }

    public void handlerPurchase(List<Purchase> purchases) {
        List<Purchase> pointsPurchases = new ArrayList<>();
        List<Purchase> registerPurchases = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // The loop works on its own sorted copies, so the listeners get their lists only after
            // every purchase in the batch has been examined.
            int purchaseState = purchase.getPurchaseState();
            // A purchase that is not PURCHASED is skipped; the rest of the batch goes on.
            if (purchaseState != Purchase.PurchaseState.PURCHASED) {
                RePayTimeQuery.getInstance(mContext);
                continue;
            }
            // Only the first SKU is checked. For example, "coins.rew" goes to the points listener,
            // "vip.reg" goes to the register listener, and "coins100" is cached and consumed right
            // away.
            String sku = purchase.getSkus().get(0);
            if (sku.endsWith(".rew")) {
                pointsPurchases.add(purchase);
            } else if (sku.endsWith(".reg")) {
                registerPurchases.add(purchase);
            } else {
                OrderCacheDBManager
                        .getInstance(mContext)
                        .updateByPurchase(purchase);
                mBillingClientManager.consume(purchase.getPurchaseToken());
            }
        }
        // Each listener gets its whole list once, after the batch.
        if (googlePointsQueryListener != null && pointsPurchases.size() > 0) {
            googlePointsQueryListener.onPointsQuery(pointsPurchases);
        }
        if (googleRegisterQueryListener != null && registerPurchases.size() > 0) {
            googleRegisterQueryListener.onRegisterQuery(registerPurchases);
        }
        // Runs after every batch, so all cached rows, including any just written above, are
        // retried.
        payMissCache();
    }

    /**
     * 线上未消耗交易和未消耗订单的缓存处理
     */
    public void payMissCache() {
        List<OrderCacheData> orderCacheDatas = OrderCacheDBManager
                .getInstance(mContext)
                .queryAll();
        // Rows are handled in the order queryAll returns them; each one either starts a server
        // notify or a consume, and neither result is awaited here.
        for (int i = 0, orderCacheDatasSize = orderCacheDatas.size(); i < orderCacheDatasSize; i++) {
            OrderCacheData orderCacheData = orderCacheDatas.get(i);
            LogUtil.logE(String.format("payMissCache,共%d個orderCacheData，第%d個:\n%s", orderCacheDatas.size(), i + 1, orderCacheData));
            if (orderCacheData.isConsumeSuccess()) {
                // An empty gdOrderId is passed as null. Java string concatenation later writes it
                // as the text "null" in both the signature input and the JSON body.
                if (TextUtils.isEmpty(orderCacheData.getGdOrderId())) {
                    requestPay4miss(orderCacheData.getPriceCurrencyCode(), orderCacheData.getPriceAmountMicros(), orderCacheData.getOriginalJson(), orderCacheData.getGoogleOrderId(), null);
                } else {
                    requestPay4miss(orderCacheData.getPriceCurrencyCode(), orderCacheData.getPriceAmountMicros(), orderCacheData.getOriginalJson(), orderCacheData.getGoogleOrderId(), orderCacheData.getGdOrderId());
                }
            } else {
                mBillingClientManager.consume(orderCacheData.getPurchaseToken());
            }
        }
    }

    /**
     * Sends one cached order to the pay server as a signed JSON POST on OkHttp's background
     * dispatcher. Success updates the cache asynchronously, and failures are only logged, so the
     * row stays and is retried on the next cache walk.
     */
    private void requestPay4miss(String priceCurrencyCode, String priceAmountMicros, String originalJson, String googleOrderId, String gdOrderId) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个RequestBody(参数1：数据类型 参数2传递的json串)
        //json为String类型的json数据
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String versionName = VersionUtils.getVersionName(mContext);
        String mToken = VUtils.newInstance().getLoginInfoSP(mContext).getToken();
        String mOpenId = VUtils.newInstance().getLoginInfoSP(mContext).getOpenId();
        String androidId = VApplication.sAndroidId;
        String timeStamp = DateUtil.getCurTimeLong() + "";
        String partnerId = "1";
        String key = "SIGN_KEY_PLACEHOLDER";
        // The signature is the MD5 of openId, partnerId, googleOrderId, gdOrderId, the literal
        // "Googleandroid", the timestamp and key, concatenated in that order; any change to the
        // order or to a field must be matched by the server.
        String signature = MD5Util.md5(mOpenId + partnerId + googleOrderId + gdOrderId + "Googleandroid" + timeStamp + key);
        String language = VUtils.getLanguage(mContext);
        // cdata packs the price as "micros:currency", for example "990000:USD", then
        // Base64-encodes it without line breaks.
        String cData = Base64.encodeToString((priceAmountMicros + ":" + priceCurrencyCode).getBytes(), Base64.NO_WRAP);
        // The body is built by concatenation with no escaping. The receipt JSON is Base64-encoded
        // first so its own quotes cannot break the surrounding JSON string.
        RequestBody requestBody = RequestBody.create(JSON,
                "{\"sdkOriginal\": \"" + Base64.encodeToString(originalJson.getBytes(), Base64.NO_WRAP) + "\"" +
                        ",\"version\": \"" + versionName + "\"" +
                        ",\"token\": \"" + mToken + "\"" +
                        ",\"openid\": \"" + mOpenId + "\"" +
                        ",\"platform\": \"Google\"" +
                        ",\"machineid\": \"" + androidId + "\"" +
                        ",\"comefrom\": \"android\"" +
                        ",\"partnerOrderid\": \"" + googleOrderId + "\"" +
                        ",\"sdkStatus\": \"1\"" +
                        ",\"orderid\": \"" + gdOrderId + "\"" +
                        ",\"channel\": \"android\"" +
                        ",\"timestamp\": \"" + timeStamp + "\"" +
                        ",\"signature\": \"" + signature + "\"" +
                        ",\"language\": \"" + language + "\"" +
                        ",\"cdata\": \"" + cData + "\"}");
        //创建一个请求对象
        Request request = new Request.Builder()
                .url(VConstant.PAY_API_HOST + "/google/completed/retry/notify")
                .post(requestBody)
                .build();
        //发送请求获取响应
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d(TAG, "onFailure() called with: call = [" + call + "], e = [" + e + "]");
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                Log.d(TAG, "onResponse() called with: call = [" + call + "], response = [" + response + "]");
                // A non-2xx response is closed without reading its body, so the cache row is left
                // unchanged.
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String code = jsonObject.getString("code");
                        // A success code marks the row delivered, then reloads it to decide
                        // between deleting it (already consumed) and consuming its token so a
                        // later walk can delete it.
                        if (code.equals("1000") || code.equals("2522")) {
                            OrderCacheDBManager.getInstance(mContext).updateDeliveryStatusByGoogleOrderId(googleOrderId);
                            OrderCacheData orderCacheData = OrderCacheDBManager.getInstance(mContext).queryByGoogleOrderId(googleOrderId);
                            // The row may be gone by now, for example after being pruned or
                            // deleted, in which case there is nothing left to finish.
                            if (orderCacheData == null) {
                                return;
                            }
                            if (orderCacheData.isConsumeSuccess()) {
                                OrderCacheDBManager.getInstance(mContext).deleteByGoogleOrderId(googleOrderId);
                            } else {
                                BillingClientManager.getInstance(mContext)
                                        .consume(orderCacheData.getPurchaseToken());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                }
            }
        });
    }
}
