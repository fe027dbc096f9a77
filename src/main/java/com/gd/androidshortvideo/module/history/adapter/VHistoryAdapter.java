/*
 * RecyclerView adapter that shows each RecordBean.DataBean in mList as a row with date, title,
 * watched percentage and cover image, and reports taps by position to a listener. It keeps the
 * caller's list reference, so the rows change only when the owner edits that list and calls a
 * notify method. onCreateViewHolder always builds the one ViewHolder type.
 */
package com.gd.androidshortvideo.module.history.adapter;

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

public class VHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private VHistoryListener mListener;
    private List<RecordBean.DataBean> mList;
    private Context mContext;

    public VHistoryAdapter(Context context, List<RecordBean.DataBean> list, VHistoryListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to resolve layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_adapter_item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates ViewHolder, so this check holds for every holder that
        // reaches this method.
        if (holder instanceof ViewHolder) {
            RecordBean.DataBean bean = mList.get(position);
            ((ViewHolder) holder).id_v_history_date.setText(bean.createTime);
            ((ViewHolder) holder).id_v_history_video_title.setText(bean.videoName + " " + bean.filmName);
            // ratio is read as a fraction of the video watched. For example, 0.456 becomes 45.6,
            // Math.round gives 46, and the row shows "46%".
            long progress = Math.round((bean.ratio * 100));
            ((ViewHolder) holder).id_v_history_progress.setText(mContext.getString(R.string.v_mine_video_watch) + " " + progress + "%");
            // The same icon is shown while the cover loads and if loading fails.
            Glide.with(mContext)
                    .load(bean.coverUrl)
                    .placeholder(R.drawable.v_svg_error_img_icon)
                    .error(R.drawable.v_svg_error_img_icon)
                    .into(((ViewHolder) holder).id_v_history_image);
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is ignored when no listener was supplied.
                    if (mListener != null) {
                        mListener.onStartVideo(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are package-private so the generated binding class in this package can assign
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_v_history_date)
        TextView id_v_history_date;
        @BindView(R.id.id_v_history_video_title)
        TextView id_v_history_video_title;
        @BindView(R.id.id_v_history_progress)
        TextView id_v_history_progress;
        @BindView(R.id.id_v_history_image)
        ImageView id_v_history_image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row's index into the list the adapter was given.
     */
    public interface VHistoryListener {
        void onStartVideo(int position);
    }
}
