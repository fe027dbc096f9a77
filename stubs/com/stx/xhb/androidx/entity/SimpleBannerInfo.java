// Stand-in for XBanner: the base of a banner item; the banner hands the item to the app's loader
// and click listener, and the item names its image.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo {

    /** The image of this item (an url, a resource id or whatever the app's loader takes). */
    public abstract Object getXBannerUrl();
}
