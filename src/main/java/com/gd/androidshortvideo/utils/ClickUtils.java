package com.gd.androidshortvideo.utils;

/**
 * Guards against repeated taps.
 */
public class ClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long sLastClickTime;

    /**
     * Returns true when the click is accepted, that is when the last accepted click was at least
     * MIN_CLICK_DELAY_TIME ms ago; every caller goes ahead only on true.
     */
    public static synchronized boolean isClickAllowed() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - sLastClickTime >= MIN_CLICK_DELAY_TIME) {
            sLastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
