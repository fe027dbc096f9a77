/*
 * Shows a list of payment options, each row giving the points granted and the price, and reports
 * the tapped row to a listener. Every row is inflated from one layout, and its views are filled by
 * ButterKnife binding in the holder's constructor. The adapter keeps the caller's list reference,
 * so changes to that list only show after the caller notifies the adapter.
 */
package com.gd.androidshortvideo.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.pay.PayListBean;

import java.util.List;

public class VPayKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PayListBean.DataBean> mList;
    private VPayKeyListener mListener;

    public VPayKeyAdapter(List<PayListBean.DataBean> list, VPayKeyListener listener) {
        mList = list;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_adapter_item_pay_key, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            PayListBean.DataBean bean = mList.get(position);
            final ViewHolder mViewHolder = (ViewHolder) holder;
            // The price is the currency code, a space, and priceAmountMicros exactly as stored,
            // with no scaling applied.
            mViewHolder.id_v_pay_key_item_amount.setText(bean.priceCurrencyCode + " " + bean.priceAmountMicros);
            // The points value is formatted with %d, so it must be an integral number or the
            // format call throws.
            mViewHolder.id_v_pay_key_item_points.setText(String.format("%d", bean.point));
            mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Passes the position captured at bind time, so the listener has to look
                        // the item up in the same list.
                        mListener.onPay(position);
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

        @BindView(R.id.id_v_pay_key_item_points)
        TextView id_v_pay_key_item_points;
        @BindView(R.id.id_v_pay_key_item_amount)
        TextView id_v_pay_key_item_amount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface VPayKeyListener {
        void onPay(int position);
    }
}
