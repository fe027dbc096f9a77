/*
 * Shows category entries in a three-column grid inside a bottom sheet and hands the chosen
 * category code to a listener. The constructor inflates the layout, makes the sheet container
 * transparent, binds the views and then builds the adapter. Binding has to come before initView,
 * because initView uses the bound recycler. After that, the adapter's tap callback, the clear
 * button and the confirm button all read or reset the single categoryId field.
 */
package com.gd.androidshortvideo.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.theater.CategoryBean;
import com.gd.androidshortvideo.module.main.theater.adapter.VTheaterAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class VTheaterCategoryDialog extends BottomSheetDialog implements View.OnClickListener {

    private static final String TAG = "VTheaterCategoryDialog";

    @BindView(R.id.id_v_filter_close)
    public ImageView id_v_filter_close;

    @BindView(R.id.id_v_filter_recycler)
    public RecyclerView id_v_filter_recycler;

    @BindView(R.id.id_v_filter_clear)
    public Button id_v_filter_clear;

    @BindView(R.id.id_v_filter_confirm)
    public Button id_v_filter_confirm;

    private final View mView;
    private List<CategoryBean.DataBean> mList;
    private VTheaterAdapter mAdapter;
    private VTheaterCategoryListener mListener;
    /**
     * Null while no tile is highlighted, so confirming without a choice passes null to onConfirm.
     */
    private String categoryId;

    public VTheaterCategoryDialog(Context context, List<CategoryBean.DataBean> list, VTheaterCategoryListener listener) {
        super(context);
        this.mListener = listener;
        this.mList = list;
        // The layout is inflated with no parent and set as the content, so it is also the root
        // that the views are bound against.
        mView = getLayoutInflater().inflate(R.layout.v_video_list_filter_view, null);
        setContentView(mView);
        if (getWindow() != null) {
            // Clears the material container's background so only the inflated layout's own
            // background is drawn.
            View bottomSheet = getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }
        // Must run before initView, which reads id_v_filter_recycler.
        ButterKnife.bind(this, mView);
        initView();
    }

    private void initView() {
        mAdapter = new VTheaterAdapter(getContext(), mList, new VTheaterAdapter.TheaterListener() {
            @Override
            public void click(int position) {
                // Keeps only the code at the latest tapped position; each tap overwrites the one
                // before, and a tap that turns the highlight off (-1) leaves no choice.
                categoryId = position == -1 ? null : mList.get(position).code;
            }
        });
        // Three columns per row: seven categories fill rows of 3, 3 and 1.
        id_v_filter_recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        id_v_filter_recycler.setAdapter(mAdapter);
    }

    @OnClick({R.id.id_v_filter_close, R.id.id_v_filter_clear, R.id.id_v_filter_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_v_filter_close:
                dismiss();
                break;
            case R.id.id_v_filter_clear:
                // Clear resets both the stored choice and the adapter's highlight.
                // notifyDataSetChanged then redraws every tile so none stays highlighted.
                categoryId = null;
                mAdapter.clearSelected();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.id_v_filter_confirm:
                // With no listener, confirm does nothing and the dialog stays open.
                if (mListener != null) {
                    mListener.onConfirm(categoryId);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Receives a category code, or null when nothing is selected.
     */
    public interface VTheaterCategoryListener {
        void onConfirm(String categoryId);
    }
}
