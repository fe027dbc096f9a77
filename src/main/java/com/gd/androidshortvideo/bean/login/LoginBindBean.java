/*
 * Holds a code and message plus one data object with a token, an openid, the current site code,
 * profile fields, two int flags, a close time string and a list of bindings.
 */
package com.gd.androidshortvideo.bean.login;

import java.util.List;

public class LoginBindBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String token;
        public String openid;
        public String currentSitecode;
        public String nickName;
        public int isCloseStay;
        public String userPicUrl;
        public int userPackStatus;
        public String closeStayTime;
        /**
         * Each entry holds the same three values as BindInfoBean but names two of them areacode
         * and sitecode in lower case, so the two types do not match field for field.
         */
        public List<BindInfoListBean> bindInfoList;

        /**
         * Static nested type, so entries can be built without an enclosing DataBean.
         */
        public static class BindInfoListBean {

            public String areacode;
            public String sitecode;
            public String userName;
        }
    }
}
