/*
 * Holds a code and message plus a list of gift packs, each with a name, points, type, status,
 * content, exchange type, icon, counts, last edit data, and a local visibility flag.
 */
package com.gd.androidshortvideo.bean.user;

import java.util.List;

public class GiftBean {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public int sequences;
        public String giftpackName;
        public int point;
        public int type;
        /**
         * Set to 0 explicitly, which is also the int default.
         */
        public int status = 0;
        public String content;
        public int exchangeType;
        public String icon;
        /**
         * giftNum is a String while num is an int, so the two are not directly comparable.
         */
        public String giftNum;
        public String lastEditTime;
        public int lastEditUser;
        public int id;
        public int num;

        /**
         * Starts false, and nothing in this class changes it.
         */
        public boolean isVisible = false;
    }
}
