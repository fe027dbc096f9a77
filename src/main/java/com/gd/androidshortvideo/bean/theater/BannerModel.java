/*
 * Banner entry for the XBanner library that stores an id and a url and returns the url as the
 * banner's source.
 */
package com.gd.androidshortvideo.bean.theater;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public class BannerModel extends SimpleBannerInfo {
    public String id;
    public String url;
    public BannerModel(String id, String url) {
        this.id = id;
        this.url = url;
    }
    /**
     * Returns the url field unchanged, typed as Object as the SimpleBannerInfo contract requires.
     */
    @Override
    public Object getXBannerUrl() {
        return url;
    }
}
