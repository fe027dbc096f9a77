/*
 * Screen listing the user's collected videos in a RecyclerView backed by mList, with paging driven
 * by scrolling to the bottom. The presenter loads the first page on resume and reports back
 * through the VCollectC.V callbacks, which replace, append to or clear mList and toggle the
 * no-data and no-network views. Reaching the bottom with at least ten items builds a signed
 * request and asks the presenter for the next page. isLoading blocks repeat requests until any
 * callback clears it, and tapping an item opens HistoryOrCollectVideoA with that item's filmId.
 */
package com.gd.androidshortvideo.module.collect;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.user.RecordBean;
import com.gd.androidshortvideo.module.collect.adapter.VCollectAdapter;
import com.gd.androidshortvideo.module.video.HistoryOrCollectVideoA;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

public class VCollectA extends BaseActivity<VCollectP> implements VCollectC.V {

    @BindView(R.id.id_v_collect_recycler)
    public RecyclerView id_v_collect_recycler;
    @BindView(R.id.id_v_collect_no_data)
    public LinearLayout id_v_collect_no_data;
    @BindView(R.id.id_v_collect_no_network)
    public LinearLayout id_v_collect_no_network;

    /**
     * Shared by reference with the adapter, so callbacks change this list in place and then notify
     * the adapter instead of replacing it.
     */
    private List<RecordBean.DataBean> mList;
    private VCollectAdapter mAdapter;
    /**
     * Set true just before a load-more request and cleared by every presenter callback, failures
     * included.
     */
    private boolean isLoading = false;//防止多次加载更多

    public static void launch(Context from) {
        Intent intent = new Intent(from, VCollectA.class);
        from.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Must exist before initView passes it to the adapter.
        mList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.v_mine_collect);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(VCollectA.this);
        mAdapter = new VCollectAdapter(VCollectA.this, mList, new VCollectAdapter.VCollectListener() {
            @Override
            public void onStartVideo(int position) {

                // The position indexes mList directly, so it must match the adapter's row order.
                HistoryOrCollectVideoA.launch(VCollectA.this, "" + mList.get(position).filmId);
            }
        });
        id_v_collect_recycler.setAdapter(mAdapter);
        id_v_collect_recycler.setLayoutManager(layoutManager);
        id_v_collect_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isLoading) {
                    return;
                }
                // canScrollVertically(1) is false once the list cannot scroll any further down,
                // which means the last row is reached.
                if (!recyclerView.canScrollVertically(1)) {// 手指不能向上滑动了
                    // 这里有时会重复调用多次，所以定义 isLoading 在接口返回后更改
                    if (mList.size() >= 10) {
                        // The ten-item threshold matches the page size the presenter requests, so
                        // a first page shorter than ten means there is nothing more to fetch.
                        isLoading = true;
                        String openID = VUtils.newInstance().getLoginInfoSP(VCollectA.this).getOpenId();
                        String timestamp = "" + DateUtil.getCurTimeLong();
                        String type = "2";
                        String comefrom = "android";
                        String machineID = VApplication.sAndroidId;
                        String pwd = "YOUR_SIGNATURE_SALT";
                        String platform = "Google";
                        // The signature is the MD5 of type, openID, platform, timestamp and the
                        // salt, joined in that order. The presenter builds the same string for the
                        // first page, so both must change together.
                        String keyText = type + openID + platform + timestamp + pwd;
                        String signature = MD5Util.md5(keyText);
                        mPresenter.getCollectListMore(VCollectA.this, type, comefrom, machineID, timestamp, signature, VUtils.getLanguage(VCollectA.this), openID, VUtils.newInstance().getLoginInfoSP(VCollectA.this).getToken(), platform);

                    }
                }
            }
        });
    }

    @Override
    protected VCollectP createPresenter() {
        return new VCollectP(this);
    }

    @Override
    public void getCollectListSuccess(List<RecordBean.DataBean> list) {
        // A first-page result replaces the whole list and hides both empty-state views.
        isLoading = false;
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        id_v_collect_no_data.setVisibility(View.GONE);
        id_v_collect_no_network.setVisibility(View.GONE);
    }

    @Override
    public void getCollectListFail(String msg) {
        isLoading = false;
        VToast.makeText(VCollectA.this, msg);
    }

    @Override
    public void getCollectListMoreSuccess(List<RecordBean.DataBean> list) {
        isLoading = false;
        int count = mList.size();
        mList.addAll(list);
        // Only the appended range is announced, starting at the old size. For example, 10 existing
        // items plus 10 new ones inserts rows 10 through 19.
        mAdapter.notifyItemRangeInserted(count, list.size());
        mAdapter.notifyItemChanged(mList.size());
        id_v_collect_no_network.setVisibility(View.GONE);
    }

    @Override
    public void getNoMore() {
        isLoading = false;
    }

    @Override
    public void getCollectListNoData() {
        // Clears any previously shown items so the no-data view is not drawn over stale rows.
        isLoading = false;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        id_v_collect_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCollectListNetWorkError() {
        // The list is left as it was; only the no-network view is shown over it.
        isLoading = false;
        id_v_collect_no_network.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_collect;
    }

    @Override
    public Context mContext() {
        return VCollectA.this;
    }
}
