/*
 * Holds a code and message plus one data object with the gift pack number and use time, both
 * strings.
 */
package com.gd.androidshortvideo.bean.user;

public class GiftExchangeBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String giftpackNum;
        public String useTime;
    }
}
