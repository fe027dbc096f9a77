/*
 * Holds a code and message plus a list of used gift packs, each with an icon, a name, a pack
 * number and a use time.
 */
package com.gd.androidshortvideo.bean.user;

import java.util.List;

public class GiftHistoryBean {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String icon;
        public String giftpackName;
        public String giftpackNum;
        public String useTime;
    }
}
