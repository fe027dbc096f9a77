package com.gd.androidshortvideo;

/**
 * Server hosts. RetrofitUtil builds its clients on these, and PayMissManager posts to PAY_API_HOST
 * directly.
 */
public class VConstant {
    // Server hosts: settings (system properties), pointing at this machine by default.
    public static final String API_HOST = System.getProperty("vshort.api.host", "http://127.0.0.1:18080");
    public static final String USER_API_HOST = System.getProperty("vshort.user.host", API_HOST);
    public static final String PAY_API_HOST = System.getProperty("vshort.pay.host", API_HOST);
}
