/*
 * Shows the gift list in a RecyclerView and switches between the list, an empty panel and a
 * no-network panel as the presenter reports results. The fragment and its VGiftExchangeAdapter
 * share one list instance, which results refill in place. exchange records the tapped row in
 * mPosition and builds a signed request from the stored login, and getPackSuccess later writes the
 * returned code into that row. Copying puts a row's giftNum on the clipboard.
 */
package com.gd.androidshortvideo.module.gift.gift_fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseFragment;
import com.gd.androidshortvideo.bean.user.GiftBean;
import com.gd.androidshortvideo.bean.user.GiftExchangeBean;
import com.gd.androidshortvideo.module.gift.adapter.VGiftExchangeAdapter;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift pack tab. The presenter loads the gifts on each resume; exchanging a row claims its code
 * with getPack and the row then shows the code with a copy button.
 */
public class VFragmentGiftPackF extends BaseFragment<VFragmentGiftPackP> implements VFragmentGiftPackC.V {

    /**
     * Filled in by VFragmentGiftPackF_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.id_v_gift_exchange)
    public RecyclerView id_v_gift_exchange;

    @BindView(R.id.id_v_gift_no_data)
    public LinearLayout id_v_gift_no_data;

    @BindView(R.id.id_v_gift_no_network)
    public LinearLayout id_v_gift_no_network;

    /**
     * The same instance is handed to the adapter, so it must be cleared and refilled rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<GiftBean.DataBean> mList;

    private VGiftExchangeAdapter mAdapter;

    /**
     * Row whose exchange is in progress.
     */
    private int mPosition;

    @Override
    public int getLayoutId() {
        return R.layout.v_fragment_tab_gift_pack;
    }

    @Override
    protected VFragmentGiftPackP createPresenter() {
        return new VFragmentGiftPackP(this);
    }

    @Override
    public void initView(View view) {
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAdapter = new VGiftExchangeAdapter(getContext(), mList,
                new VGiftExchangeAdapter.VGiftExchangeListener() {
                    @Override
                    public void onExchange(int position) {
                        // Exchanges only when ClickUtils.isClickAllowed returns true; copying is
                        // not gated this way.
                        if (ClickUtils.isClickAllowed()) {
                            exchange(position);
                        }
                    }

                    @Override
                    public void onCopy(int position) {
                        clipBoarContent(mList.get(position).giftNum);
                    }
                });
        id_v_gift_exchange.setAdapter(mAdapter);
        id_v_gift_exchange.setLayoutManager(layoutManager);
    }

    /**
     * Claims the code of a row, signed as VHomeA.getGiftSuccess signs getPack.
     */
    private void exchange(int position) {
        // Stored before the request because getPackSuccess has no position of its own; a second
        // exchange before the first response moves it to the newer row.
        mPosition = position;
        GiftBean.DataBean bean = mList.get(position);
        String type = "" + bean.type;
        String giftId = "" + bean.id;
        String machineid = VApplication.sAndroidId;
        String timestamp = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(getContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(getContext()).getToken();
        // The signature concatenates type, gift id, openId, platform, comefrom and timestamp, then
        // the salt, in that order; for type 2 and id 17 the text starts "217" followed by the
        // openId. The same timestamp string is sent with the request, so the two agree.
        String sign = MD5Util.md5(type + giftId + openId + "Google" + "android" + timestamp + "SIGN_SALT_PLACEHOLDER");
        String filmId = VUtils.newInstance().getVideoInfo(getContext()).getFilmId();
        String language = VUtils.getLanguage(getContext());
        // The positional order follows VFragmentGiftPackC.P.getPack: comefrom sits before
        // machineid and type after timestamp.
        getPresenter().getPack(getContext(), filmId, giftId, bean.giftpackName, "android", machineid, timestamp, type, sign, language, openId, token, "Google");
    }

    /**
     * 将数据复制到系统剪贴板
     */
    private void clipBoarContent(String string) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", string);
        clipboardManager.setPrimaryClip(clipData);
        VToast.makeText(getContext(), getString(R.string.v_mine_points_copy_tip));
    }

    @Override
    public void getGiftSuccess(List<GiftBean.DataBean> data) {
        id_v_gift_no_data.setVisibility(View.GONE);
        id_v_gift_no_network.setVisibility(View.GONE);
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGiftFail(String message) {
        // A failed response keeps whatever rows were already shown and only hides the two panels.
        VToast.makeText(getContext(), message);
        id_v_gift_no_data.setVisibility(View.GONE);
        id_v_gift_no_network.setVisibility(View.GONE);
    }

    @Override
    public void getGiftNoData() {
        // mList is left unchanged here, so rows from an earlier load stay in the adapter behind
        // the empty panel.
        id_v_gift_no_data.setVisibility(View.VISIBLE);
        id_v_gift_no_network.setVisibility(View.GONE);
    }

    @Override
    public void getGiftNetWorkError() {
        id_v_gift_no_data.setVisibility(View.GONE);
        id_v_gift_no_network.setVisibility(View.VISIBLE);
    }

    @Override
    public void getPackSuccess(GiftExchangeBean giftExchangeBean) {
        // Marks the row at mPosition with status 1 and the code from data.giftpackNum.
        mAdapter.setStatus(mPosition, 1, giftExchangeBean.data.giftpackNum);
    }

    @Override
    public void getPackFail(String message) {
        VToast.makeText(getContext(), message);
    }

    @Override
    public Context mContext() {
        return getContext();
    }
}
