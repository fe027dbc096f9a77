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
 * Filter list where tapping a row switches it between highlight colours and the default ones.
 */
public class VTheaterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<CategoryBean.DataBean> mList;

    private TheaterListener mListener;

    /**
     * One flag for the whole adapter, not one per row. Every tap on any row flips it, so whether a
     * tap highlights depends on the previous tap anywhere in the list.
     */
    private boolean isCLick = false;

    public VTheaterAdapter(Context context, List<CategoryBean.DataBean> list, TheaterListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v_filter_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            CategoryBean.DataBean bean = mList.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.id_v_theater_item_text.setText(bean.name);

            // Every bind resets the default colours, so a highlight is lost once the row is
            // rebound or recycled.
            holder.itemView.setBackgroundResource(R.color.color_f3f3f5);
            holder.id_v_theater_item_text.setTextColor(mContext.getResources().getColor(R.color.v_global_text_color));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCLick = !isCLick;
                    // The listener is called only on taps that turn the highlight on. Taps that
                    // turn it off report nothing.
                    if (isCLick) {
                        holder.itemView.setBackgroundResource(R.color.color_1aeb6d3c);
                        holder.id_v_theater_item_text.setTextColor(mContext.getResources().getColor(R.color.color_eb6d3c));
                        if (mListener != null) {
                            mListener.click(position);
                        }
                    } else {
                        holder.id_v_theater_item_text.setTextColor(mContext.getResources().getColor(R.color.v_global_text_color));
                        holder.itemView.setBackgroundResource(R.color.color_f3f3f5);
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

    public interface TheaterListener {

        void click(int position);
    }
}
