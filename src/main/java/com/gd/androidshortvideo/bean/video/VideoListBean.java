/*
 * Holds a code and message plus one data object for a film: collect flag, share text and picture,
 * cover, film id and name, the user's last viewing record and the list of its videos.
 */
package com.gd.androidshortvideo.bean.video;

import java.util.List;

public class VideoListBean {

    public String code;
    public String message;
    public DataBean data;

    /**
     * Built from two nested types: one viewing record and a list of per-video entries.
     */
    public static class DataBean {

        /**
         * collect is an int while filmCollectNum is a String, so the count must be parsed before
         * use as a number.
         */
        public int collect;
        /**
         * Null until assigned, so check before reading its fields.
         */
        public MediaUserRecordBean mediaUserRecord;
        public int giftCondition;
        public String shareTitle;
        public String shareContent;
        public String filmCollectNum;
        public String coverUrl;
        public String sharePicUrl;
        public int filmId;
        public String filmName;
        /**
         * Null until assigned, since no empty list is created here.
         */
        public List<VideoInfoListBean> videoInfoList;

        /**
         * Same thirteen fields as RecordBean.DataBean, declared as a separate type.
         */
        public static class MediaUserRecordBean {

            public String videoUrl;
            public String videoName;
            public String filmName;
            public String coverUrl;
            public double ratio;
            public String createTime;
            public int id;
            public int userid;
            public String par;
            public int sequens;
            public int videoId;
            public int filmId;
            public int type;
        }

        /**
         * Matches NextVideoBean.DataBean field for field and adds playbackStatus.
         */
        public static class VideoInfoListBean {

            public String videoUrl;
            public int videoPoint;
            public String videoExtend;
            public String videoName;
            public String videoStatus;
            public int videoType;
            public int sequens;
            public String par;
            public String videoDescription;
            public int filmId;
            public int id;
            /**
             * Int, zero when unset, found only in this per-video entry.
             */
            public int playbackStatus;

        }
    }
}
