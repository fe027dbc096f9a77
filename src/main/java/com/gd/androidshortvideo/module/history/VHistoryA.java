/*
 * Shows the signed-in user's watch history in a RecyclerView and opens a video when a row is
 * tapped. It is the view half of VHistoryC: VHistoryP requests the first page in its resume hook,
 * and this activity asks for later pages when the list can no longer scroll down. Each result
 * comes back through a V callback. The callback writes into mList, the same list instance the
 * adapter reads, and then notifies the adapter. isLoading stops a second page request while one is
 * in flight, and every callback clears it.
 */
package com.gd.androidshortvideo.module.history;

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
import com.gd.androidshortvideo.bean.user.RecordBean;
import com.gd.androidshortvideo.module.history.adapter.VHistoryAdapter;
import com.gd.androidshortvideo.module.video.HistoryOrCollectVideoA;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

public class VHistoryA extends BaseActivity<VHistoryP> implements VHistoryC.V {

    @BindView(R.id.id_v_history_recycler)
    public RecyclerView id_v_history_recycler;

    @BindView(R.id.id_v_history_no_data)
    public LinearLayout id_v_history_no_data;
    @BindView(R.id.id_v_history_no_network)
    public LinearLayout id_v_history_no_network;

    /**
     * The adapter holds this exact list, so results must be written into it in place. It is only
     * assigned in initData; replacing it later would leave the adapter reading the old list.
     */
    private List<RecordBean.DataBean> mList;
    private VHistoryAdapter mAdapter;
    /**
     * Set to true only just before a next-page request. Every view callback resets it, so a failed
     * or empty page does not block later scrolls.
     */
    private boolean isLoading =false;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VHistoryA.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Created here because initView passes it to the adapter; if it were null at that point,
        // getItemCount would dereference null.
        mList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // The base activity may supply no toolbar title, so the text is set only when one exists.
        if(getToolbarTitle()!=null) {
            getToolbarTitle().setText(R.string.v_mine_video_history);
        }
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        mAdapter = new VHistoryAdapter(this, mList, new VHistoryAdapter.VHistoryListener() {
            @Override
            public void onStartVideo(int position) {
                // position is the adapter position captured when the row was bound. filmId is
                // turned into a String by concatenating it with "".
                HistoryOrCollectVideoA.launch(VHistoryA.this,mList.get(position).filmId+"");
            }
        });
        id_v_history_recycler.setAdapter(mAdapter);
        id_v_history_recycler.setLayoutManager(linearLayoutManager);
        id_v_history_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page once the list is scrolled to the bottom
                if (!isLoading) {
                    // canScrollVertically(1) is false once the list cannot move further down. It
                    // is also false when all rows fit on screen.
                    if (!recyclerView.canScrollVertically(1)) {
                        // The presenter asks for pages of 10, so a shorter list means page 1 was
                        // already the last page. For example, 7 rows sends no request. This also
                        // keeps an empty list from asking for page 2.
                        if (mList.size() >= 10) {
                            isLoading = true;
                            String openId = VUtils.newInstance().getLoginInfoSP(VHistoryA.this).getOpenId();
                            String timestamp = DateUtil.getCurTimeLong() + "";
                            // Built the same way as in VHistoryP.resume, from the same type "1"
                            // and timestamp that are sent alongside it. If those arguments change,
                            // the signature input has to change with them.
                            String signature = MD5Util.md5("1" + openId + "Googleandroid" + timestamp + "SIGNATURE_SALT_PLACEHOLDER");
                            mPresenter.getHistoryListMore(VHistoryA.this, "1", "android",
                                    VApplication.sAndroidId,timestamp,
                                    signature, VUtils.getLanguage(VHistoryA.this),openId,
                                    VUtils.newInstance().getLoginInfoSP(VHistoryA.this).getToken(),"Google");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected VHistoryP createPresenter() {
        return new VHistoryP(this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_history;
    }

    @Override
    public Context mContext() {
        return this;
    }

    @Override
    public void getHistoryListSuccess(List<RecordBean.DataBean> list) {
        isLoading =false;
        // Replaces the contents instead of appending. A reload of page 1 on each resume therefore
        // drops earlier pages rather than duplicating rows.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        id_v_history_no_data.setVisibility(View.GONE);
        id_v_history_no_network.setVisibility(View.GONE);
    }

    @Override
    public void getHistoryListFail(String msg) {
        isLoading =false;
        VToast.makeText(this,msg);
    }

    @Override
    public void getHistoryListMoreSuccess(List<RecordBean.DataBean> list) {
        isLoading =false;
        // start is the size before appending. For example, 10 rows plus 10 new ones gives
        // notifyItemRangeInserted(10, 10).
        int start=mList.size();
        mList.addAll(list);
        mAdapter.notifyItemRangeInserted(start,list.size());
        mAdapter.notifyItemChanged(mList.size());
        id_v_history_no_network.setVisibility(View.GONE);
    }

    @Override
    public void getNoMore() {
        // Only clears the flag. The list stays as it is, and a later scroll to the bottom sends
        // another request.
        isLoading =false;
    }

    @Override
    public void getHistoryListNoData() {
        isLoading =false;
        // Shown when page 1 comes back empty; getHistoryListSuccess hides it again.
        id_v_history_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void getHistoryNetWorkError() {
        isLoading =false;
        // Hidden again by either success callback.
        id_v_history_no_network.setVisibility(View.VISIBLE);
    }
}
