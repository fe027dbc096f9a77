/*
 * Lists the user's payment records and loads more pages as the list is scrolled. The adapter and
 * this activity share the same list instance, so the presenter callbacks change mList in place and
 * then notify the adapter. When the list can no longer scroll down, a signed request for the next
 * page goes to the presenter. isLoading blocks repeat requests until one of the result callbacks
 * clears it. Tapping a row opens the detail screen with that record's fields as strings.
 */
package com.gd.androidshortvideo.module.pay.record;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.pay.PayRecordBean;
import com.gd.androidshortvideo.module.pay.detail.VPayDetailA;
import com.gd.androidshortvideo.module.pay.record.adapter.VPayRecordAdapter;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付 - 记录 列表
 */
public class VPayRecordA extends BaseActivity<VPayRecordP> implements VPayRecordC.V {

    @BindView(R.id.id_v_pay_record_recycler)
    public RecyclerView id_v_pay_record_recycler;

    @BindView(R.id.id_v_pay_record_no_data)
    public LinearLayout id_v_pay_record_no_data;

    @BindView(R.id.id_v_pay_record_no_network)
    public LinearLayout id_v_pay_record_no_network;

    private VPayRecordAdapter mAdapter;
    private List<PayRecordBean.DataBean> mList;
    /**
     * Every presenter callback resets this flag. A request left without a callback would keep
     * later page loads blocked.
     */
    private boolean isLoading = false;//预防请求更多时 多次出发 onScroll

    public static void launch(Context mContext) {

        Intent intent = new Intent(mContext, VPayRecordA.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {

        // The adapter is built in initView from this list instance, so the list must exist first
        // and must not be replaced later, only cleared or appended to.
        mList = new ArrayList<>();
    }

    @Override
    protected void initView() {

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.v_pay_record);
        }

        mAdapter = new VPayRecordAdapter(mList, new VPayRecordAdapter.VPayRecordListener() {
            @Override
            public void onPayRecord(int position) {

                // ClickUtils can refuse rapid repeat taps, so only an allowed tap opens the detail
                // screen.
                if (ClickUtils.isClickAllowed()) {

                    // The price passed on is the currency and amount joined with no space, e.g.
                    // "USD" + "9.99" gives "USD9.99". The numeric status is turned into a string
                    // for the detail screen's check.
                    VPayDetailA.launch(mList.get(position).currency + mList.get(position).price, mList.get(position).productName, mList.get(position).status + "", mList.get(position).channel, mList.get(position).createTime, mList.get(position).orderid, VPayRecordA.this);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        id_v_pay_record_recycler.setLayoutManager(layoutManager);
        id_v_pay_record_recycler.setAdapter(mAdapter);
        id_v_pay_record_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //程序化滚动 到最后一个 请求更多

                if (!isLoading && !recyclerView.canScrollVertically(1) && mList.size() >= 10) {
                    isLoading = true;

                    String machineid = VApplication.sAndroidId;
                    String timestamp = DateUtil.getCurTimeLong() + "";
                    String language = VUtils.getLanguage(VPayRecordA.this);
                    String openId = VUtils.newInstance().getLoginInfoSP(VPayRecordA.this).getOpenId();
                    String token = VUtils.newInstance().getLoginInfoSP(VPayRecordA.this).getToken();
                    // The signature is an MD5 of "0", openId, the platform strings, timestamp and
                    // a fixed key, in that order. The same timestamp must be sent with the
                    // request, so both are made here together.
                    String signature = MD5Util.md5("0" + openId + "Googleandroid" + timestamp + "YOUR_SIGN_KEY");

                    // Page and page size are not passed here; tracking them is left to the
                    // presenter.
                    mPresenter.getMorePayRecordList(VPayRecordA.this, "android", machineid, timestamp, signature, language, openId, token, "Google");
                }
            }
        });
    }

    @Override
    protected VPayRecordP createPresenter() {
        return new VPayRecordP(this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_pay_record;
    }

    @Override
    public Context mContext() {
        return VPayRecordA.this;
    }

    /**
     * A full load replaces the contents but keeps the same list object, because the adapter holds
     * a reference to it.
     */
    @Override
    public void getPayRecordSuccess(List<PayRecordBean.DataBean> data) {
        isLoading = false;
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
        id_v_pay_record_no_data.setVisibility(View.GONE);
        id_v_pay_record_no_network.setVisibility(View.GONE);
    }

    @Override
    public void getPayRecordFail(String msg) {
        isLoading = false;
        VToast.makeText(this, msg);

    }

    @Override
    public void getPayRecordMoreSuccess(List<PayRecordBean.DataBean> data) {
        isLoading = false;
        // The old size is taken before appending, so it is the start of the inserted range. With
        // 10 records and 10 new ones, positions 10 to 19 are inserted.
        int dataSize = mList.size();
        mList.addAll(data);
        mAdapter.notifyItemRangeInserted(dataSize, data.size());
        // The position refreshed equals the new size, one past the last data record, e.g. 20 in
        // the example above.
        mAdapter.notifyItemChanged(mList.size());
        id_v_pay_record_no_network.setVisibility(View.GONE);

    }

    @Override
    public void getNoMore() {
        // Only the flag is cleared, so reaching the bottom again sends another request.
        isLoading = false;

    }

    @Override
    public void getPayRecordNull() {
        isLoading = false;
        // The no-data view is shown but not hidden again here; only getPayRecordSuccess hides it.
        id_v_pay_record_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void getPayRecordNetWorkError() {
        isLoading = false;
        id_v_pay_record_no_network.setVisibility(View.VISIBLE);
    }
}
