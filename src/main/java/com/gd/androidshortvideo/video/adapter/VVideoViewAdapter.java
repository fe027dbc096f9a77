/*
 * Lists the episodes of a video, showing each name and description plus either a status label or
 * an icon, depending on playback mode and selection. The adapter tracks one selected position.
 * Tapping a row moves the selection, refreshes the old and new rows, and tells the listener which
 * episode to start. setSelectedItem moves the selection from outside without calling the listener,
 * and it rebinds every row.
 */
package com.gd.androidshortvideo.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.video.VideoListBean;

import java.util.List;

public class VVideoViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position of the highlighted row, or -1 for none; each row compares its own position against
     * it while binding.
     */
    private int selectedItem = -1;// pos = -1: 代表没有 item 被选中
    private List<VideoListBean.DataBean.VideoInfoListBean> mList;
    private VVideoViewListener mListener;

    public VVideoViewAdapter(List<VideoListBean.DataBean.VideoInfoListBean> list, VVideoViewListener listener) {
        mList = list;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_adapter_item_collection, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            VideoListBean.DataBean.VideoInfoListBean bean = mList.get(position);
            ViewHolder mViewHolder = (ViewHolder) holder;
            mViewHolder.id_v_video_item_episodes_number.setText(bean.videoName);
            mViewHolder.id_v_video_item_detail.setText(bean.videoDescription);
            // Selection is matched by position, not by item, so after the list changes the
            // highlight stays on the same index.
            mViewHolder.itemView.setSelected(position == selectedItem);//让按到的 item 变成选中状态
            //1:限免模式;2:视频下锁模式
            if (bean.playbackStatus == 1) {
                mViewHolder.id_v_video_item_episodes_icon.setVisibility(View.GONE);
                if (bean.videoStatus != null && !bean.videoStatus.isEmpty()) {
                    mViewHolder.id_v_video_status.setVisibility(View.VISIBLE);
                    mViewHolder.id_v_video_status.setText(bean.videoStatus);
                } else {
                    mViewHolder.id_v_video_status.setVisibility(View.GONE);
                }
            } else if (bean.playbackStatus == 2) {
                mViewHolder.id_v_video_status.setVisibility(View.GONE);
                mViewHolder.id_v_video_item_episodes_icon.setVisibility(View.VISIBLE);
                mViewHolder.id_v_video_item_episodes_icon.setImageResource(R.drawable.v_svg_video_key_icon);
            }
            // Selection overrides the mode-based layout: the status is hidden and the icon shown,
            // the key for mode 2 and the playing icon otherwise. So a selected mode-1 row that has
            // status text shows the playing icon instead.
            if (mViewHolder.itemView.isSelected()) {
                mViewHolder.id_v_video_status.setVisibility(View.GONE);
                mViewHolder.id_v_video_item_episodes_icon.setVisibility(View.VISIBLE);
                if (bean.playbackStatus == 2) { //1:限免模式;2:视频下锁模式
                    mViewHolder.id_v_video_item_episodes_icon.setImageResource(R.drawable.v_svg_video_key_icon);
                } else {
                    mViewHolder.id_v_video_item_episodes_icon.setImageResource(R.drawable.v_svg_video_playing_icon);
                }
            }
            // Refreshing the old row first and then the new one makes both rebind with the updated
            // selectedItem. For example, tapping row 5 while row 2 is selected redraws row 2
            // unhighlighted and row 5 highlighted.
            mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 更新原来选中的item
                    notifyItemChanged(selectedItem);
                    // 得到新选中的item pos是它当前的位置
                    selectedItem = position;
                    // 更新新选中的item
                    notifyItemChanged(selectedItem);
                    if (mListener != null) {
                        // The listener is told only after both rows are queued for refresh, and it
                        // receives the newly selected position.
                        mListener.onStartVideo(selectedItem);
                    }
                }
            });
        }
    }

    /**
     * 选中某个item并刷新列表
     */
    public void setSelectedItem(int position) {
        selectedItem = position;
        // Rebinds every row rather than only the two that changed, and does not notify the
        // listener.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_v_video_item_episodes_number)
        TextView id_v_video_item_episodes_number;
        @BindView(R.id.id_v_video_item_detail)
        TextView id_v_video_item_detail;
        @BindView(R.id.id_v_video_status)
        TextView id_v_video_status;
        @BindView(R.id.id_v_video_item_episodes_icon)
        ImageView id_v_video_item_episodes_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface VVideoViewListener {
        void onStartVideo(int position);
    }
}
