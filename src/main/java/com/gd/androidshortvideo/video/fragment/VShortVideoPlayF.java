/*
 * Calls must follow the fragment's order. The host sets position and listener first; onCreateView
 * then inflates the pager and registers this fragment as its listener. Only after that may the
 * host call the data and result methods, since each one dereferences mSuperShortVideoView. Pager
 * events come back through the SuperShortListener methods and reach the host only when a listener
 * was set; otherwise they are dropped. onPause pauses playback, and onDestroyView shuts the pager
 * down and releases its players.
 */
package com.gd.androidshortvideo.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.video.VideoListBean;
import com.gd.androidshortvideo.video.view.VSuperShortVideoV;

import java.util.List;

/**
 * 短视频播放页: hosts the VSuperShortVideoV pager, passes the host screen's calls on to it and
 * relays its callbacks to the host.
 */
public class VShortVideoPlayF extends Fragment implements VSuperShortVideoV.SuperShortListener {

    /**
     * Null until onCreateView; every forwarding method below uses it without a check.
     */
    private VSuperShortVideoV mSuperShortVideoView;
    private ShortVideoListener mListener;
    /**
     * Starting page for the pager, held only until onCreateView passes it on; later changes go
     * through setPosition.
     */
    private int mPosition;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; state
     * arrives through setShortVideoListener instead.
     */
    public VShortVideoPlayF() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v_fragment_player_short_video_play, container, false);
        mSuperShortVideoView = view.findViewById(R.id.super_short_video_view_play_fragment);
        // Passing this makes the pager's callbacks land in the overrides below, which relay them
        // to mListener.
        mSuperShortVideoView.setOnSuperShortListener(mPosition, this);
        return view;
    }

    /**
     * Hosts call this right after committing the transaction, before the view exists, so the
     * position and listener are kept and handed to the pager in onCreateView. mode is 0 on the
     * home feed and 1 on the film screens; nothing depends on it.
     */
    public void setShortVideoListener(int position, int mode, ShortVideoListener listener) {
        mPosition = position;
        mListener = listener;
    }

    public void onVideoLoaded(List<VideoListBean.DataBean.VideoInfoListBean> list) {
        mSuperShortVideoView.setVideoDataSource(list);
    }

    public void onVideoLoad(VideoListBean.DataBean dataBean) {
        mSuperShortVideoView.setVideoData(dataBean);
    }

    public void setPosition(int position) {
        mSuperShortVideoView.setPosition(position);
    }

    /**
     * The collect value and data bean are passed on unchanged; this class does not interpret them.
     */
    public void onRecordResult(int collect, VideoListBean.DataBean dataBean) {
        mSuperShortVideoView.setRecordResult(collect, dataBean);
    }

    public void onKeyVideoResult(int position) {
        mSuperShortVideoView.onKeyVideoMethod(position);
    }

    public void setPayList(List<PayListBean.DataBean> payList) {
        mSuperShortVideoView.setPayList(payList);
    }

    public void exchangeResult(String content, String giftpackNum) {
        mSuperShortVideoView.exchangeResult(content, giftpackNum);
    }

    /**
     * Leaving the screen pauses the episode (which also records history); it stays paused with the
     * pause icon shown until tapped.
     */
    @Override
    public void onPause() {
        super.onPause();
        mSuperShortVideoView.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is gone the pager is shut down and its players released; a rebuilt view
        // gets a new pager from onCreateView.
        mSuperShortVideoView.onDestroy();
        mSuperShortVideoView.releasePlayer();
    }

    @Override
    public void onCollect(VideoListBean.DataBean.VideoInfoListBean bean, VideoListBean.DataBean videoBean, int playType, int isCollect,
                          double ratio, int progressMS) {
        // Without a listener the event is dropped silently; every relay below has the same guard.
        if (mListener != null) {
            mListener.onCollect(bean, videoBean, playType, isCollect, ratio, progressMS);
        }
    }

    @Override
    public void onKeyVideo(int position, VideoListBean.DataBean.VideoInfoListBean videoInfoListBean, VideoListBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onKeyVideo(position, videoInfoListBean, dataBean);
        }
    }

    @Override
    public void isPay(boolean isPay) {
        if (mListener != null) {
            mListener.isPay(isPay);
        }
    }

    @Override
    public void setChecked(int isChecked) {
        if (mListener != null) {
            mListener.setChecked(isChecked);
        }
    }

    @Override
    public void pay() {
        if (mListener != null) {
            mListener.pay();
        }
    }

    @Override
    public void launchPay(int position) {
        if (mListener != null) {
            mListener.launchPay(position);
        }
    }

    @Override
    public void agreement() {
        if (mListener != null) {
            mListener.agreement();
        }
    }

    @Override
    public void getGift() {
        if (mListener != null) {
            mListener.getGift();
        }
    }

    /**
     * Implemented by the screens that show the player (VHomeA, TheaterVideoA,
     * HistoryOrCollectVideoA).
     */
    public interface ShortVideoListener {
        /**
         * ratio and progressMS come from the pager as they are; this fragment only passes them on.
         */
        void onCollect(VideoListBean.DataBean.VideoInfoListBean videoInfoListBean, VideoListBean.DataBean dataBean,
                       int playType, int isCollect, double ratio, int progressMS);

        void onKeyVideo(int position, VideoListBean.DataBean.VideoInfoListBean videoInfoListBean, VideoListBean.DataBean dataBean);

        void isPay(boolean isPay);

        void setChecked(int isChecked);

        void pay();

        /**
         * position is whatever the pager reports and is passed on unchanged.
         */
        void launchPay(int position);

        void agreement();

        void getGift();
    }
}
