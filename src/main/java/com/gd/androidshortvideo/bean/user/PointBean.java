/*
 * Holds a code and message plus one data object with push and next status flags and the bind and
 * recharge point totals.
 */
package com.gd.androidshortvideo.bean.user;

public class PointBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int pushStatus;
        public int bindPoint;
        public int rechargePoint;
        public int nextStatus;
    }
}
