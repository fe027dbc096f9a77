/*
 * Shows category names as a list with one selected row and reports taps to a CategoryListener.
 * onBindViewHolder marks the row whose position equals selectedItem and installs a tap handler
 * that moves the selection and then calls the listener. setSelectedItem lets the owner move the
 * selection from outside. The adapter reads the list given to its constructor, so whoever changes
 * that list must notify the adapter.
 */
package com.gd.androidshortvideo.module.main.theater.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.theater.CategoryBean;

import java.util.List;

public class VCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<CategoryBean.DataBean> mList;

    private CategoryListener mListener;

    /**
     * Position of the selected row; -1 matches no row, so nothing starts marked.
     */
    private int selectedItem = -1;

    public VCategoryAdapter(Context context, List<CategoryBean.DataBean> list, CategoryListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.v_theater_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            CategoryBean.DataBean bean = mList.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.id_v_theater_list_text.setText(bean.name);

            // Calling setSelected on every bind, with true or false, keeps a recycled row from
            // carrying an old selected state.
            holder.itemView.setSelected(position == selectedItem);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebinds the old row to unmark it and the new row to mark it. For example,
                    // with selectedItem 2, a tap on row 5 rebinds rows 2 and 5 and then calls
                    // click(5). Tapping the row that is already selected keeps it selected and
                    // still calls the listener.
                    notifyItemChanged(selectedItem);
                    selectedItem = position;
                    notifyItemChanged(selectedItem);

                    if (mListener != null) {
                        mListener.click(position);
                    }
                }
            });
        }
    }

    public void setSelectedItem(int position){
        this.selectedItem = position;
        // Rebinds every row because the previous selected position is not kept, so that row alone
        // cannot be notified.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_v_theater_list_text)
        TextView id_v_theater_list_text;
        @BindView(R.id.id_v_theater_list_relative)
        RelativeLayout id_v_theater_list_relative;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface CategoryListener {
        void click(int position);
    }
}
