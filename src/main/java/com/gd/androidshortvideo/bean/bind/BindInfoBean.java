/*
 * Holds an area code, user name and site code, all set together by the only constructor and left
 * public and mutable afterwards.
 */
package com.gd.androidshortvideo.bean.bind;

public class BindInfoBean {
      public BindInfoBean(String areaCode, String userName, String siteCode) {
        this.areaCode = areaCode;
        this.userName = userName;
        this.siteCode = siteCode;
    }

    public String areaCode;
    public String userName;
    public String siteCode;
}
