/*
 * Holds a code and message plus a list of products, each joining its own fields (price, points,
 * currency, display flags and order number) with a Google Play Billing SkuDetails object.
 */
package com.gd.androidshortvideo.bean.pay;

import com.android.billingclient.api.SkuDetails;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested entry type implements Serializable; this outer class does not.
 */
public class PayListBean {

    public String code;
    public String message;
    public List<DataBean> data;

    /**
     * Marked Serializable so a single product entry can be handled on its own, apart from the list
     * it came in.
     */
    public static class DataBean implements Serializable{

        public int id;
        public String productName;
        public String channel;
        public String channelProductId;
        public int status;
        public String currency;
        /**
         * amount is a double, while priceAmountMicros and priceCurrencyCode are kept as separate
         * strings.
         */
        public double amount;
        public int point;
        public int consumeType;
        public int isPackage;
        public String des;
        public int isShowReview;
        public int isShowOnline;
        public String crtime;
        public int sequences;
        public int gameCurrency;
        public int itemPayType;
        /**
         * Stored as a String, not a number, so it must be parsed before any arithmetic.
         */
        public String priceAmountMicros;
        public String priceCurrencyCode;
        public String productId;  //市场的商品ID
        /**
         * 平台方商品对象，谷歌返回的
         */
        public SkuDetails skuDetails;
    }
}
