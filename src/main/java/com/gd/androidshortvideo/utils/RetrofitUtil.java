/*
 * Each public getter passes one base url from VConstant to create, which builds a new Retrofit on
 * every call. Proxies are therefore not cached, and callers keep what they get. Replies are parsed
 * with Gson, calls can return RxJava2 types, and getClient supplies the shared client.
 */
package com.gd.androidshortvideo.utils;

import android.content.Context;

import com.gd.androidshortvideo.VConstant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit proxies for the three servers. All of them share one OkHttpClient with
 * AuthInterceptor installed, built on the first call.
 */
public class RetrofitUtil {

    private static OkHttpClient sClient;

    /**
     * Synchronized so that two threads making the first call together cannot build two clients.
     * Only the application context is kept, so the static client holds no screen.
     */
    private static synchronized OkHttpClient getClient(Context context) {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(new AuthInterceptor(context.getApplicationContext()))
                    .build();
        }
        return sClient;
    }

    private static <T> T create(Context context, String host, Class<T> service) {
        // Retrofit refuses a base url whose path does not end in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .client(getClient(context))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    public static <T> T getDataServer(Context context, Class<T> service) {
        return create(context, VConstant.API_HOST, service);
    }

    public static <T> T getUserServer(Context context, Class<T> service) {
        return create(context, VConstant.USER_API_HOST, service);
    }

    public static <T> T getPayServer(Context context, Class<T> service) {
        return create(context, VConstant.PAY_API_HOST, service);
    }
}
