package com.gd.androidshortvideo.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers shared by the presenters.
 */
public class BaseRx {

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io4main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
