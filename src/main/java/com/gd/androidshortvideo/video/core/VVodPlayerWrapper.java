package com.gd.androidshortvideo.video.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One episode's player. The url is loaded on creation without playing, so the episode is ready when
 * its page is shown; resumePlay plays it. Play events go to the page that last called
 * setVodChangeListener.
 */
public class VVodPlayerWrapper implements ITXVodPlayListener {
    private static final String TAG = "VVodPlayerWrapper";
    private TXVodPlayer mVodPlayer;
    private String mUrl;
    private OnPlayEventChangedListener mListener;
    // 播放到结尾，下次播放从头开始
    private boolean mPlayEnd;

    public VVodPlayerWrapper(Context context, String url) {
        mUrl = url;
        mVodPlayer = new TXVodPlayer(context);
        mVodPlayer.setVodListener(this);
        mVodPlayer.setAutoPlay(false);
        preparePlay();
    }

    /**
     * A locked episode has no url yet: nothing is loaded, so resumePlay does nothing for it.
     */
    private void preparePlay() {
        if (!TextUtils.isEmpty(mUrl)) {
            mVodPlayer.startVodPlay(mUrl);
        }
    }

    public void setPlayerView(TXCloudVideoView videoView) {
        mVodPlayer.setPlayerView(videoView);
    }

    public TXVodPlayer getVodPlayer() {
        return mVodPlayer;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isPlaying() {
        return mVodPlayer.isPlaying();
    }

    public void resumePlay() {
        if (mPlayEnd) {
            mPlayEnd = false;
            preparePlay();
        }
        mVodPlayer.resume();
    }

    public void pausePlay() {
        mVodPlayer.pause();
    }

    public void seekTo(float seconds) {
        mVodPlayer.seek(seconds);
    }

    /**
     * Final stop: the wrapper is not played again.
     */
    public void stopPlay() {
        mVodPlayer.stopPlay(true);
    }

    /**
     * Stops and loads the episode again, so it is ready to play from the start.
     */
    public void stopForPlaying() {
        mVodPlayer.stopPlay(true);
        mPlayEnd = false;
        preparePlay();
    }

    public void setVodChangeListener(OnPlayEventChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Moving on to the next episode is the page's job, at 99 % progress.
            Log.i(TAG, "[onPlayEvent] PLAY_EVT_PLAY_END url " + mUrl);
            mPlayEnd = true;
        }
        if (mListener == null) {
            return;
        }
        switch (event) {
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                mListener.onRcvFirstFrame();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                mListener.onProgress(param);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }

    public interface OnPlayEventChangedListener {
        void onProgress(Bundle param);

        void onRcvFirstFrame();
    }
}
