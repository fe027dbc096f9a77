package com.gd.androidshortvideo.video.core;

import android.content.Context;
import android.text.TextUtils;

import com.gd.androidshortvideo.bean.video.VideoListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one player per episode (by episode id) for the small window of episodes around the
 * current page.
 */
public class VPlayerManager {
    private Context mContext;
    private Map<Integer, VVodPlayerWrapper> mPlayers = new HashMap<>();

    public VPlayerManager(Context context) {
        mContext = context;
    }

    /**
     * Players of the given episodes are kept, missing ones are created (and load their url), and
     * those of episodes outside the list are stopped. A player whose url differs from its
     * episode's is replaced: an episode gets its url when it is unlocked.
     */
    public void updateManager(List<VideoListBean.DataBean.VideoInfoListBean> list) {
        Map<Integer, VVodPlayerWrapper> players = new HashMap<>();
        for (VideoListBean.DataBean.VideoInfoListBean bean : list) {
            VVodPlayerWrapper wrapper = mPlayers.remove(bean.id);
            if (wrapper != null && !TextUtils.equals(wrapper.getUrl(), bean.videoUrl)) {
                wrapper.stopPlay();
                wrapper = null;
            }
            if (wrapper == null) {
                wrapper = new VVodPlayerWrapper(mContext, bean.videoUrl);
            }
            players.put(bean.id, wrapper);
        }
        for (VVodPlayerWrapper wrapper : mPlayers.values()) {
            wrapper.stopPlay();
        }
        mPlayers = players;
    }

    /**
     * The episode asked for is the one to play now, so the other players are paused. Call
     * updateManager with a list holding the episode first.
     */
    public VVodPlayerWrapper getPlayer(VideoListBean.DataBean.VideoInfoListBean bean) {
        for (Map.Entry<Integer, VVodPlayerWrapper> entry : mPlayers.entrySet()) {
            if (entry.getKey() != bean.id) {
                entry.getValue().pausePlay();
            }
        }
        return mPlayers.get(bean.id);
    }

    public void releasePlayer() {
        for (VVodPlayerWrapper wrapper : mPlayers.values()) {
            wrapper.stopPlay();
        }
        mPlayers.clear();
    }
}
