/*
 * Shows one episode of a short-video list and hands every user decision to a host through
 * VideoViewListener. The host passes a VVodPlayerWrapper to setTXVodPlayer and fills text and
 * state with setVideoText and setVideoList. It then calls startPlay, which registers this view for
 * progress events; stopPlayer and stopForPlaying unregister it. Each progress event updates the
 * seek bar and time label and stores the ratio and millisecond position used by history and
 * collect calls. At an episode's end it asks the host to scroll on or grant a gift, and the unlock
 * buttons check the points balance and the previous episode's playbackStatus before asking the
 * host to unlock.
 */
package com.gd.androidshortvideo.video.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.ad.VAD;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.video.VideoListBean;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.video.core.VVodPlayerWrapper;
import com.gd.androidshortvideo.view.VShareDialog;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Module: 短视频播放界面
 */
public class VVideoBaseView extends RelativeLayout implements View.OnClickListener
        , SeekBar.OnSeekBarChangeListener
        , VVodPlayerWrapper.OnPlayEventChangedListener {
    private static final String TAG = "VVideoBaseView";

    /**
     * Callbacks through which the view hands navigation, history, collect, payment and unlock
     * decisions to its host. Every call site checks mListener for null, so with no listener set
     * these actions are dropped.
     */
    public interface VideoViewListener {
        /**
         * Receives a list index. It is mPosition + 1 when an episode ends, or the index picked in
         * the episode dialog.
         */
        void onSmoothScrollToPosition(int position);

        /**
         * Called from the pay button when the points balance covers videoPoint, and from the key
         * success button. Both calls first pass the previous-episode check.
         */
        void onNextVideo(int position, VideoListBean.DataBean.VideoInfoListBean videoInfoListBean
                , VideoListBean.DataBean dataBean);

        /**
         * playType is 1 from recordHistory (on pause) and 2 from the collect buttons. ratio is the
         * last accepted progress fraction and progressMS the last reported millisecond position.
         */
        void onCollectOrHistory(VideoListBean.DataBean.VideoInfoListBean videoInfoListBean
                , VideoListBean.DataBean dataBean, int playType, int isCollect, double ratio, int progressMS);

        /**
         * Called instead of unlocking when recharge plus bind points fall below the episode's
         * videoPoint.
         */
        void pay();

        void agreement();

        /**
         * Receives the index of the item tapped in the VPayKeyDialog opened by setPayList.
         */
        void launchPay(int position);

        /**
         * nextKey is 1 while the checkbox is checked and 0 otherwise.
         */
        void setChecked(int nextKey);

        /**
         * Called when the episode at position giftCondition - 1 ends.
         */
        void getGift();
    }

    private VideoViewListener mListener;

    public void setOnVideoViewListener(VideoViewListener listener) {
        this.mListener = listener;
    }

    private View mRootView;
    private TextView id_v_video_title;
    private TextView id_v_video_content;
    private TextView id_v_video_collect_text;

    private SeekBar mSeekBar;
    private ImageView mIvCover;
    private ImageView mPauseImageView;
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Null until setTXVodPlayer is called; the play, pause, share and seek handlers check it
     * first.
     */
    private VVodPlayerWrapper mTXVodPlayerWrapper;
    private TextView mProgressTime;
    private ImageView id_v_video_collect;
    private ImageView id_v_video_share;
    private RelativeLayout id_v_video_collection;

    private LinearLayout id_v_video_key_linear;
    private Button id_v_video_item_play_game;
    private Button id_v_video_item_pay;
    private View id_v_video_key_view;

    private RelativeLayout id_v_video_is_key_relative;
    private TextView id_v_video_point;
    private TextView id_v_video_bind_point;
    private Button id_v_video_key_success;
    private CheckBox id_v_video_key_check;

    /**
     * True while the user drags the seek bar, so player progress events do not move the thumb
     * under the finger.
     */
    private boolean mStartSeek = false;
    /**
     * Time of the last accepted progress event or of the last seek release. Progress events within
     * 500 ms of it are skipped.
     */
    private long mTrackingTouchTS = 0;
    /**
     * True while the last accepted progress event was at 99 percent or more.
     */
    private boolean mEndReached;
    /**
     * Passed back to the host with each collect or history call; only setVideoText and
     * setVideoCollectResult change it and the icon.
     */
    private int mIsCollect = 0;//是否收藏
    /**
     * Episodes indexed by list position. The unlock and episode-pick checks read the entry at
     * position - 1.
     */
    private List<VideoListBean.DataBean.VideoInfoListBean> mList;
    private List<PayListBean.DataBean> payList;
    private boolean isSeekTo = false;
    /**
     * Fraction of the episode played at the last accepted progress event; 0 until one arrives.
     */
    double mRatio;
    /**
     * Set before the 500 ms throttle, so it follows every progress event even when the rest of the
     * handling is skipped.
     */
    int progressMS;
    /**
     * Set only by startPlay, and only when a player is attached; 0 before that.
     */
    private int mPosition;

    public VVideoBaseView(Context context) {
        super(context);
        init(context);
    }

    public VVideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public VVideoBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The wrapper must not be null, as it is dereferenced at once. Progress events only reach this
     * view after startPlay registers it as the change listener.
     */
    public void setTXVodPlayer(VVodPlayerWrapper vodPlayerWrapper) {

        Log.d(TAG, "setTXVodPlayer() called with: vodPlayerWrapper = [" + vodPlayerWrapper + "]");
        mTXVodPlayerWrapper = vodPlayerWrapper;
        mTXVodPlayerWrapper.setPlayerView(mTXCloudVideoView);
        mTXCloudVideoView.requestLayout();
        Log.i(TAG, "[setTXVodPlayer] , PLAY_EVT_PLAY_PROGRESS，" + mTXVodPlayerWrapper.getVodPlayer().hashCode() + " url " + vodPlayerWrapper.getUrl());
    }

    /**
     * Inflating with a null parent drops the layout root's XML layout params, so addView gives the
     * root RelativeLayout's default params.
     */
    private void init(Context context) {
        // Both lists are created once and only refilled in place, so they are never null.
        mList = new ArrayList<>();
        payList = new ArrayList<>();
        mRootView = LayoutInflater.from(context).inflate(R.layout.v_player_item_base_view, null);
        addView(mRootView);
        id_v_video_title = mRootView.findViewById(R.id.id_v_video_title);
        id_v_video_content = mRootView.findViewById(R.id.id_v_video_content);
        id_v_video_collect_text = mRootView.findViewById(R.id.id_v_video_collect_text);
        mSeekBar = mRootView.findViewById(R.id.seekbar_short_video);
        mSeekBar.setOnSeekBarChangeListener(this);
        mIvCover = mRootView.findViewById(R.id.iv_cover);
        mPauseImageView = mRootView.findViewById(R.id.iv_pause);
        mPauseImageView.setOnClickListener(this);
        mTXCloudVideoView = mRootView.findViewById(R.id.tcv_video_view);
        mTXCloudVideoView.setOnClickListener(this);
        mProgressTime = mRootView.findViewById(R.id.tv_progress_time);
        id_v_video_collect = mRootView.findViewById(R.id.id_v_video_collect);
        id_v_video_collect.setOnClickListener(this);
        id_v_video_share = mRootView.findViewById(R.id.id_v_video_share);
        id_v_video_share.setOnClickListener(this);
        id_v_video_collection = mRootView.findViewById(R.id.id_v_video_collection);
        id_v_video_collection.setOnClickListener(this);

        id_v_video_key_linear = mRootView.findViewById(R.id.id_v_video_key_linear);
        id_v_video_item_play_game = mRootView.findViewById(R.id.id_v_video_item_play_game);
        id_v_video_item_play_game.setOnClickListener(this);
        id_v_video_item_pay = mRootView.findViewById(R.id.id_v_video_item_pay);
        id_v_video_item_pay.setOnClickListener(this);
        id_v_video_key_view = mRootView.findViewById(R.id.id_v_video_key_view);

        id_v_video_is_key_relative = mRootView.findViewById(R.id.id_v_video_is_key_linear);
        id_v_video_point = mRootView.findViewById(R.id.id_v_video_point);
        id_v_video_bind_point = mRootView.findViewById(R.id.id_v_video_bind_point);
        id_v_video_key_success = mRootView.findViewById(R.id.id_v_video_key_success);
        id_v_video_key_success.setOnClickListener(this);
        id_v_video_key_check = mRootView.findViewById(R.id.id_v_video_key_check);


        // Applies the same colour spans to the layout's initial text. That text must be at least
        // 11 characters long, since setSpan throws when a span ends past the text.
        setProgressTimeColor(mProgressTime.getText().toString());
        // The checkbox keeps mNextKey in step with its state and reports each change to the host.
        id_v_video_key_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mNextKey = 1;
                } else {
                    mNextKey = 0;
                }
                if (mListener != null) {

                    mListener.setChecked(mNextKey);
                }
            }
        });
    }

    /**
     * Views added here become siblings of the inflated root and are drawn above it.
     */
    public void addCustomView(View view, RelativeLayout.LayoutParams params) {
        addView(view, params);
    }

    /**
     * Runs for each player progress event while this view is registered. mDataBean and
     * mVideoInfoListBean must already be set by setVideoText, as both are dereferenced below.
     */
    private void handlePlayProgress(Bundle param) {
        if (mStartSeek) {
            return;
        }
        // These two values are whole seconds and feed only the time label; the millisecond values
        // drive the seek bar and the ratio.
        int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS); //获取当前播放进度
        int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION); //获取视频总长度
        Log.d(TAG, "handlePlayProgress() called with: currentTime = [" + progress + "]");
        Log.d(TAG, "handlePlayProgress() called with: duration = [" + duration + "]");

        progressMS = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);//毫秒级别
        int durationMS = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);//毫秒级别

        // 间隔小于500ms的进度消息直接忽略
        long curTS = System.currentTimeMillis();
        // A seek release also sets mTrackingTouchTS, so events arriving within 500 ms of it are
        // dropped and the thumb does not jump back to the old position.
        if (Math.abs(curTS - mTrackingTouchTS) < 500) {
            return;
        }
        mTrackingTouchTS = curTS;

        Log.d(TAG, "handlePlayProgress() called with: progressMS = [" + progressMS + "]");
        Log.d(TAG, "handlePlayProgress() called with: durationMS = [" + durationMS + "]");

        // Worked example: 59,100 ms of 60,000 gives 0.985, which Math.round turns into 99 and so
        // counts as the end; 58,800 ms gives 98.
        mRatio = (double) progressMS / durationMS;
        long progressPercent = Math.round(mRatio * 100);
        Log.d(TAG, "handlePlayProgress() called with: mRatio = [" + mRatio + "]");
        Log.d(TAG, "handlePlayProgress() called with: progress = [" + progressPercent + "]");
        // The end is reached at the first accepted event from 99 percent on: a short episode can
        // pass from 98 to 100, and a long one gives several events at 99. An event below 99 (a
        // new episode, or a seek back) lets the end be reached again.
        boolean reachedEnd = progressPercent >= 99 && !mEndReached;
        // Updated after reachedEnd is computed, so reachedEnd compares against the previous
        // accepted event.
        mEndReached = progressPercent >= 99;

        // At the end the view asks to move on. If giftCondition is 0, it always scrolls to the
        // next position. Otherwise, with giftCondition 3, position 1 scrolls to 2 and position 2
        // calls getGift. From position 3 onward nothing is called.
        if (reachedEnd) {
            if (mDataBean.giftCondition != 0) {
                if (mPosition + 1 < mDataBean.giftCondition) {
                    if (mListener != null) {
                        mListener.onSmoothScrollToPosition(mPosition + 1);
                    }
                } else if (mPosition + 1 == mDataBean.giftCondition) {
                    if (mListener != null) {
                        mListener.getGift();
                    }
                }
            } else {
                if (mListener != null) {
                    mListener.onSmoothScrollToPosition(mPosition + 1);
                }
            }
        }

        // 进度统计
        if (mVideoInfoListBean.sequens == 1 && reachedEnd) {
            VAD.adAchieved_1episodesEvent(getContext());
        }
        if (mVideoInfoListBean.sequens == 5 && reachedEnd) {
            VAD.adAchieved_5episodesEvent(getContext());
        }
        if (mVideoInfoListBean.sequens == 10 && reachedEnd) {
            VAD.adAchieved_10episodesEvent(getContext());
        }
        if (mVideoInfoListBean.sequens == 20 && reachedEnd) {
            VAD.adAchieved_20episodesEvent(getContext());
        }
        if (mVideoInfoListBean.sequens == 30 && reachedEnd) {
            VAD.adAchieved_30episodesEvent(getContext());
        }

        // The seek bar works in milliseconds. setProgress also fires onProgressChanged, which
        // formats the label from milliseconds before the lines below write it again from seconds.
        if (mSeekBar != null) {
            mSeekBar.setMax(durationMS);
            mSeekBar.setProgress(progressMS);
        }
        if (mProgressTime != null) {
            // Example: 75 s played of 125 s gives "01:15/02:05". Past 99 minutes a field takes
            // three digits and the text grows.
            String text = String.format(Locale.CHINA, "%02d:%02d/%02d:%02d",
                    progress / 60,
                    progress % 60,
                    duration / 60,
                    duration % 60);
            setProgressTimeColor(text);
        }
    }

    private int mNextKey;

    /**
     * Built from mDataBean.filmId and the current time, so each share sends a fresh timestamp.
     */
    private String shareUrl() {
        return "https://adv.media.example/media.jsp?gamecode=DJ&filmId=" + mDataBean.filmId
                + "&ts=" + DateUtil.getCurTimeLong();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the video or the pause icon toggles playback. Pausing goes through
            // pausePlayer, so it also records history.
            case R.id.tcv_video_view:
            case R.id.iv_pause:
                if (mTXVodPlayerWrapper == null) {
                    return;
                }
                if (!mTXVodPlayerWrapper.isPlaying()) {
                    mTXVodPlayerWrapper.resumePlay();
                    mPauseImageView.setVisibility(View.GONE);
                } else {
                    pausePlayer();
                }

                break;
            // Only reports the click; the icon changes when the host calls setVideoCollectResult.
            case R.id.id_v_video_collect:
                if (mListener != null) {
                    mListener.onCollectOrHistory(mVideoInfoListBean, mDataBean, 2, mIsCollect, mRatio, progressMS);
                }
                break;
            // Sharing pauses playback (and so records history) before the share dialog opens.
            case R.id.id_v_video_share:
                if (mTXVodPlayerWrapper == null) {
                    return;
                }
                pausePlayer();
                VAD.adShareEvent(getContext());
                VShareDialog shareDialog = new VShareDialog(getContext(), new VShareDialog.VShareDialogListener() {
                    @Override
                    public void onShareLine() {
                        VUtils.lineShare(getContext(), shareUrl());
                    }

                    @Override
                    public void onShareMessenger() {
                        // When MessageDialog cannot show link content, it falls back to a
                        // plain-text send intent aimed at a fixed package. If no activity handles
                        // that intent, it opens that package's store page through a market URI.
                        if (MessageDialog.canShow(ShareLinkContent.class)) {
                            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(shareUrl()))
                                    .build();
                            // The cast requires this view's Context to be an Activity.
                            MessageDialog.show((Activity) getContext(), linkContent);
                        } else {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl());
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.facebook.orca");
                            try {
                                getContext().startActivity(sendIntent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=com.facebook.orca"));
                                ActivityUtils.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onShareMore() {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, shareUrl());
                        getContext().startActivity(Intent.createChooser(share,
                                getContext().getString(R.string.v_base_share_to)));
                    }
                });
                shareDialog.show();
                break;
            // Opens the episode dialog on mPosition with the same share and collect actions as
            // this view's own buttons.
            case R.id.id_v_video_collection:
                VVideoViewDialog dialog = new VVideoViewDialog(getContext(), mPosition, mList, new VVideoViewDialog.VVideoViewDialogListener() {
                    @Override
                    public void onShare() {

                        if (mTXVodPlayerWrapper == null) {
                            return;
                        }
                        pausePlayer();
                        VAD.adShareEvent(getContext());
                        VShareDialog shareDialog = new VShareDialog(getContext(), new VShareDialog.VShareDialogListener() {
                            @Override
                            public void onShareLine() {
                                VUtils.lineShare(getContext(), shareUrl());
                            }

                            @Override
                            public void onShareMessenger() {
                                if (MessageDialog.canShow(ShareLinkContent.class)) {
                                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                            .setContentUrl(Uri.parse(shareUrl()))
                                            .build();
                                    MessageDialog.show((Activity) getContext(), linkContent);
                                } else {
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl());
                                    sendIntent.setType("text/plain");
                                    sendIntent.setPackage("com.facebook.orca");
                                    try {
                                        getContext().startActivity(sendIntent);
                                    } catch (android.content.ActivityNotFoundException ex) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("market://details?id=com.facebook.orca"));
                                        ActivityUtils.startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onShareMore() {
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("text/plain");
                                share.putExtra(Intent.EXTRA_TEXT, shareUrl());
                                getContext().startActivity(Intent.createChooser(share,
                                        getContext().getString(R.string.v_base_share_to)));
                            }
                        });
                        shareDialog.show();
                    }

                    @Override
                    public void onCollect() {
                        if (mListener != null) {
                            mListener.onCollectOrHistory(mVideoInfoListBean, mDataBean, 2, mIsCollect, mRatio, progressMS);
                        }
                    }

                    @Override
                    public void onPlay(int position) {

                        // Index 0 can always be picked. Any other index is refused with a toast
                        // while the episode before it has playbackStatus 2.
                        if (position != 0) {
                            if (mList.get(position - 1).playbackStatus == 2) {
                                VToast.makeText(getContext(), getContext().getResources()
                                        .getString(R.string.v_video_unable_to_unlock_beyond_sets));
                            } else {
                                if (mListener != null) {
                                    mListener.onSmoothScrollToPosition(position);
                                }
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onSmoothScrollToPosition(position);
                            }
                        }
                    }
                });
                dialog.show();
                break;
            // Recharge and bind points are added and compared with the episode's price. Example:
            // 30 + 20 = 50 against a videoPoint of 50 unlocks, while 49 goes to pay().
            case R.id.id_v_video_item_pay:
                //获取积分余额
                if (VUtils.newInstance().getPointsInfo(getContext()).getRechargePoints()
                        + VUtils.newInstance().getPointsInfo(getContext()).getBindPoints()
                        >= mVideoInfoListBean.videoPoint) {
                    if (mPosition != 0) {
                        if (mList.get(mPosition - 1).playbackStatus == 2) {
                            VToast.makeText(getContext(), getContext().getResources()
                                    .getString(R.string.v_video_unable_to_unlock_beyond_sets));
                            return;
                        }
                    }
                    if (mListener != null) {
                        mListener.onNextVideo(mPosition, mVideoInfoListBean, mDataBean);
                    }
                } else {
                    showPayKeyDialog();
                }
                break;
            case R.id.id_v_video_item_play_game:
                showPlayGameKeyDialog();
                break;
            // Same previous-episode check as the pay button, but with no balance check before
            // calling onNextVideo.
            case R.id.id_v_video_key_success:
                if (mPosition != 0) {
                    if (mList.get(mPosition - 1).playbackStatus == 2) {
                        VToast.makeText(getContext(), getContext().getResources()
                                .getString(R.string.v_video_unable_to_unlock_beyond_sets));
                        return;
                    }
                }
                if (mListener != null) {
                    mListener.onNextVideo(mPosition, mVideoInfoListBean, mDataBean);
                }
                break;
            default:
                break;
        }
    }

    public void visiblePlayGameButton() {
        id_v_video_item_play_game.setVisibility(VISIBLE);
    }

    public void gonePlayGameButton() {
        id_v_video_item_play_game.setVisibility(GONE);
    }

    /**
     * The Context must be a FragmentActivity. The dialog is shown with an empty tag, and its copy
     * action puts code on the clipboard.
     */
    public void showLastVideoDialog(String content, String code) {
        FragmentActivity supportFragmentActivity = (FragmentActivity) getContext();
        VLastVideoDialog.newInstance().setListener(content, code, new VLastVideoDialog.VLastVideoListener() {
            @Override
            public void onDownLoadGame() {
                String url = "https://app.adjust.com/ADJUST_TRACKER_TOKEN";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                getContext().startActivity(intent);
            }

            @Override
            public void onCopy() {
                clipBoarContent(code);
            }
        }).show(supportFragmentActivity.getSupportFragmentManager(), "");
    }

    /**
     * Puts the text on the system clipboard as plain text and confirms with a toast.
     */
    private void clipBoarContent(String content) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(clipData);
        VToast.makeText(getContext(), StringUtils.getString(R.string.v_mine_points_copy_tip));
    }

    /**
     * This panel and the key panel share id_v_video_key_view, so hiding either one also hides that
     * shared view.
     */
    public void showPointKeyView() {
        id_v_video_key_view.setVisibility(VISIBLE);
        id_v_video_is_key_relative.setVisibility(VISIBLE);
    }

    public void hidePointKeyView() {
        id_v_video_key_view.setVisibility(GONE);
        id_v_video_is_key_relative.setVisibility(GONE);
    }

    public void showKeyView() {
        id_v_video_key_view.setVisibility(VISIBLE);
        id_v_video_key_linear.setVisibility(VISIBLE);
    }

    public void hideKeyView() {
        id_v_video_key_view.setVisibility(GONE);
        id_v_video_key_linear.setVisibility(GONE);
    }

    /**
     * Sends playType 1 unless the episode's playbackStatus is 2, and only when a listener is set.
     */
    public void recordHistory() {
        if (mListener != null) {
            if (mVideoInfoListBean.playbackStatus != 2) {
                mListener.onCollectOrHistory(mVideoInfoListBean, mDataBean, 1, mIsCollect, mRatio, progressMS);
            }
            Log.d(TAG, "pausePlayer() called" + mRatio);
        }
    }

    /**
     * Only forwards to the host. The payment dialog appears when the host calls setPayList.
     */
    private void showPayKeyDialog() {
        if (mListener != null) {
            mListener.pay();
        }
    }

    private void showPlayGameKeyDialog() {
        VPlayGameKeyDialog dialog = new VPlayGameKeyDialog(getContext(), new VPlayGameKeyDialog.VPlayGameKeyDialogListener() {
            @Override
            public void onPlayGame() {
                String url = "https://app.adjust.com/ADJUST_TRACKER_TOKEN";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                getContext().startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Runs for user drags and for setProgress calls alike, with values in milliseconds. Example:
     * 83,500 of 240,000 gives "01:23/04:00".
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mProgressTime != null) {
            String text = String.format(Locale.CHINA, "%02d:%02d/%02d:%02d",
                    progress / 1000 / 60,
                    progress / 1000 % 60,
                    seekBar.getMax() / 1000 / 60,
                    seekBar.getMax() / 1000 % 60);
            setProgressTimeColor(text);
        }
    }

    /**
     * Expects the "MM:SS/MM:SS" shape: characters 0 to 5 (current time) are white and 5 to 11
     * (slash and total) are gray.
     */
    private void setProgressTimeColor(String text) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan whiteColorSpan = new ForegroundColorSpan(Color.WHITE);
        stringBuilder.setSpan(grayColorSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(whiteColorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mProgressTime.setText(stringBuilder);
    }

    /**
     * Stops the parent from taking the drag as its own scroll gesture; the view must be attached,
     * as getParent() is dereferenced.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mStartSeek = true;
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        getParent().requestDisallowInterceptTouchEvent(false);
        if (mTXVodPlayerWrapper != null) {
            Log.i(TAG, "[onStopTrackingTouch] seekBar.getProgress() " + seekBar.getProgress());
            // The player seeks in seconds, so 83,500 ms becomes 83.5.
            mTXVodPlayerWrapper.seekTo((float) seekBar.getProgress() / 1000);
            mPauseImageView.setVisibility(View.GONE);
        }
        // The timestamp is set before mStartSeek is cleared, so the next progress events fall
        // inside the 500 ms window.
        mTrackingTouchTS = System.currentTimeMillis();
        mStartSeek = false;
    }

    @Override
    public void onProgress(Bundle param) {
        handlePlayProgress(param);
    }

    @Override
    public void onRcvFirstFrame() {
        Log.i(TAG, "[onPrepared in TXVideoBaseView]");
    }

    /**
     * Each pause, from a tap or from sharing, also reports the position to the host through
     * recordHistory.
     */
    public void pausePlayer() {
        if (mTXVodPlayerWrapper != null) {
            mTXVodPlayerWrapper.pausePlay();
            mPauseImageView.setVisibility(View.VISIBLE);
            recordHistory();
        }
    }

    /**
     * With no wrapper attached nothing happens, not even the mPosition update. Registering this
     * view here is what routes progress events to handlePlayProgress.
     */
    public void startPlay(int position) {
        if (mTXVodPlayerWrapper != null) {
            this.mPosition = position;
            mPauseImageView.setVisibility(View.GONE);
            mTXVodPlayerWrapper.setVodChangeListener(this);
            mTXVodPlayerWrapper.resumePlay();
            Log.i(TAG, "[startPlay] mTXVodPlayerWrapper.url " + mTXVodPlayerWrapper.getUrl());
        }
    }

    /**
     * Unregisters this view so no further progress reaches it. Unlike stopForPlaying, it leaves
     * the cover hidden or shown as it was.
     */
    public void stopPlayer() {
        if (mTXVodPlayerWrapper != null) {
            mTXVodPlayerWrapper.stopPlay();
            mTXVodPlayerWrapper.setVodChangeListener(null);
            Log.i(TAG, "[stopPlayer] mTXVodPlayerWrapper.url " + mTXVodPlayerWrapper.getUrl());

            mPauseImageView.setVisibility(View.GONE);
        }
    }

    public void stopForPlaying() {
        if (mTXVodPlayerWrapper != null) {
            mTXVodPlayerWrapper.stopForPlaying();
            mTXVodPlayerWrapper.setVodChangeListener(null);
            Log.i(TAG, "[stopForPlaying] mTXVodPlayerWrapper.url " + mTXVodPlayerWrapper.getUrl());
            mPauseImageView.setVisibility(View.GONE);
            mIvCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null until setVideoText; the click, history and progress handlers dereference both.
     */
    VideoListBean.DataBean.VideoInfoListBean mVideoInfoListBean;
    VideoListBean.DataBean mDataBean;

    /**
     * The points balance shown here is read once per call and is not refreshed later. The button
     * labels join resource strings around videoPoint.
     */
    public void setVideoText(VideoListBean.DataBean.VideoInfoListBean videoInfoListBean
            , VideoListBean.DataBean dataBean) {
        this.mVideoInfoListBean = videoInfoListBean;
        this.mDataBean = dataBean;
        id_v_video_title.setText(mVideoInfoListBean.videoName);
        id_v_video_content.setText(mVideoInfoListBean.videoDescription);
        id_v_video_collect_text.setText(dataBean.filmCollectNum);
        id_v_video_item_pay.setText(getResources().getString(R.string.v_video_pay_points_key)
                + mVideoInfoListBean.videoPoint + getResources().getString(R.string.v_video_key_point));
        id_v_video_key_success.setText(getResources().getString(R.string.v_video_pay_use)
                + mVideoInfoListBean.videoPoint + getResources().getString(R.string.v_video_key_point)
                + getResources().getString(R.string.v_video_key_points));
        id_v_video_point.setText(getResources().getString(R.string.v_video_points_number)
                + VUtils.newInstance().getPointsInfo(getContext()).getRechargePoints());
        id_v_video_bind_point.setText(getResources().getString(R.string.v_video_bind_points_number)
                + VUtils.newInstance().getPointsInfo(getContext()).getBindPoints());

        // Zero shows the uncollected icon; any other value shows the collected one.
        mIsCollect = dataBean.collect;
        if (mIsCollect == 0) {
            id_v_video_collect.setImageResource(R.drawable.v_svg_video_uncollect);
        } else {
            id_v_video_collect.setImageResource(R.drawable.v_svg_video_collect);
        }
    }

    /**
     * Replaces the contents of the existing list in place; the argument must not be null.
     */
    public void setVideoList(List<VideoListBean.DataBean.VideoInfoListBean> list) {
        mList.clear();
        mList.addAll(list);
    }

    /**
     * Glide.with(this) ties the image load to this view's lifetime.
     */
    public void setCover(String coverUrl) {
        Glide.with(this).load(coverUrl).into(mIvCover);
    }

    public void setVideoCollectResult(int isCollect) {
        this.mIsCollect = isCollect;
        if (mIsCollect == 0) {
            id_v_video_collect.setImageResource(R.drawable.v_svg_video_uncollect);
        } else {
            id_v_video_collect.setImageResource(R.drawable.v_svg_video_collect);
        }
    }

    /**
     * Replaces the items and opens a new VPayKeyDialog on each call; its pay and agreement taps go
     * to the host.
     */
    public void setPayList(List<PayListBean.DataBean> list) {
        payList.clear();
        payList.addAll(list);
        VPayKeyDialog dialog = new VPayKeyDialog(getContext(), payList, new VPayKeyDialog.VPayKeyDialogListener() {
            @Override
            public void onPay(int position) {
                if (mListener != null) {
                    mListener.launchPay(position);
                }
            }

            @Override
            public void onAgreement() {
                if (mListener != null) {
                    mListener.agreement();
                }
            }
        });
        dialog.show();
    }

}
