// Stand-in for the Tencent LiteAV player SDK: a VOD player that decodes and draws nothing. It
// plays a clock instead of the clip and reports the events a playing clip gives, to its listener
// on the main looper: PLAY_EVT_VOD_PLAY_PREPARED when a url is loaded; PLAY_EVT_PLAY_BEGIN and
// (once per url) PLAY_EVT_RCV_FIRST_I_FRAME when playback starts; PLAY_EVT_PLAY_PROGRESS every
// 500 ms while playing; PLAY_EVT_PLAY_END when the clock reaches the clip's end (with loop set it
// starts again from 0 instead). Every clip lasts 60 s, unless its url has a query parameter
// duration=<seconds> (e.g. https://host/ep1.mp4?duration=90).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TXVodPlayer {

    private static final int DEFAULT_DURATION_MS = 60_000;
    private static final int PROGRESS_INTERVAL_MS = 500;
    private static final Pattern DURATION_PARAM = Pattern.compile("[?&]duration=(\\d+(?:\\.\\d+)?)");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private boolean loop;
    private boolean autoPlay = true;
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;

    private boolean loaded;
    private boolean playing;
    private boolean firstFrameSent;
    private int durationMs;
    /** Position when paused; while playing, the position at playStartUptime. */
    private int positionMs;
    private long playStartUptime;
    /** Raised by each load and stop, so events posted for an earlier load are dropped. */
    private int generation;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            onProgressTick();
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView playerView) {
        this.playerView = playerView;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    /** Loads url and, with auto-play on (the default), plays it. Returns 0, or -1 for no url. */
    public int startVodPlay(String url) {
        stop();
        if (url == null || url.isEmpty()) {
            return -1;
        }
        durationMs = durationOf(url);
        positionMs = 0;
        loaded = true;
        firstFrameSent = false;
        post(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        if (autoPlay) {
            play();
        }
        return 0;
    }

    public void pause() {
        if (playing) {
            positionMs = currentPositionMs();
            playing = false;
            handler.removeCallbacks(progressTick);
        }
    }

    public void resume() {
        if (loaded && !playing && positionMs < durationMs) {
            play();
        }
    }

    public void seek(float seconds) {
        positionMs = Math.max(0, Math.min(durationMs, Math.round(seconds * 1000)));
        playStartUptime = SystemClock.uptimeMillis();
    }

    public int stopPlay(boolean clearLastFrame) {
        stop();
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Clip length in seconds; 0 before a url is loaded. */
    public float getDuration() {
        return loaded ? durationMs / 1000f : 0f;
    }

    public float getCurrentPlaybackTime() {
        return loaded ? currentPositionMs() / 1000f : 0f;
    }

    private void play() {
        playing = true;
        playStartUptime = SystemClock.uptimeMillis();
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        if (!firstFrameSent) {
            firstFrameSent = true;
            post(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
        }
        handler.removeCallbacks(progressTick);
        handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
    }

    private void stop() {
        generation++;
        handler.removeCallbacks(progressTick);
        loaded = false;
        playing = false;
        positionMs = 0;
    }

    private void onProgressTick() {
        if (!playing) {
            return;
        }
        int position = currentPositionMs();
        if (position < durationMs) {
            send(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progressBundle(position));
            handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
            return;
        }
        send(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progressBundle(durationMs));
        if (loop) {
            positionMs = 0;
            playStartUptime = SystemClock.uptimeMillis();
            handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
        } else {
            positionMs = durationMs;
            playing = false;
            send(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        }
    }

    private int currentPositionMs() {
        if (!playing) {
            return positionMs;
        }
        long position = positionMs + (SystemClock.uptimeMillis() - playStartUptime);
        return (int) Math.min(durationMs, position);
    }

    private Bundle progressBundle(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, position / 1000);
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION, durationMs / 1000);
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, position);
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, durationMs);
        return bundle;
    }

    /** Sends event later on the main looper, unless the url is stopped or replaced by then. */
    private void post(final int event, final Bundle param) {
        final int postedGeneration = generation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (postedGeneration == generation) {
                    send(event, param);
                }
            }
        });
    }

    private void send(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }

    private static int durationOf(String url) {
        Matcher m = DURATION_PARAM.matcher(url);
        if (m.find()) {
            int ms = Math.round(Float.parseFloat(m.group(1)) * 1000);
            if (ms > 0) {
                return ms;
            }
        }
        return DEFAULT_DURATION_MS;
    }
}
