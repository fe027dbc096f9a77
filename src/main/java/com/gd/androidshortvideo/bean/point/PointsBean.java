/*
 * Holds a code and message plus a list of point entries, each with an order id, user id, item
 * name, a type, a pointType, a point amount, a platform and an origin.
 */
package com.gd.androidshortvideo.bean.point;

import java.util.List;

public class PointsBean {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String orderid;
        public int userid;
        public String createTime;
        public int type;
        public String itemName;
        public int pointType;
        /**
         * Int amount, with its kind given separately by type and pointType.
         */
        public int point;
        public String platform;
        public String comefrom;
    }
}
