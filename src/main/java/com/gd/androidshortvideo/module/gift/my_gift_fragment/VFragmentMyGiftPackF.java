/*
 * Shows the signed-in user's gift pack history as a vertical list and lets the user copy a pack's
 * number to the clipboard. createPresenter supplies a VFragmentMyGiftPackP bound to this view, and
 * that presenter reports back through the four getGiftHistory callbacks, which switch between the
 * list, an empty-data panel and a network-error panel. The list and the adapter share one
 * ArrayList created in initView, so the callbacks expect initView to have run first.
 */
package com.gd.androidshortvideo.module.gift.my_gift_fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseFragment;
import com.gd.androidshortvideo.bean.user.GiftHistoryBean;
import com.gd.androidshortvideo.module.gift.adapter.VMyGiftExchangeAdapter;
import com.gd.androidshortvideo.utils.VToast;

import java.util.ArrayList;
import java.util.List;

public class VFragmentMyGiftPackF extends BaseFragment<VFragmentMyGiftPackP> implements VFragmentMyGiftPackC.V {

    @BindView(R.id.id_v_my_gift_exchange)
    public RecyclerView id_v_my_gift_exchange;

    @BindView(R.id.id_v_my_gift_no_data)
    public LinearLayout id_v_my_gift_no_data;

    @BindView(R.id.id_v_my_gift_no_network)
    public LinearLayout id_v_my_gift_no_network;


    /**
     * Passed to the adapter in initView and refilled in place by getGiftHistorySuccess, so both
     * hold the same object.
     */
    private List<GiftHistoryBean.DataBean> mList;

    private VMyGiftExchangeAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.v_frament_tab_my_gift_pack;
    }

    @Override
    protected VFragmentMyGiftPackP createPresenter() {
        return new VFragmentMyGiftPackP(this);
    }


    @Override
    public void initView(View view) {
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAdapter = new VMyGiftExchangeAdapter(getContext(), mList,
                new VMyGiftExchangeAdapter.VMyGiftExchangeListener() {
                    @Override
                    public void onCopy(int position) {
                        // The copy callback looks up the row in mList by adapter position, so
                        // mList must always match what the adapter shows.
                        clipBoarContent(mList.get(position).giftpackNum);
                    }
                });
        id_v_my_gift_exchange.setAdapter(mAdapter);
        id_v_my_gift_exchange.setLayoutManager(layoutManager);
    }

    /**
     * 将数据复制到系统剪贴板
     */
    private void clipBoarContent(String string) {
        // Stores the text as a plain-text clip under a fixed label, replacing the current primary
        // clip, then confirms with a toast.
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", string);
        clipboardManager.setPrimaryClip(clipData);
        VToast.makeText(getContext(), getString(R.string.v_mine_points_copy_tip));
    }


    @Override
    public void getGiftHistorySuccess(List<GiftHistoryBean.DataBean> data) {
        // Hides both panels, then swaps the rows in place; notifyDataSetChanged redraws every row
        // because the whole list is replaced.
        id_v_my_gift_no_data.setVisibility(View.GONE);
        id_v_my_gift_no_network.setVisibility(View.GONE);
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGiftHistoryFail(String message) {
        // A non-success server code only toasts the server message and hides both panels, leaving
        // the rows that were shown before.
        VToast.makeText(getContext(), message);
        id_v_my_gift_no_data.setVisibility(View.GONE);
        id_v_my_gift_no_network.setVisibility(View.GONE);
    }

    @Override
    public void getGiftHistoryNoData() {
        // The no-data and network-error callbacks each show one panel and hide the other, leaving
        // the list rows untouched.
        id_v_my_gift_no_data.setVisibility(View.VISIBLE);
        id_v_my_gift_no_network.setVisibility(View.GONE);
    }

    @Override
    public void getGiftHistoryNetWorkError() {
        id_v_my_gift_no_data.setVisibility(View.GONE);
        id_v_my_gift_no_network.setVisibility(View.VISIBLE);
    }

    @Override
    public Context mContext() {
        return getContext();
    }


}
