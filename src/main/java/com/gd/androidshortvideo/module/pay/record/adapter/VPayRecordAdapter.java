/*
 * RecyclerView adapter that shows payment records from a list it shares with its caller, inflating
 * one row layout per element. Each bound row shows the product name, the currency joined directly
 * to the price, the creation time and the order id. A tap on a row reports its position to an
 * optional listener. The adapter never modifies the list itself, so whoever owns the list must
 * notify the adapter after changing it.
 */
package com.gd.androidshortvideo.module.pay.record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.pay.PayRecordBean;

import java.util.List;

public class VPayRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount reads its size on every call.
     */
    private List<PayRecordBean.DataBean> mList;

    private VPayRecordListener mListener;

    public VPayRecordAdapter(List<PayRecordBean.DataBean> mList, VPayRecordListener mListener) {
        this.mList = mList;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_adapter_item_pay_record, parent, false);

        return new VPayRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder is declared with the base holder type, so the instanceof check guards
        // the cast below.
        if (holder instanceof VPayRecordAdapter.ViewHolder) {

            // The amount is the currency followed by the price with no separator, so currency "$"
            // and price 9.99 display as "$9.99".
            PayRecordBean.DataBean payRecordBean = mList.get(position);

            ((ViewHolder) holder).id_v_pay_record_name.setText(payRecordBean.productName);
            ((ViewHolder) holder).id_v_pay_record_amount.setText(payRecordBean.currency + payRecordBean.price);
            ((ViewHolder) holder).id_v_pay_record_time.setText(payRecordBean.createTime);
            ((ViewHolder) holder).id_v_pay_record_order.setText(payRecordBean.orderid);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener may be null, in which case taps are ignored.
                    if (mListener != null) {
                        mListener.onPayRecord(position);
                    }
                }
            };
            holder.itemView.setOnClickListener(listener);

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are package-private so the generated binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_v_pay_record_name)
        TextView id_v_pay_record_name;

        @BindView(R.id.id_v_pay_record_amount)
        TextView id_v_pay_record_amount;

        @BindView(R.id.id_v_pay_record_time)
        TextView id_v_pay_record_time;

        @BindView(R.id.id_v_pay_record_order)
        TextView id_v_pay_record_order;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    public interface VPayRecordListener {

        void onPayRecord(int position);

    }

}
