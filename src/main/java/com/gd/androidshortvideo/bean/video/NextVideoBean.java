/*
 * Holds a code and message plus one data object describing a single video: url, point cost,
 * extension, name, status, type, sequens, par, description, film id and id.
 */
package com.gd.androidshortvideo.bean.video;

public class NextVideoBean {

    public String code;
    public String message;
    public DataBean data;

    /**
     * Same eleven fields as VideoListBean's VideoInfoListBean, which adds only playbackStatus.
     */
    public static class DataBean {

        public String videoUrl;
        public int videoPoint;
        public String videoExtend;
        public String videoName;
        /**
         * videoStatus is a String while videoType is an int.
         */
        public String videoStatus;
        public int videoType;
        public int sequens;
        public String par;
        public String videoDescription;
        public int filmId;
        public int id;
    }
}
