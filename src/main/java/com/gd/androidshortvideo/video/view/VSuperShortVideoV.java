/*
 * Shows episodes in a vertical list that snaps one page at a time, and binds each settled page's
 * item view to a player before starting playback. New lists come in through setDataSource or
 * setVideoDataSource as handler messages, so the list swap and adapter refresh run on the
 * handler's looper. releasePlayer nulls the handler under mLock, so lists sent after it are
 * dropped. Idle scroll callbacks find the snapped child and pass its position to
 * onPageSelectedMethod, or onKeyVideoMethod reruns the setup directly. The setup picks lock or pay
 * views from playbackStatus, points and key status, hands up to three nearby episodes to
 * VPlayerManager and calls startPlay. Item-view events go to the host's SuperShortListener.
 */
package com.gd.androidshortvideo.video.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.video.VideoListBean;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.video.adapter.VShortVideoPlayAdapter;
import com.gd.androidshortvideo.video.core.VPlayerManager;
import com.gd.androidshortvideo.video.core.VVodPlayerWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 向上滑动循环播放视频的view
 */
public class VSuperShortVideoV extends RelativeLayout implements VVideoBaseView.VideoViewListener {
    private static final String TAG = "VSuperShortVideoV";
    private View mRootView;
    private RecyclerView mRecyclerView;
    private VShortVideoPlayAdapter mAdapter;
    private Context mContext;
    private List<VideoListBean.DataBean.VideoInfoListBean> mVideoUrlList;
    // 是否被销毁
    private boolean mIsOnDestroy;
    /**
     * -1 means no page has been set up yet (or the one set up was refilled with another film), so
     * the next settle, even at position 0, still runs the full setup in onPageSelectedMethod.
     */
    private int mLastPositionInIDLE = -1;
    /**
     * Size of the episode window passed to VPlayerManager.updateManager on each page setup: the
     * page before, the current one and the one after, when the list has them.
     */
    private static final int MAX_PLAYER_COUNT_ON_PASS = 3;
    private VPlayerManager mPlayerManager;
    private SuperShortListener mListener;
    /**
     * Series data shown on every page; bean.coverUrl is read during page setup, so setVideoData
     * must run before the first page is set up.
     */
    private VideoListBean.DataBean bean;
    private PagerSnapHelper mSnapHelper;
    private LinearLayoutManager mLayoutManager;
    private Handler mHandler;
    /**
     * Guards mHandler between the two list senders and releasePlayer, so a list is not sent while
     * the handler is being cleared.
     */
    private Object mLock = new Object();
    /**
     * Episode index to open at: the first idle callback jumps to it, and the post after a list
     * swap sets up this index.
     */
    private int mPosition;
    /**
     * True until the first idle callback, which makes the one-time jump to mPosition.
     */
    private boolean isFirst = true;
    //当前展示的view
    private VVideoBaseView mBaseItemView;

    public VSuperShortVideoV(Context context) {
        super(context);
        init(context);
    }

