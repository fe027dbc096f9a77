/*
 * Shows a bottom-sheet dialog with a play-game button and a close icon. The constructor inflates
 * the layout, clears the sheet's background and binds the views. onClick dismisses on close; on
 * play it calls onPlayGame and then dismisses.
 */
package com.gd.androidshortvideo.video.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 视频播放游戏介绍弹窗
 */
public class VPlayGameKeyDialog extends BottomSheetDialog implements View.OnClickListener {

    @BindView(R.id.id_v_video_game_key_close)
    public ImageView id_v_video_game_key_close;

    @BindView(R.id.id_v_video_now_play_game)
    public Button id_v_video_now_play_game;

    /**
     * When null, the play button does nothing and the dialog stays open.
     */
    private final VPlayGameKeyDialogListener mListener;

    private final View mView;

    public VPlayGameKeyDialog(Context context, VPlayGameKeyDialogListener listener) {
        super(context);
        this.mListener = listener;
        this.mView = getLayoutInflater().inflate(R.layout.v_video_play_game_key_view, null);
        setContentView(this.mView);
        if (null != getWindow()) {
            getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        }
        // Binds against mView, the inflated root, rather than the window.
        ButterKnife.bind(this, mView);
    }

    public interface VPlayGameKeyDialogListener {
        // 玩游戏
        void onPlayGame();
    }

    @OnClick({R.id.id_v_video_game_key_close, R.id.id_v_video_now_play_game})
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.id_v_video_game_key_close:
                dismiss();
                break;
            case R.id.id_v_video_now_play_game:
                // Dismissal follows the callback, so the listener runs while the dialog is still
                // showing.
                if (null != mListener) {
                    mListener.onPlayGame();
                    dismiss();
                }
                break;
        }
    }
}
