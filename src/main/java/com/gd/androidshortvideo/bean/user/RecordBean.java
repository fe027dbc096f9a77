/*
 * Holds a code and message plus a list of viewing records, each naming a video and film with urls,
 * ratio, time, ids, par, sequens and type.
 */
package com.gd.androidshortvideo.bean.user;

import java.util.List;

public class RecordBean {

    public String code;
    public String message;
    public List<DataBean> data;

    /**
     * Has the same thirteen fields as VideoListBean's MediaUserRecordBean but is a separate type,
     * so values must be copied field by field between them.
     */
    public static class DataBean {

        public String videoName;
        public int videoId;
        public String videoUrl;
        public String filmName;
        public String coverUrl;
        /**
         * A double, unlike the int ids around it.
         */
        public double ratio;
        public String createTime;
        public int id;
        public int userid;
        public String par;
        public int sequens;
        public int filmId;
        public int type;
    }
}
