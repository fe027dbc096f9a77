/*
 * Shows a list of gift packs. Each row has an icon, a title, points, a collapsible description,
 * and either an exchange button or a code with a copy button. The list is held by reference and
 * read on every bind, and each item's expand state lives on its isVisible flag, so it survives
 * scrolling. Exchange and copy clicks go to the listener with the row position. After an exchange,
 * the caller writes the result back through setStatus, which updates the item and rebinds that one
 * row.
 */
package com.gd.androidshortvideo.module.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.user.GiftBean;

import java.util.List;

public class VGiftExchangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context       mContext;
    /**
     * Held by reference: changes the caller makes to this list show only after a notify call.
     */
    private List<GiftBean.DataBean>      mList;      ///礼包数据
    private VGiftExchangeListener mListener;
    public VGiftExchangeAdapter(Context mContext,  List<GiftBean.DataBean> list,VGiftExchangeListener listener)
    {
        this.mContext = mContext;
        this.mList  = list;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated against the parent but not attached (false), because RecyclerView attaches rows
        // itself; passing the parent keeps the row's layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_adapter_item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // onCreateViewHolder creates only this holder type, so the check passes for every row
        // here.
        if (holder instanceof ViewHolder)
        {
            final GiftBean.DataBean  giftBean = mList.get(position);
            final ViewHolder itemViewHolder = (ViewHolder) holder;
            // Glide shows the error icon while loading and if the load fails; loading into the
            // same ImageView replaces any earlier request for a recycled row.
            Glide.with(mContext).load(giftBean.icon)
                    .placeholder(R.drawable.v_svg_error_img_icon)
                    .error(R.drawable.v_svg_error_img_icon)
                    .into(itemViewHolder.id_v_gift_icon);
            itemViewHolder.id_v_gift_title.setText(giftBean.giftpackName);
            // Appending an empty string turns points into text; an int passed directly to setText
            // would be read as a resource id.
            itemViewHolder.id_v_gift_points.setText(giftBean.point+"");
            itemViewHolder.id_v_gift_content.setText(giftBean.content);
            // The expanded look follows the item's flag at every bind, so a recycled or rebound row
            // shows its own state.
            itemViewHolder.id_v_gift_linear.setBackgroundResource(giftBean.isVisible ? R.drawable.v_svg_gift_bg_gray_expand : R.drawable.v_svg_gift_bg_gray);
            itemViewHolder.id_v_gift_expand_icon.setImageResource(giftBean.isVisible ? R.drawable.v_svg_gift_icon : R.drawable.v_svg_gift_icon_expand);
            itemViewHolder.id_v_gift_content.setVisibility(giftBean.isVisible ? View.VISIBLE : View.GONE);
            // The status picks which section is shown: an item with status 0 shows its points and
            // the exchange button, and one with status 1 shows its giftNum and the copy button.
            if(giftBean.status == 0)                    ///没有兑换码,可以兑换
            {
                itemViewHolder.id_v_gift_copy_relative.setVisibility(View.GONE);
                itemViewHolder.id_v_gift_exchange_relative.setVisibility(View.VISIBLE);
            }
            else if(giftBean.status == 1)               ///有兑换码,要复制
            {
                itemViewHolder.id_v_gift_copy_relative.setVisibility(View.VISIBLE);
                itemViewHolder.id_v_gift_exchange_relative.setVisibility(View.GONE);
                itemViewHolder.id_v_gift_code.setText(giftBean.giftNum);
            }

            // One listener serves all three buttons and tells them apart by view id; it captures
            // this bind's position and item, and a new one replaces the old on every bind.
            View.OnClickListener listener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    switch (v.getId())
                    {
                        case R.id.id_v_gift_exchange_intent:            ///兑换
                            // With a null listener, exchange and copy clicks do nothing.
                            if(mListener != null)
                            {
                                mListener.onExchange(position);
                            }
                            break;
                        case R.id.id_v_gift_copy:                       ///复制
                            if(mListener != null)
                            {
                                mListener.onCopy(position);
                            }
                            break;
                        case R.id.id_v_gift_content_title:              ///点击头部
                            // The expanded flag lives on the data item. This click flips it and
                            // shows the change at once.
                            giftBean.isVisible = !giftBean.isVisible;
                            // These branches set the same three views as the bind code above, so a
                            // row looks the same whether it was toggled here or rebound later.
                            if(giftBean.isVisible)
                            {
                                itemViewHolder.id_v_gift_linear.setBackgroundResource(R.drawable.v_svg_gift_bg_gray_expand);
                                itemViewHolder.id_v_gift_expand_icon.setImageResource(R.drawable.v_svg_gift_icon);
                                itemViewHolder.id_v_gift_content.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                itemViewHolder.id_v_gift_linear.setBackgroundResource(R.drawable.v_svg_gift_bg_gray);
                                itemViewHolder.id_v_gift_expand_icon.setImageResource(R.drawable.v_svg_gift_icon_expand);
                                itemViewHolder.id_v_gift_content.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            };
            itemViewHolder.id_v_gift_exchange_intent.setOnClickListener(listener);
            itemViewHolder.id_v_gift_copy.setOnClickListener(listener);
            itemViewHolder.id_v_gift_content_title.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount()
    {
        // Reads the held list's size each time, so the list must not be null; an empty list shows
        // no rows.
        return mList.size();
    }

    /**
     * The holder's fields are filled by ButterKnife.bind once, when the row is created, not on
     * each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.id_v_gift_icon)
        ImageView id_v_gift_icon;
        @BindView(R.id.id_v_gift_title)
        TextView id_v_gift_title;
        @BindView(R.id.id_v_gift_exchange_relative)
        RelativeLayout id_v_gift_exchange_relative;
        @BindView(R.id.id_v_gift_points)
        TextView id_v_gift_points;
        @BindView(R.id.id_v_gift_copy_relative)
        RelativeLayout id_v_gift_copy_relative;
        @BindView(R.id.id_v_gift_code)
        TextView id_v_gift_code;
        @BindView(R.id.id_v_gift_exchange_intent)
        Button id_v_gift_exchange_intent;
        @BindView(R.id.id_v_gift_copy)
        Button id_v_gift_copy;
        @BindView(R.id.id_v_gift_content_title)
        RelativeLayout id_v_gift_content_title;
        @BindView(R.id.id_v_gift_content)
        TextView id_v_gift_content;
        @BindView(R.id.id_v_gift_expand_icon)
        ImageView id_v_gift_expand_icon;
        @BindView(R.id.id_v_gift_linear)
        LinearLayout id_v_gift_linear;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //刷新某一条的数据
    public void setStatus(int position,int status,String giftNum)
    {
        // position must be a valid index into the list. The item is changed in place and only that
        // row is rebound, which reruns the status branch. For example, setStatus(0, 1, code) hides
        // row 0's exchange section and shows the code with its copy button.
        mList.get(position).status = status;
        mList.get(position).giftNum = giftNum;
        notifyItemChanged(position);
    }

    /**
     * Callbacks get only the row position, which indexes the same list that was passed to the
     * constructor.
     */
    public interface VGiftExchangeListener
    {
        void onExchange(int position);          ///兑换
        void onCopy(int position);              ///复制
    }
}
