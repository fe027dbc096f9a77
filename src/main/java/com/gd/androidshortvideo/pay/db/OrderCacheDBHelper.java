/*
 * Defines the local SQLite schema for cached purchase orders. It has a single table with one row
 * per order, keyed by an autoincrement id, with a unique purchase token, ids and prices as text, a
 * build timestamp and several status flags. OrderCacheDBManager opens the database through this
 * helper and reads and writes the column names declared here.
 */
package com.gd.androidshortvideo.pay.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OrderCacheDBHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade run, which drops the table and recreates it, so every cached
     * order row is lost.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "order.db";

    public static final String TABLE_NAME = "entry";
    public static final String ID = "_id";
    
    //谷歌訂單id
    public static final String COLUMN_NAME_GOOGLE_ORDER_ID = "google_order_id";

    //平台商品
    public static final String COLUMN_NAME_GD_ITEM_ID = "gd_item_id";

    public static final String COLUMN_NAME_GOOGLE_PRODUCT_ID = "google_product_id";
    public static final String COLUMN_NAME_PRICE_CURRENCY_CODE = "price_currency_code";
    public static final String COLUMN_NAME_PRICE_AMOUNT_MICROS = "price_amount_micros";
    public static final String COLUMN_NAME_PURCHASE_TOKEN = "purchase_token";

    //平台訂單id
    public static final String COLUMN_NAME_GD_ORDER_ID = "gd_order_id";
    public static final String COLUMN_NAME_PLATFORM_CURRENCY_AMOUNT = "platform_currency_amount";

    /**
     * Holds epoch milliseconds written by the manager. The declared type gives the column numeric
     * affinity, so the manager's range queries compare it with their bound strings as numbers.
     */
    public static final String COLUMN_NAME_BUILD_ORDER_TIMESTAMP = "build_order_timestamp";

    public static final String COLUMN_NAME_IS_CONSUME_BEFORE_DELIVERY = "is_consume_before_delivery";  //先消耗才發貨
    public static final String COLUMN_NAME_IS_PAY_SUCCESS = "is_pay_success";
    public static final String COLUMN_NAME_IS_CONSUME_SUCCESS = "is_consume_success";
    public static final String COLUMN_NAME_IS_DELIVERY_SUCCESS = "is_delivery_success";
    public static final String COLUMN_NAME_IS_NEED_CALLBACK = "is_need_callback";  //是否需要做支付回調

    //谷歌返回的原始訂單json
    public static final String COLUMN_NAME_ORIGINAL_JSON = "original_json";

    /**
     * purchase_token is UNIQUE, so a second row with the same token fails to insert. Rows built
     * before payment have no token, and SQLite lets several NULLs share a UNIQUE column.
     * is_consume_before_delivery becomes 1 whenever an insert leaves it out.
     */
    static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    ID + " INTEGER PRIMARY KEY AUTOINCREMENT" +
                    ", " + COLUMN_NAME_PURCHASE_TOKEN + " TEXT" +
                    " UNIQUE" +
                    "," + COLUMN_NAME_GD_ITEM_ID + " TEXT" +
                    "," + COLUMN_NAME_GOOGLE_PRODUCT_ID + " TEXT" +
                    "," + COLUMN_NAME_PRICE_CURRENCY_CODE + " TEXT" +
                    "," + COLUMN_NAME_PRICE_AMOUNT_MICROS + " TEXT" +
                    "," + COLUMN_NAME_GD_ORDER_ID + " TEXT" +
                    "," + COLUMN_NAME_GOOGLE_ORDER_ID + " TEXT" +
                    "," + COLUMN_NAME_PLATFORM_CURRENCY_AMOUNT + " TEXT" +
                    "," + COLUMN_NAME_BUILD_ORDER_TIMESTAMP + " DATETIME" +
                    "," + COLUMN_NAME_IS_CONSUME_BEFORE_DELIVERY + " BOLN default 1" +
                    "," + COLUMN_NAME_IS_PAY_SUCCESS + " BOLN" +
                    "," + COLUMN_NAME_IS_CONSUME_SUCCESS + " BOLN" +
                    "," + COLUMN_NAME_IS_DELIVERY_SUCCESS + " BOLN" +
                    "," + COLUMN_NAME_IS_NEED_CALLBACK + " BOLN" +
                    "," + COLUMN_NAME_ORIGINAL_JSON + " TEXT" +
                    ")";

    static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public OrderCacheDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop runs before the create, so the old table and its rows are discarded rather than
        // migrated.
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }
}
