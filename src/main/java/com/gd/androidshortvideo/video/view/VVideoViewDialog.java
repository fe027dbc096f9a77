/*
 * Shows a bottom-sheet dialog listing a series' episodes with the one at the given position
 * selected, plus share, collect and close buttons. The constructor inflates and sets the content
 * view, makes the sheet container's background transparent and binds the annotated views with
 * ButterKnife. It builds the list only after that, because initView needs the bound RecyclerView.
 * Choosing an episode, sharing or collecting reports to the listener and then dismisses; with a
 * null listener only close dismisses.
 */
package com.gd.androidshortvideo.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.video.VideoListBean;
import com.gd.androidshortvideo.video.adapter.VVideoViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class VVideoViewDialog extends BottomSheetDialog implements View.OnClickListener {
    private static final String TAG = "VVideoViewDialog";
    @BindView(R.id.id_v_login_dialog_close)
    public ImageView id_v_login_dialog_close;
    @BindView(R.id.id_v_video_recycler)
    public RecyclerView id_v_video_recycler;
    @BindView(R.id.id_v_collection_share)
    public Button id_v_collection_share;
    @BindView(R.id.id_v_collection_collect)
    public Button id_v_collection_collect;
    private final View mView;
    private List<VideoListBean.DataBean.VideoInfoListBean> mList;
    private VVideoViewAdapter mAdapter;
    private final VVideoViewDialogListener mListener;
    /**
     * Index highlighted in the list through setSelectedItem.
     */
    private int mPosition;

    public VVideoViewDialog(@NonNull Context context, int position, List<VideoListBean.DataBean.VideoInfoListBean> list,
                            VVideoViewDialogListener listener) {
        super(context);
        mListener = listener;
        mList = list;
        this.mPosition = position;
        mView = getLayoutInflater().inflate(R.layout.v_video_collection_view, null);
        setContentView(mView);
        //修改圆角
        if (getWindow() != null) {
            // Clearing this container's background lets the content view's own shape show at its
            // edges instead of the sheet's background.
            FrameLayout bottomSheet = getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }
        // Must follow setContentView and precede initView; the bound fields are null until this
        // call.
        ButterKnife.bind(this, mView);
        Log.d(TAG, "VVideoViewDialog() called with: context = [" + context + "], position = [" + position + "], list = [" + list + "], listener = [" + listener + "]");
        initView();
    }

    private void initView() {
        mAdapter = new VVideoViewAdapter(mList, new VVideoViewAdapter.VVideoViewListener() {
            @Override
            public void onStartVideo(int position) {
                // An episode tap reports its position and closes the dialog, but only when a
                // listener is set.
                if (mListener != null) {
                    mListener.onPlay(position);
                    dismiss();
                }
            }
        });
        id_v_video_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        id_v_video_recycler.setAdapter(mAdapter);
        // Passes the constructor's position through unchanged; no range check is done here.
        mAdapter.setSelectedItem(mPosition);
    }

    @OnClick({R.id.id_v_collection_share, R.id.id_v_collection_collect, R.id.id_v_login_dialog_close})
    @Override
    public void onClick(View v) {
        // Share and collect dismiss only after reaching a listener; close dismisses in every case.
        switch (v.getId()) {
            case R.id.id_v_collection_share:
                if (mListener != null) {
                    mListener.onShare();
                    dismiss();
                }
                break;
            case R.id.id_v_collection_collect:
                if (mListener != null) {
                    mListener.onCollect();
                    dismiss();
                }
                break;
            case R.id.id_v_login_dialog_close:
                dismiss();
                break;
        }
    }

    public interface VVideoViewDialogListener {
        void onShare();

        void onCollect();

        void onPlay(int position);
    }
}
