/*
 * Shows a list of RecordBean.DataBean items in a RecyclerView, one row per item with its film name
 * and cover image, and reports taps back to a VCollectListener by position. onCreateViewHolder
 * inflates the row layout into a ViewHolder, whose constructor binds the views with ButterKnife.
 * onBindViewHolder then fills those views from mList and attaches a click listener. The list is
 * kept by reference and not copied, so the caller's later changes show only once the adapter is
 * notified.
 */
package com.gd.androidshortvideo.module.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.user.RecordBean;

import java.util.List;

public class VCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Same list object the caller passed in. getItemCount and onBindViewHolder read it directly,
     * so a null list fails on first use.
     */
    private List<RecordBean.DataBean> mList;

    /**
     * May be null; taps are then ignored.
     */
    private VCollectListener mListener;

    public interface VCollectListener {
        void onStartVideo(int position);
    }

    public VCollectAdapter(Context context, List<RecordBean.DataBean> list, VCollectListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_adapter_item_collect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only rows of this adapter's own ViewHolder type are filled; any other holder is left
        // untouched.
        if (holder instanceof ViewHolder) {
            RecordBean.DataBean bean = mList.get(position);
            ViewHolder viewHolder = (ViewHolder)holder;

            /**
             * 视频标题
             */
            viewHolder.id_v_collect_video_title.setText(bean.filmName);

            /**
             * 加载视频图片
             */
            Glide.with(mContext).load(bean.coverUrl)
                    .placeholder(R.drawable.v_svg_error_img_icon)
                    .error(R.drawable.v_svg_error_img_icon)
                    .into(viewHolder.id_v_collect_image);

            // The listener captures the position given to this bind. If items move without the row
            // being rebound, a tap still reports that captured position.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onStartVideo(position);
                    }
                }
            };

            /**
             * 点击列表，开始播发视频
             */
            viewHolder.itemView.setOnClickListener(listener);

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's title, progress and cover views. The constructor binds them through
     * ButterKnife, so they are set before onBindViewHolder uses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_v_collect_video_title)
        TextView id_v_collect_video_title;
        @BindView(R.id.id_v_collect_progress)
        TextView id_v_collect_progress;
        @BindView(R.id.id_v_collect_image)
        ImageView id_v_collect_image;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
