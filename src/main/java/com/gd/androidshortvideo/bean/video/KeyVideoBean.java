/*
 * Holds a code and message plus one data object giving the points deducted and the resulting bind
 * and recharge point totals.
 */
package com.gd.androidshortvideo.bean.video;

public class KeyVideoBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int deductPoint;
        public int currentBindPoint;
        public int currentRechargePoint;
    }
}
