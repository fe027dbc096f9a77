/*
 * Holds a code and message plus a list of payment records, each with two order ids, user, channel,
 * platform, point amount, status, price and product details.
 */
package com.gd.androidshortvideo.bean.pay;

import java.util.List;

public class PayRecordBean {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String orderid;
        /**
         * Kept apart from orderid, so a record can hold two distinct order identifiers.
         */
        public String partnerOrderid;
        public int userid;
        public String itemType;
        public String machineid;
        public String ipaddr;
        public String channel;
        public String platform;
        public int epoint;
        public String comefrom;
        public int status;
        /**
         * price is a double with its currency kept in a separate string field.
         */
        public double price;
        /**
         * Both times are plain strings, not parsed dates; finishTime may stay null.
         */
        public String createTime;
        public String finishTime;
        public String productId;
        public String productName;
        public String currency;
    }
}
