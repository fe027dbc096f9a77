/*
 * Schedules a delayed series of repeated queries through PayMissManager. run() waits ten seconds
 * on the main thread, then starts a three-minute timer whose ticks each call query(). run() and
 * stop() share the pending Runnable and the timer, and run() stops both first, so repeated calls
 * restart the schedule instead of stacking it.
 */
package com.gd.androidshortvideo.pay.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gd.androidshortvideo.pay.service.PayMissManager;

public class RePayTimeQuery {
    private static final String TAG = "VIDEO_RePayTimeQuery";
    private final Context mContext;
    private final Handler mHandler;
    public static RePayTimeQuery rePayTimeQuery;
    private final CountDownTimer mCountDownTimer;
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mCountDownTimer.start();
        }
    };

    private RePayTimeQuery(Context context) {
        // Only the application context is kept, because the single instance lives in a static
        // field for the life of the process.
        mContext = context.getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper());
        // Ticks come roughly once a minute across three minutes, beginning when the timer starts;
        // onFinish only logs.
        mCountDownTimer = new CountDownTimer(1000 * 60 * 3, 1000 * 60) {
            @Override
            public void onTick(long millisUntilFinished) {
                PayMissManager.getInstance(mContext).query();
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "onFinish() called");
            }
        };
    }

    /**
     * The context matters only on the first call; later calls return the existing instance.
     */
    public static RePayTimeQuery getInstance(Context context){
        if (rePayTimeQuery == null){
            rePayTimeQuery = new RePayTimeQuery(context);
        }
        return rePayTimeQuery;
    }

    private static final long TIME_OUT = 1000 * 10;

    public void run(){
        Log.d(TAG, "run() called");
        stop();
        mHandler.postDelayed(mRunnable, TIME_OUT);
    }

    public void stop(){
        mCountDownTimer.cancel();
        mHandler.removeCallbacks(mRunnable);
    }

}
