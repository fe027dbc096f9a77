package com.gd.androidshortvideo.module.main.theater.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.theater.CategoryBean;

import java.util.List;

/**
 * Filter list where tapping a row highlights it and turns the highlight of any other row off;
 * tapping the highlighted row turns it off.
 */
public class VTheaterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<CategoryBean.DataBean> mList;

    private TheaterListener mListener;

    /**
     * Position of the highlighted row, or -1 while no row is highlighted.
     */
    private int mSelected = -1;

    public VTheaterAdapter(Context context, List<CategoryBean.DataBean> list, TheaterListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v_filter_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            CategoryBean.DataBean bean = mList.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.id_v_theater_item_text.setText(bean.name);

            // Every bind sets the colours from mSelected, so a rebound or recycled row keeps them.
            holder.itemView.setBackgroundResource(position == mSelected ? R.color.color_1aeb6d3c : R.color.color_f3f3f5);
            holder.id_v_theater_item_text.setTextColor(mContext.getResources().getColor(position == mSelected ? R.color.color_eb6d3c : R.color.v_global_text_color));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int previous = mSelected;
                    mSelected = previous == position ? -1 : position;
                    if (previous != -1 && previous != position) {
                        notifyItemChanged(previous);
                    }
                    // The listener gets the position a tap highlights, or -1 for a tap that turns
                    // the highlight off.
                    if (mSelected == position) {
                        holder.itemView.setBackgroundResource(R.color.color_1aeb6d3c);
                        holder.id_v_theater_item_text.setTextColor(mContext.getResources().getColor(R.color.color_eb6d3c));
                        if (mListener != null) {
                            mListener.click(position);
                        }
                    } else {
                        holder.id_v_theater_item_text.setTextColor(mContext.getResources().getColor(R.color.v_global_text_color));
                        holder.itemView.setBackgroundResource(R.color.color_f3f3f5);
                        if (mListener != null) {
                            mListener.click(-1);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_v_theater_item_text)
        TextView id_v_theater_item_text;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /** Turns the highlight off; the caller notifies the change. */
    public void clearSelected() {
        mSelected = -1;
    }

    public interface TheaterListener {

        void click(int position);
    }
}
