/*
 * Shows a list of points records in a RecyclerView, one v_adapter_item_points row per
 * PointsBean.DataBean. The adapter stores the caller's list directly and only reads it, so the
 * caller changes that list and then notifies the adapter. onCreateViewHolder inflates a row whose
 * views ViewHolder binds through ButterKnife, and onBindViewHolder fills them from the item at the
 * same position.
 */
package com.gd.androidshortvideo.module.points.adapter;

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

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.point.PointsBean;

import java.util.List;

public class VPointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PointsBean.DataBean> mList;

    public VPointsAdapter(Context context, List<PointsBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v_adapter_item_points, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            PointsBean.DataBean data = mList.get(position);
            //title
            viewHolder.id_v_points_item_title.setText(data.itemName);

            viewHolder.id_v_points_item_time.setText(data.createTime);
            // Type 1 is shown as a gain: the order row is visible and the amount gets a plus sign,
            // so point 50 shows "+50". Any other type hides the order row and shows "-50" in the
            // v_points_text color.
            if (data.type == 1) {
                viewHolder.id_v_points_item_order.setVisibility(View.VISIBLE);
                if (data.orderid != null) {
                    viewHolder.id_v_points_item_order.setText(data.orderid);
                } else {
                    // The text is reset to empty rather than left alone, because a recycled row
                    // still carries the order id of the item it showed before.
                    viewHolder.id_v_points_item_order.setText("");
                }

                viewHolder.id_v_points_item_number.setText("+" + data.point);
                viewHolder.id_v_points_item_number.setTextColor(mContext.getResources().getColor(R.color.color_423B34));
            } else {
                viewHolder.id_v_points_item_order.setVisibility(View.GONE);
                viewHolder.id_v_points_item_number.setText("-" + data.point);
                viewHolder.id_v_points_item_number.setTextColor(mContext.getResources().getColor(R.color.v_points_text));
            }
            // The icon is chosen independently of type: pointType 2 gets the bind icon, and every
            // other value gets the plain points icon.
            if (data.pointType == 2) {
                viewHolder.id_v_points_item_icon.setImageResource(R.drawable.v_svg_bind_points_icon);
            } else {
                viewHolder.id_v_points_item_icon.setImageResource(R.drawable.v_svg_points_icon);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The size is read live from the stored list, so the count follows any change the owner
        // makes to it.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_v_points_item_title)
        TextView id_v_points_item_title;
        @BindView(R.id.id_v_points_item_number)
        TextView id_v_points_item_number;
        @BindView(R.id.id_v_points_item_time)
        TextView id_v_points_item_time;
        @BindView(R.id.id_v_points_item_order)
        TextView id_v_points_item_order;
        @BindView(R.id.id_v_points_item_icon)
        ImageView id_v_points_item_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // touches it.
            ButterKnife.bind(this, itemView);
        }
    }
}
