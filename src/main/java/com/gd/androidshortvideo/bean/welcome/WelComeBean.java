/*
 * Holds a code and message plus one data object of start-up settings: version status, newest
 * version, update flag and text, package url, notice flag and language options.
 */
package com.gd.androidshortvideo.bean.welcome;

import java.io.Serializable;

/**
 * This class and its data type both implement Serializable and hold only strings, ints and the
 * nested data, so the whole bean passes through standard Java serialization.
 */
public class WelComeBean implements Serializable {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable{

        public int appVersionStatus;
        public String newestVersion;
        /**
         * Int flag, zero when unset, like the other status flags here.
         */
        public int forcedUpdate;
        public String updateContent;
        public String packageUrl;
        public int showNotice;
        public int isAppointLanguage;
        public String language;
        public int showPackageUpdateView;
    }
}
