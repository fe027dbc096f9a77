/*
 * Shows purchase options in a RecyclerView list and tracks which one is selected. Each row shows
 * the currency code and micros amount as the price, plus the point count. A click clears the
 * highlight on the old row, highlights the clicked row and passes its position to the listener.
 * The selected position is the only shared state; it can also be set from outside with
 * setSelectedItem.
 */
package com.gd.androidshortvideo.module.pay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.pay.PayListBean;

import java.util.List;

//支付界面 - item

public class VPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PayListBean.DataBean> mList;
    private VPayListener mListener;
    /**
     * A value of -1 means no row is selected yet; no real adapter position is -1, so no row draws
     * as selected.
     */
    private int selectedItem = -1;

    public VPayAdapter(List<PayListBean.DataBean> mList, VPayListener mListener) {
        this.mList = mList;
        this.mListener = mListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_adapter_item_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {

            PayListBean.DataBean dataBean = mList.get(position);

            VPayAdapter.ViewHolder viewHolder = (VPayAdapter.ViewHolder) holder;

            // The price is the raw micros value after the currency code, with no scaling, e.g.
            // "USD 990000".
            viewHolder.id_v_pay_item_amount.setText(dataBean.priceCurrencyCode + " " + dataBean.priceAmountMicros);
            viewHolder.id_v_pay_item_points.setText(dataBean.point + "");

            //选中点击
            viewHolder.itemView.setSelected(position == selectedItem);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //取消上次选中项
                    notifyItemChanged(selectedItem);
                    //设置当前点击项为选中项
                    selectedItem = position;
                    //通知当前点击项刷新 ui
                    notifyItemChanged(selectedItem);

                    if (mListener != null) {
                        mListener.onPay(selectedItem);
                    }
                }
            };

            viewHolder.itemView.setOnClickListener(onClickListener);
        }


    }

    /**
     * Every row is rebound because the old selected position is not kept, so the adapter cannot
     * refresh just the two affected rows.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_v_pay_item_amount)
        TextView id_v_pay_item_amount;
        @BindView(R.id.id_v_pay_item_points)
        TextView id_v_pay_item_points;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface VPayListener {

        void onPay(int position);
    }
}
