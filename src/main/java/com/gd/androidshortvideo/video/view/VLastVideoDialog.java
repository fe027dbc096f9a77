/*
 * Shows a dialog fragment with exchange content, an exchange code, and three controls: download
 * game, copy code and close. setListener stores the two strings and a VLastVideoListener; this
 * must happen before the view exists. onCreateView inflates the layout and binds the annotated
 * fields and click handler. onViewCreated then copies the stored strings into the two text views.
 * Clicks on the three bound controls reach onClick. Close is handled by the dialog itself, while
 * download and copy are forwarded to the listener.
 */
package com.gd.androidshortvideo.video.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;

/**
 * 最后一页视频
 */
public class VLastVideoDialog extends DialogFragment implements View.OnClickListener {

    // 兑换内容
    @BindView(R.id.id_v_last_video_exchange_content)
    public TextView id_v_last_video_exchange_content;

    // 兑换码
    @BindView(R.id.id_v_last_video_exchange_code)
    public TextView id_v_last_video_exchange_code;

    // 兑换码复制
    @BindView(R.id.id_v_last_video_exchange_code_copy)
    public TextView id_v_last_video_exchange_code_copy;

    // 快速下载
    @BindView(R.id.id_v_last_video_download_game)
    public Button id_v_last_video_download_game;

    /**
     * Close icon; its click is handled locally by dismiss rather than passed to the listener.
     */
    @BindView(R.id.id_v_last_video_close)
    public ImageView id_v_last_video_close;

    /**
     * Receiver of download and copy clicks; when it is null those two clicks do nothing.
     */
    private VLastVideoListener mListener;
    
    /**
     * Copied into the content text view in onViewCreated; if setListener was never called it is
     * null, and setText(null) leaves the view empty.
     */
    private String mExchangeContent;
    
    /**
     * Copied into the code text view in onViewCreated, with the same null behaviour as
     * mExchangeContent.
     */
    private String mExchangeCode;

    public interface VLastVideoListener {

        // 快速下载
        void onDownLoadGame();

        // 兑换码复制
        void onCopy();
    }

    /**
     * Takes no arguments; all data reaches the dialog later through setListener.
     */
    public static VLastVideoDialog newInstance(){
        return new VLastVideoDialog();
    }

    /**
     * Call before the dialog's view is created: the values are read only once, in onViewCreated,
     * so a later call does not change the text already shown. The instance is retained across a
     * configuration change such as a rotation, so the recreated dialog keeps the values and the
     * listener. Returns this for chaining.
     */
    public VLastVideoDialog setListener(final String exchangeContent, final String exchangeCode, final VLastVideoListener listener){
        this.mExchangeCode = exchangeCode;
        this.mExchangeContent= exchangeContent;
        this.mListener = listener;
        setRetainInstance(true);
        return this;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Clears the window's default background so only what the inflated layout draws is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View rootView = inflater.inflate(R.layout.v_last_video_dialog, container, false);
        // Fills every @BindView field and wires the @OnClick handler from rootView; the fields are
        // null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done here rather than in onCreateView because the bound text views exist by now; it also
        // reruns whenever the retained instance rebuilds its view.
        this.id_v_last_video_exchange_content.setText(mExchangeContent);
        this.id_v_last_video_exchange_code.setText(mExchangeCode);
    }

    @OnClick({R.id.id_v_last_video_download_game, R.id.id_v_last_video_exchange_code_copy, R.id.id_v_last_video_close})
    @Override
    public void onClick(final View view) {
        // Dispatches by view id; the three cases match the @OnClick list, and any other id falls
        // through with no effect.
        switch (view.getId()) {
            case R.id.id_v_last_video_close: // 关闭
                dismiss();
                break;
            case R.id.id_v_last_video_download_game: // 快速下载
                if (null != this.mListener) this.mListener.onDownLoadGame();
                break;
            case R.id.id_v_last_video_exchange_code_copy: //兑换码复制
                if (null != this.mListener) this.mListener.onCopy();
                break;
        }
    }
}
