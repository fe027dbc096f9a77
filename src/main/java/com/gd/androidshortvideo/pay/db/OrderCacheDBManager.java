/*
 * Keeps a local record of each in-app purchase across its steps. An order row is built when the
 * platform order is created, joined to the billing Purchase when that arrives, and flagged as
 * consumed and delivered as those steps succeed. One process-wide instance wraps
 * OrderCacheDBHelper, and each public method opens the database, runs one or two statements and
 * closes it. A shared open counter keeps a single connection while calls overlap. Queries turn
 * cursor rows into OrderCacheData through getOrderData, and a three-day window bounds both
 * queryAll and delete3day.
 */
package com.gd.androidshortvideo.pay.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.gd.androidshortvideo.pay.util.OrderCacheData;
import com.gd.androidshortvideo.utils.LogUtil;
import com.gd.androidshortvideo.utils.MD5Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class OrderCacheDBManager {

    private static OrderCacheDBManager orderCacheDBManager = null;

    /**
     * Creates the instance lazily from the application context, so passing an Activity does not
     * keep that Activity referenced.
     */
    public static OrderCacheDBManager getInstance(Context context) {
        if (null == orderCacheDBManager) {
            orderCacheDBManager = new OrderCacheDBManager(context.getApplicationContext());
        }
        return orderCacheDBManager;
    }

    private final Context mContext;
    private final OrderCacheDBHelper orderCacheDBHelper;
    private SQLiteDatabase database;
    /**
     * Counts open calls not yet matched by close. The database is fetched on the step from 0 to 1,
     * and the helper is closed on the step from 1 to 0.
     */
    private final AtomicInteger mOpenCounter;

    private OrderCacheDBManager(Context context) {
        mContext = context.getApplicationContext();
        orderCacheDBHelper = new OrderCacheDBHelper(mContext);
        mOpenCounter = new AtomicInteger();
    }

    /**
     * Must be paired with close. For example, two overlapping calls take the count to 1 and then
     * 2, and only the first of them fetches the writable database.
     */
    public synchronized void open() {
        if (mOpenCounter.incrementAndGet() == 1) {
            this.database = orderCacheDBHelper.getWritableDatabase();
        }
    }

    /**
     * Closing the helper closes the database held in the database field. After the count reaches 0
     * the next open has to fetch it again, which open does when the count returns to 1.
     */
    public synchronized void close() {
        if (mOpenCounter.decrementAndGet() == 0) {
            this.orderCacheDBHelper.close();
        }
    }

    /**
     * Records an order before payment, with the platform order and product details and the current
     * time as build time. It sets no purchase token and no billing order id, which is what lets
     * updateByPurchase find the row later.
     */
    public void buildOrder(OrderCacheData orderCacheData) {
        LogUtil.logI("buildOrder");
        open();
        ContentValues values = new ContentValues();
        values.put(OrderCacheDBHelper.COLUMN_NAME_GD_ORDER_ID, orderCacheData.getGdOrderId());
        values.put(OrderCacheDBHelper.COLUMN_NAME_GD_ITEM_ID, orderCacheData.getGdItemId());
        values.put(OrderCacheDBHelper.COLUMN_NAME_GOOGLE_PRODUCT_ID, orderCacheData.getGoogleProductId());
        values.put(OrderCacheDBHelper.COLUMN_NAME_PRICE_CURRENCY_CODE, orderCacheData.getPriceCurrencyCode());
        values.put(OrderCacheDBHelper.COLUMN_NAME_PRICE_AMOUNT_MICROS, orderCacheData.getPriceAmountMicros());
        values.put(OrderCacheDBHelper.COLUMN_NAME_PLATFORM_CURRENCY_AMOUNT, orderCacheData.getPlatformCurrencyAmount());
        values.put(OrderCacheDBHelper.COLUMN_NAME_BUILD_ORDER_TIMESTAMP, System.currentTimeMillis());
        values.put(OrderCacheDBHelper.COLUMN_NAME_IS_CONSUME_BEFORE_DELIVERY, orderCacheData.isConsumeBeforeDelivery());
        database.insert(OrderCacheDBHelper.TABLE_NAME, null, values);
        close();
    }

    //找出最接近且尚未串起來的訂單並更新，否則新增
    public void updateByPurchase(Purchase purchase) {
        LogUtil.logI("updateByPurchase");
        open();

        //同一purchaseToken已存在則不重複建檔
        Cursor cursorQuery = database.rawQuery("select * from " + OrderCacheDBHelper.TABLE_NAME +
                " where " + OrderCacheDBHelper.COLUMN_NAME_PURCHASE_TOKEN + " =? ", new String[]{purchase.getPurchaseToken()});
        // A token already recorded leaves the table unchanged, so a repeated Purchase neither
        // overwrites nor adds rows. This early return still calls close to keep the counter
        // balanced.
        if (cursorQuery.getCount() > 0) {
            LogUtil.logI("cursorQuery.getCount() > 0,return.");
            cursorQuery.close();
            close();
            return;
        }
        cursorQuery.close();

        String gdOrderId = null;
        // Candidates are rows for the same product, built before the purchase time and not yet
        // joined, newest first. For example, rows built at 1000 and 2000 with a purchase time of
        // 2500 give the row from 2000, and a row built at 3000 is skipped.
        String sql = "select * from " + OrderCacheDBHelper.TABLE_NAME +
                " where " + OrderCacheDBHelper.COLUMN_NAME_BUILD_ORDER_TIMESTAMP + " < ?" +
                " and " + OrderCacheDBHelper.COLUMN_NAME_GOOGLE_PRODUCT_ID + " =?" +
                " and " + OrderCacheDBHelper.COLUMN_NAME_GOOGLE_ORDER_ID + " is null" +
                " order by " + OrderCacheDBHelper.COLUMN_NAME_BUILD_ORDER_TIMESTAMP + " desc ";
        LogUtil.logI("query sql:" + sql);
        Cursor cursorQuery2 = database.rawQuery(sql,
                new String[]{purchase.getPurchaseTime() + "", purchase.getSkus().get(0)});
        if (cursorQuery2.getCount() > 0) {
            cursorQuery2.moveToNext();
            int gdOrderIdIndex = cursorQuery2.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_GD_ORDER_ID);
            gdOrderId = cursorQuery2.getString(gdOrderIdIndex);
            LogUtil.logI("gdOrderId:" + gdOrderId);
        }
        cursorQuery2.close();

        ContentValues values = new ContentValues();
        values.put(OrderCacheDBHelper.COLUMN_NAME_GOOGLE_ORDER_ID, getGoogleOrderId(purchase));
        values.put(OrderCacheDBHelper.COLUMN_NAME_ORIGINAL_JSON, purchase.getOriginalJson());
        values.put(OrderCacheDBHelper.COLUMN_NAME_PURCHASE_TOKEN, purchase.getPurchaseToken());
        // ContentValues stores these booleans as 1 and 0, which getOrderData reads back with == 1.
        values.put(OrderCacheDBHelper.COLUMN_NAME_IS_PAY_SUCCESS, true);
        values.put(OrderCacheDBHelper.COLUMN_NAME_IS_NEED_CALLBACK, false);

        long count = 0;

        // The update matches on the platform order id, so every row sharing that id is joined to
        // this purchase. With no candidate, the purchase gets its own row, stamped with the
        // purchase time so that the three-day queries still include it.
        if (null != gdOrderId) {
            count = database.update(OrderCacheDBHelper.TABLE_NAME, values,
                    OrderCacheDBHelper.COLUMN_NAME_GD_ORDER_ID + " =? ",
                    new String[]{gdOrderId});
            LogUtil.logI("更新狀態：" + (count > 0));
        } else {
            values.put(OrderCacheDBHelper.COLUMN_NAME_GOOGLE_PRODUCT_ID, purchase.getSkus().get(0));
            values.put(OrderCacheDBHelper.COLUMN_NAME_BUILD_ORDER_TIMESTAMP, purchase.getPurchaseTime());
            long id = database.insert(OrderCacheDBHelper.TABLE_NAME, null, values);
            LogUtil.logI("增加狀態：" + (id > 0));
        }

        close();
    }

    /**
     * Matches on purchase token, so only a row already joined by updateByPurchase can be marked.
     * Otherwise zero rows change, and only the log shows it.
     */
    public void updateConsumeStatusByPurchaseToken(String purchaseToken) {
        LogUtil.logI("updateConsumeStatusByPurchaseToken");
        open();
        ContentValues values = new ContentValues();
        values.put(OrderCacheDBHelper.COLUMN_NAME_IS_CONSUME_SUCCESS, true);
        long count = database.update(OrderCacheDBHelper.TABLE_NAME, values,
                OrderCacheDBHelper.COLUMN_NAME_PURCHASE_TOKEN + " =? ",
                new String[]{purchaseToken});
        LogUtil.logE(String.format("更新purchaseToken：\n{%s}\n消費狀態：%s", purchaseToken, count > 0 ? "更新成功" : "更新失敗"));
        close();
    }

    /**
     * Matches the billing order id stored by updateByPurchase. That id is the md5 form when the
     * Purchase had no order id, so the value should come from getGoogleOrderId.
     */
    public void updateDeliveryStatusByGoogleOrderId(String googleOrderId) {
        LogUtil.logI("updateDeliveryStatusByGoogleOrderId");
        open();
        ContentValues values = new ContentValues();
        values.put(OrderCacheDBHelper.COLUMN_NAME_IS_DELIVERY_SUCCESS, true);
        long count = database.update(OrderCacheDBHelper.TABLE_NAME, values,
                OrderCacheDBHelper.COLUMN_NAME_GOOGLE_ORDER_ID + " =? ",
                new String[]{googleOrderId});
        LogUtil.logE(String.format("更新谷歌訂單號：\n{%s}\n發貨狀態：%s", googleOrderId, count > 0 ? "更新成功" : "更新失敗"));
        close();
    }

    /**
     * Returns null when no row has the token. The UNIQUE token column allows at most one match, so
     * the loop keeps that row.
     */
    public OrderCacheData queryByPurchaseToken(String purchaseToken) {
        LogUtil.logI("queryByPurchaseToken");
        open();
        Cursor cursor = database.rawQuery("select * from " + OrderCacheDBHelper.TABLE_NAME + " where " +
                        OrderCacheDBHelper.COLUMN_NAME_PURCHASE_TOKEN + " =? ",
                new String[]{purchaseToken});
        OrderCacheData data = null;
        while (cursor.moveToNext()) {
            data = getOrderData(cursor);
        }
        cursor.close();
        close();
        return data;
    }

    /**
     * The schema does not make this column unique, so if several rows match the loop keeps the
     * last one the cursor returns. A null result means no row matched.
     */
    public OrderCacheData queryByGoogleOrderId(String googleOrderId) {
        LogUtil.logI("queryByGoogleOrderId");
        open();
        Cursor cursor = database.rawQuery("select * from " + OrderCacheDBHelper.TABLE_NAME + " where " +
                        OrderCacheDBHelper.COLUMN_NAME_GOOGLE_ORDER_ID + " =? ",
                new String[]{googleOrderId});
        OrderCacheData data = null;
        while (cursor.moveToNext()) {
            data = getOrderData(cursor);
        }
        cursor.close();
        close();
        return data;
    }

    //近3天內且已有谷歌訂單號的訂單
    public List<OrderCacheData> queryAll() {
        LogUtil.logI("queryAll");
        open();
        // The cutoff is now minus three calendar days in milliseconds. For example, a call at
        // 1,000,000,000,000 gives 999,740,800,000, which is 259,200,000 less, or an hour more or
        // less across a daylight-saving change.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -3);
        long nDate = cal.getTime().getTime();  //  時間戳
        List<OrderCacheData> list = new ArrayList<>();
        // Lists only rows already joined to a purchase, because unmatched rows from buildOrder
        // still have a null billing order id.
        Cursor cursor = database.rawQuery("select * from " + OrderCacheDBHelper.TABLE_NAME + " where " +
                        OrderCacheDBHelper.COLUMN_NAME_BUILD_ORDER_TIMESTAMP + " >? and " +
                        OrderCacheDBHelper.COLUMN_NAME_GOOGLE_ORDER_ID + " is not null",
                new String[]{nDate + ""});
        while (cursor.moveToNext()) {
            list.add(getOrderData(cursor));
        }
        cursor.close();
        close();
        LogUtil.logE(String.format("list.size()=%d", list.size()));
        return list;
    }

    /**
     * Removes every row with this billing order id, whatever its flags say.
     */
    public void deleteByGoogleOrderId(String googleOrderId) {
        LogUtil.logI("deleteByGoogleOrderId");
        open();
        long count = database.delete(OrderCacheDBHelper.TABLE_NAME,
                OrderCacheDBHelper.COLUMN_NAME_GOOGLE_ORDER_ID + " =? ", new String[]{googleOrderId});
        LogUtil.logE(String.format("刪除谷歌訂單號：\n{%s}\n結果：%b", googleOrderId, count > 0));
        close();
    }

    /**
     * Drops rows built before the same three-day cutoff as queryAll, whether or not consumption or
     * delivery succeeded.
     */
    public void delete3day() {
        LogUtil.logI("delete3day");
        open();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -3);
        long nDate = cal.getTime().getTime();  //  時間戳
        int result = database.delete(OrderCacheDBHelper.TABLE_NAME,
                OrderCacheDBHelper.COLUMN_NAME_BUILD_ORDER_TIMESTAMP + " < ? ",
                new String[]{nDate + ""});
        LogUtil.logI("result=" + (result > 0));
        close();
    }

    /**
     * Reads columns by name, so the column order of select * does not matter. A NULL flag reads as
     * 0 and therefore false. Rows inserted by updateByPurchase still get true for
     * consume-before-delivery from the column default.
     */
    private OrderCacheData getOrderData(Cursor cursor) {
        OrderCacheData data = new OrderCacheData();

        data.setPurchaseToken(cursor.getString(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_PURCHASE_TOKEN)));
        data.setGoogleOrderId(cursor.getString(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_GOOGLE_ORDER_ID)));
        data.setGdItemId(cursor.getString(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_GD_ITEM_ID)));
        data.setGoogleProductId(cursor.getString(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_GOOGLE_PRODUCT_ID)));
        data.setPriceCurrencyCode(cursor.getString(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_PRICE_CURRENCY_CODE)));
        data.setPriceAmountMicros(cursor.getString(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_PRICE_AMOUNT_MICROS)));
        data.setGdOrderId(cursor.getString(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_GD_ORDER_ID)));
        data.setPlatformCurrencyAmount(cursor.getString(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_PLATFORM_CURRENCY_AMOUNT)));
        // The build time comes back as the text of the stored millisecond number.
        data.setBuildOrderTimestamp(cursor.getString(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_BUILD_ORDER_TIMESTAMP)));
        data.setOriginalJson(cursor.getString(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_ORIGINAL_JSON)));

        data.setConsumeBeforeDelivery(cursor.getInt(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_IS_CONSUME_BEFORE_DELIVERY)) == 1);
        data.setPaySuccess(cursor.getInt(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_IS_PAY_SUCCESS)) == 1);
        data.setConsumeSuccess(cursor.getInt(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_IS_CONSUME_SUCCESS)) == 1);
        data.setDeliverySuccess(cursor.getInt(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_IS_DELIVERY_SUCCESS)) == 1);
        data.setNeedCallback(cursor.getInt(cursor.getColumnIndex(OrderCacheDBHelper.COLUMN_NAME_IS_NEED_CALLBACK)) == 1);

        return data;
    }

    // orderId為空時以purchaseToken的md5代替
    public static String getGoogleOrderId(Purchase purchase) {
        // The md5 fallback gives every joined row a non-null billing order id, which queryAll and
        // the delivery and delete lookups depend on. The same token always yields the same value,
        // so repeated calls agree.
        return TextUtils.isEmpty(purchase.getOrderId())? MD5Util.md5(purchase.getPurchaseToken()) : purchase.getOrderId();
    }
}