    public VSuperShortVideoV(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VSuperShortVideoV(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only stores the start position; the jump to it happens on the first idle scroll callback.
     */
    public void setOnSuperShortListener(int position, SuperShortListener listener) {
        mPosition = position;
        this.mListener = listener;
    }

    public void init(Context context) {
        mContext = context;
        // Inflated with a null parent and then added, so the inflater does not apply the layout
        // root's own layout params.
        mRootView = LayoutInflater.from(context).inflate(R.layout.v_super_short_video_view, null);
        addView(mRootView);
        mPlayerManager = new VPlayerManager(getContext());
        mRecyclerView = mRootView.findViewById(R.id.rv_super_short_video);
        mVideoUrlList = new ArrayList<>();
        // findSnapView on this helper is what names the current episode in every setup path below.
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mAdapter = new VShortVideoPlayAdapter(mContext, mVideoUrlList);
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Lays out 300 extra pixels beyond the screen, so neighbouring pages are built
                // before they scroll into view.
                return 300;
            }
        };
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Keeps up to six off-screen item views bound to their positions, so swiping back a few
        // pages does not rebind them.
        mRecyclerView.setItemViewCacheSize(6);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_LOW);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.scrollToPosition(0);
        // Receives every list sent by setDataSource or setVideoDataSource and refills
        // mVideoUrlList in place rather than replacing the object.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Takes the id of the episode on the set-up page before the clear; with no page
                // set up (-1) it uses 0, which the check below never reads.
                int shownId = mLastPositionInIDLE < 0 ? 0 : mVideoUrlList.get(mLastPositionInIDLE).id;
                mVideoUrlList.clear();
                // msg.obj is the list passed to the sender; the cast is unchecked.
                mVideoUrlList.addAll((Collection<? extends VideoListBean.DataBean.VideoInfoListBean>) msg.obj);
                mAdapter.notifyDataSetChanged();
                // Another film's episode at the position already set up brings no scroll callback
                // when the pager stays there, so that page is set up once laid out.
                if (mLastPositionInIDLE >= 0 && (mLastPositionInIDLE >= mVideoUrlList.size()
                        || mVideoUrlList.get(mLastPositionInIDLE).id != shownId)) {
                    // Example: 5 episodes with page 4 set up, then a 3-episode list arrives; 4 >=
                    // 3, so the marker resets and onPageSelectedMethod(mPosition) is posted to run
                    // after the new layout, when findSnapView has a child to return.
                    mLastPositionInIDLE = -1;
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            onPageSelectedMethod(mPosition);
                        }
                    });
                }
            }
        };
        addListener();
    }

    /**
     * 设置剧集，填充adapter的数据
     *
     * @param list
     */
    public void setDataSource(List<VideoListBean.DataBean.VideoInfoListBean> list) {
        // The caller's list travels in the message and is copied into mVideoUrlList on the
        // handler's looper; after releasePlayer this returns without effect.
        Message message = new Message();
        message.obj = list;
        synchronized (mLock) {
            if (mHandler == null) {
                return;
            }
            mHandler.sendMessage(message);
        }
    }

    public void setVideoData(VideoListBean.DataBean bean) {
        this.bean = bean;
    }

    /**
     * 设置收藏结果
     *
     * @param collect
     * @param bean
     */
    public void setRecordResult(int collect, VideoListBean.DataBean bean) {
        this.bean = bean;
        // mBaseItemView stays null until a page has been set up, so this and the page-view calls
        // below need a set-up page.
        mBaseItemView.setVideoCollectResult(collect);
    }

    public void setPayList(List<PayListBean.DataBean> payList) {
        mBaseItemView.setPayList(payList);
    }

    /**
     * 设置剧集，填充adapter的数据
     *
     * @param dataBeans
     */
    public void setVideoDataSource(List<VideoListBean.DataBean.VideoInfoListBean> dataBeans) {
        // Takes the same path as setDataSource.
        Message message = new Message();
        message.obj = dataBeans;
        synchronized (mLock) {
            if (mHandler == null) {
                return;
            }
            mHandler.sendMessage(message);
        }
    }

    /**
     * recycleview属性
     */
    private void addListener() {
        //滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A jump by scrollToPosition reports only this callback, with the list idle, so
                // such a frame is treated as idle. Frames of a drag or a settle are not: the page
                // is set up once the list comes to rest. The mLastPositionInIDLE check in
                // onPageSelectedMethod keeps the heavy setup to real page changes.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Drag and settle states do nothing; only rest triggers page setup.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {


                    // The one-time jump to the start position set by setOnSuperShortListener or
                    // setPosition; isFirst stays false afterwards.
                    if (isFirst) {
                        isFirst = false;
                        recyclerView.scrollToPosition(mPosition);
                    }


                    // The snapped child's adapter position is the page that onPageSelectedMethod
                    // sets up or, if unchanged, only resumes.
                    int position = recyclerView.getChildAdapterPosition(mSnapHelper.findSnapView(mLayoutManager));
                    onPageSelectedMethod(position);
                    Log.d(TAG, "onScrollStateChanged() called with: recyclerView = [" + recyclerView + "], newState = [" + newState + "]");
                }
            }
        });
    }

    /**
     * Also changes the index that is set up after a list swap; the jump itself leads to setup
     * through the idle onScrolled callback.
     */
    public void setPosition(int position) {
        mPosition = position;
        mRecyclerView.scrollToPosition(mPosition);
    }

    public void exchangeResult(String content, String code) {
        mBaseItemView.showLastVideoDialog(content, code);
    }

    /**
     * 用点钥匙观影
     *
     * @param position
     */
    public void onKeyVideoMethod(int position) {
        // Reruns page setup for the snapped page without the change check used by
        // onPageSelectedMethod. The key views are hidden on the page shown before, then
        // mBaseItemView is rebound. position must index mVideoUrlList.
        mBaseItemView.hideKeyView();
        mBaseItemView.hidePointKeyView();
        View view = mSnapHelper.findSnapView(mLayoutManager);
        if (view == null) {
            return;
        }
        mBaseItemView = view.findViewById(R.id.baseItemView);
        mBaseItemView.setCover(bean.coverUrl);
        int keyStatus = VUtils.newInstance().getPointsInfo(mContext).getKeyStatus();
        int rechargePoints = VUtils.newInstance().getPointsInfo(getContext()).getRechargePoints();
        int bindPoints = VUtils.newInstance().getPointsInfo(getContext()).getBindPoints();
        // Locked episodes (playbackStatus 2) compare the sum of recharge and bind points with
        // videoPoint: 30 + 20 = 50 against 40 takes the affordable branch. There keyStatus 1 asks
        // the listener through onNextVideo and any other status shows the point-key view.
        if (mVideoUrlList.get(position).playbackStatus == 2) {
            if (mListener != null) {
                mListener.isPay(true);
            }
            if ((rechargePoints + bindPoints) >= mVideoUrlList.get(position).videoPoint) {
                if (keyStatus == 1) {
                    // Auto-unlock through the listener happens only while the previous episode is
                    // not itself locked (the first episode has none), so a run of locked episodes
                    // is never unlocked in one step.
                    if (position == 0 || mVideoUrlList.get(position - 1).playbackStatus != 2) {
                        onNextVideo(position, mVideoUrlList.get(position), bean);
                    }
                } else {
                    mBaseItemView.showPointKeyView();
                }
            } else {
                //可参与玩游戏
                if (VUtils.newInstance().getLoginInfoSP(getContext()).getUserPackStatus() == 0) {
                    mBaseItemView.visiblePlayGameButton();
                } else if (VUtils.newInstance().getLoginInfoSP(getContext()).getUserPackStatus() == 1) {
                    mBaseItemView.gonePlayGameButton();
                }
                mBaseItemView.showKeyView();
            }
        } else {
            if (mListener != null) {
                mListener.isPay(false);
            }
            mBaseItemView.hidePointKeyView();
            mBaseItemView.hideKeyView();
        }
        mBaseItemView.setOnVideoViewListener(this);
        Log.i(TAG, "onKeyVideoMethod " + position);

        // Passing the window first lets the manager keep players for the neighbours before the
        // current episode's player is fetched.
        List<VideoListBean.DataBean.VideoInfoListBean> tempUrlList = initUrlList(position, MAX_PLAYER_COUNT_ON_PASS);
        mPlayerManager.updateManager(tempUrlList);
        VVodPlayerWrapper vodPlayerWrapper = mPlayerManager.getPlayer(mVideoUrlList.get(position));
        Log.i(TAG, "vodPlayerWrapper " + vodPlayerWrapper + "url-- " + mVideoUrlList.get(position).videoUrl);
        mBaseItemView.setTXVodPlayer(vodPlayerWrapper);
        mBaseItemView.setVideoText(mVideoUrlList.get(position), bean);
        // History is recorded only for episodes that are not locked (recordHistory checks), once
        // the page holds this episode and its listener.
        mBaseItemView.recordHistory();
        // Marks this page as set up, so the next idle callback on it skips setup and only calls
        // startPlay.
        mLastPositionInIDLE = position;
        mBaseItemView.setVideoList(mVideoUrlList);
        // Playback is skipped once onDestroy has set mIsOnDestroy.
        if (mBaseItemView != null && !mIsOnDestroy) {
            mBaseItemView.startPlay(position);
        }
    }

    /**
     * 自动滑动播放视频
     *
     * @param position
     */
    private void onPageSelectedMethod(int position) {
        // Setup runs only when position differs from the last set-up page. The handler resets the
        // marker to -1 when the episode at that page changes.
        if (mLastPositionInIDLE != position) {
            View view = mSnapHelper.findSnapView(mLayoutManager);
            Log.d(TAG, "view = [" + view + "]");
            if (view == null) {
                return;
            }
            mBaseItemView = view.findViewById(R.id.baseItemView);
            mBaseItemView.setCover(bean.coverUrl);
            int keyStatus = VUtils.newInstance().getPointsInfo(mContext).getKeyStatus();
            int rechargePoints = VUtils.newInstance().getPointsInfo(getContext()).getRechargePoints();
            int bindPoints = VUtils.newInstance().getPointsInfo(getContext()).getBindPoints();
            // Same lock, points and key branching as onKeyVideoMethod, with the same rule on the
            // previous episode.
            if (mVideoUrlList.get(position).playbackStatus == 2) {
                if (mListener != null) {
                    mListener.isPay(true);
                }
                if ((rechargePoints + bindPoints) >= mVideoUrlList.get(position).videoPoint) {
                    if (keyStatus == 1) {
                        if (position == 0 || mVideoUrlList.get(position - 1).playbackStatus != 2) {
                            onNextVideo(position, mVideoUrlList.get(position), bean);
                        }
                    } else {
                        mBaseItemView.showPointKeyView();
                    }
                } else {
                    //可参与玩游戏
                    if (VUtils.newInstance().getLoginInfoSP(getContext()).getUserPackStatus() == 0) {
                        mBaseItemView.visiblePlayGameButton();
                    } else if (VUtils.newInstance().getLoginInfoSP(getContext()).getUserPackStatus() == 1) {
                        mBaseItemView.gonePlayGameButton();
                    }
                    mBaseItemView.showKeyView();
                }
            } else {
                if (mListener != null) {
                    mListener.isPay(false);
                }
                mBaseItemView.hidePointKeyView();
                mBaseItemView.hideKeyView();
            }
            mBaseItemView.setOnVideoViewListener(this);
            Log.i(TAG, "onPageSelected " + position);

            // For position 5 in 10 episodes the window is episodes 4, 5 and 6; see initUrlList.
            List<VideoListBean.DataBean.VideoInfoListBean> tempUrlList = initUrlList(position, MAX_PLAYER_COUNT_ON_PASS);
            mPlayerManager.updateManager(tempUrlList);
            VVodPlayerWrapper vodPlayerWrapper = mPlayerManager.getPlayer(mVideoUrlList.get(position));
            Log.i(TAG, "vodPlayerWrapper " + vodPlayerWrapper + "url-- " + mVideoUrlList.get(position).videoUrl);
            mBaseItemView.setTXVodPlayer(vodPlayerWrapper);
            mBaseItemView.setVideoText(mVideoUrlList.get(position), bean);
            mBaseItemView.recordHistory();
            mLastPositionInIDLE = position;
            mBaseItemView.setVideoList(mVideoUrlList);
        }

        // This sits outside the change check, so startPlay is called on every idle callback,
        // including repeats on the same page.
        if (mBaseItemView != null && !mIsOnDestroy) {
            mBaseItemView.startPlay(position);
        }
    }

    /**
     * 取当前位置附近交给播放器管理的剧集列表
     *
     * @param currentPosition
     * @param prefixLength
     */
    private List<VideoListBean.DataBean.VideoInfoListBean> initUrlList(int currentPosition, int prefixLength) {
        // 更新播放器之前需要找到中间的屏幕已开始位置
        int beginPosition = currentPosition - 1;
        if (beginPosition + prefixLength > mVideoUrlList.size()) {
            beginPosition = mVideoUrlList.size() - prefixLength;
        }
        if (beginPosition < 0) {
            beginPosition = 0;
        }
        List<VideoListBean.DataBean.VideoInfoListBean> tempUrlList = new ArrayList<>();
        // i global represents the index of the global video list
        // i local represents the index of the sub list for manager
        for (int iLocal = 0, iGlobal = beginPosition; iGlobal < mVideoUrlList.size() && iLocal < prefixLength; ++iLocal, ++iGlobal) {
            tempUrlList.add(mVideoUrlList.get(iGlobal));
        }
        return tempUrlList;
    }

    /**
     * 暂停viewpage滑动播放
     */
    public void pause() {
        // Pauses only the current page's player; neighbours held by the manager are not touched
        // here.
        if (mBaseItemView != null) {
            mBaseItemView.pausePlayer();
        }
    }

    /**
     * 释放视频
     */
    public void releasePlayer() {
        // After this, the list senders return without effect and lists still queued on the handler
        // are dropped.
        synchronized (mLock) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mBaseItemView != null) {
            mBaseItemView.stopPlayer();
        }
        mPlayerManager.releasePlayer();
    }

    /**
     * 列表滚动时暂停播放
     */
    public void onListPageScrolled() {
        if (mBaseItemView != null) {
            mBaseItemView.pausePlayer();
        }
    }

    /**
     * The post runs setup after the jump's layout, so findSnapView sees the target. If the idle
     * onScrolled from the jump already set it up, only startPlay runs again.
     */
    public void onItemClick(int position) {
        mRecyclerView.scrollToPosition(position);
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "onItemClick");
                onPageSelectedMethod(position);
            }
        });
    }

    public void onDestroy() {
        // Only sets the flag that stops later startPlay calls; players are freed by releasePlayer.
        mIsOnDestroy = true;
    }

    @Override
    public void onCollectOrHistory(VideoListBean.DataBean.VideoInfoListBean bean, VideoListBean.DataBean videoBean,
                                   int playType, int isCollect, double ratio, int progressMS) {
        if (mListener != null) {
            mListener.onCollect(bean, videoBean, playType, isCollect, ratio, progressMS);
        }
    }

    @Override
    public void onSmoothScrollToPosition(int position) {
        // Jumps without animation; the idle onScrolled that follows sets up the target page.
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void onNextVideo(int position, VideoListBean.DataBean.VideoInfoListBean videoInfo, VideoListBean.DataBean databean) {
        if (mListener != null) {
            mListener.onKeyVideo(position, videoInfo, databean);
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
     * Host callbacks; each forwarding method above skips the call while no listener is set.
     */
    public interface SuperShortListener {
        void onCollect(VideoListBean.DataBean.VideoInfoListBean bean, VideoListBean.DataBean videoBean, int playType, int isCollect,
                       double ratio, int progressMS);

        void onKeyVideo(int position, VideoListBean.DataBean.VideoInfoListBean videoInfoListBean, VideoListBean.DataBean
                dataBean);

        void isPay(boolean isPay);

        void setChecked(int isChecked);

        void pay();

        void launchPay(int position);

        void agreement();

        void getGift();
    }
}
