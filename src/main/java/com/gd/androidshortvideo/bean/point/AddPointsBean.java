/*
 * Holds a code and message plus one data object giving the points added and the resulting bind and
 * recharge point totals.
 */
package com.gd.androidshortvideo.bean.point;

public class AddPointsBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int addPoint;
        public int currentBindPoint;
        public int currentRechargePoint;
    }
}
