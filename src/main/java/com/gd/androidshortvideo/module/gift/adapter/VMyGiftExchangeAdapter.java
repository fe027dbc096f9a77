/*
 * Shows a read-only list of redemption records, each with an icon, title, time and code, and
 * passes copy clicks to a listener with the row position. The list is held by reference and read
 * on every bind. Unlike the gift list, rows keep no per-item state and the adapter has no method
 * to change an item, so updates come only from the caller changing the list and notifying.
 */
package com.gd.androidshortvideo.module.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.user.GiftHistoryBean;

import java.util.List;

public class VMyGiftExchangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context       mContext;
    private List<GiftHistoryBean.DataBean>      mList;      ///兑换记录
    private VMyGiftExchangeListener mListener;
    public VMyGiftExchangeAdapter(Context mContext, List<GiftHistoryBean.DataBean> list, VMyGiftExchangeListener listener)
    {
        this.mContext = mContext;
        this.mList  = list;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated against the parent for its layout params, with attaching left to RecyclerView,
        // as in the gift list.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_adapter_item_my_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof ViewHolder)
        {
            GiftHistoryBean.DataBean  giftBean = mList.get(position);
            final ViewHolder itemViewHolder = (ViewHolder) holder;
            // Placeholder and error use the same icon, so a record whose icon cannot load looks
            // the same as one that is still loading.
            Glide.with(mContext).load(giftBean.icon)
                    .placeholder(R.drawable.v_svg_error_img_icon)
                    .error(R.drawable.v_svg_error_img_icon)
                    .into(itemViewHolder.id_v_my_gift_icon);
            itemViewHolder.id_v_my_gift_title.setText(giftBean.giftpackName);
            itemViewHolder.id_v_my_gift_time.setText(giftBean.useTime);
            // TextView shows a null string as empty text, so a record with no time or code shows
            // blank fields.
            itemViewHolder.id_v_my_gift_code.setText(giftBean.giftpackNum);

            // A new listener on each bind, holding this bind's position; only the copy button is
            // wired to it.
            View.OnClickListener listener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    switch (v.getId())
                    {
                        case R.id.id_v_my_gift_copy:                    ///复制
                            // Without a listener the copy button does nothing.
                            if(mListener != null)
                            {
                                mListener.onCopy(position);
                            }
                            break;
                    }
                }
            };
            itemViewHolder.id_v_my_gift_copy.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount()
    {
        // The list must not be null; an empty list shows no rows.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.id_v_my_gift_icon)
        ImageView id_v_my_gift_icon;
        @BindView(R.id.id_v_my_gift_time)
        TextView id_v_my_gift_time;
        @BindView(R.id.id_v_my_gift_title)
        TextView id_v_my_gift_title;
        @BindView(R.id.id_v_my_gift_code)
        TextView id_v_my_gift_code;
        @BindView(R.id.id_v_my_gift_copy)
        Button id_v_my_gift_copy;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the position in the list that was given to the constructor; copying the code itself
     * is left to the receiver.
     */
    public interface VMyGiftExchangeListener
    {
        void onCopy(int position);
    }
}
