/*
 * Holds a code and message plus a list of films, each with a name, description, type, status,
 * sequens number, point value, banner and cover urls and a giftCondition.
 */
package com.gd.androidshortvideo.bean.theater;

import java.util.List;

public class FilmListBean {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String filmName;
        public String filmDescription;
        public int type;
        public int status;
        public int sequens;
        /**
         * Int point value per film, zero when unset.
         */
        public int filmPoint;
        public String bannerUrl;
        public String coverUrl;
        /**
         * Int field, zero when unset, matching the giftCondition in VideoListBean.
         */
        public int giftCondition;
    }
}
