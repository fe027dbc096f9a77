package com.gd.androidshortvideo.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.video.VideoListBean;

import java.util.List;

/**
 * One full-screen page per episode. Each row is a VVideoBaseView (id baseItemView); the snapped
 * row is filled by VSuperShortVideoV (cover, texts, lock views, player), so binding sets nothing.
 */
public class VShortVideoPlayAdapter extends RecyclerView.Adapter<VShortVideoPlayAdapter.ViewHolder> {

    private Context mContext;
    private List<VideoListBean.DataBean.VideoInfoListBean> mList;

    /**
     * The list is kept, not copied: the owner refills it in place and calls notifyDataSetChanged.
     */
    public VShortVideoPlayAdapter(Context context, List<VideoListBean.DataBean.VideoInfoListBean> list) {
        mContext = context;
        mList = list;
        // Stable ids keep each episode on the same row view across a refill, so the page that
        // VSuperShortVideoV set up (and whose player it holds) stays the one on screen.
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.v_player_item_short_video_play, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).id;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends VAbsViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
