/*
 * Screen that shows the user's points in one of two modes, chosen by the "flag" extra: "0" shows
 * recharge points with pay and gift buttons, and "1" shows bind points with an exchange button.
 * The presenter fills the screen through the view callbacks. getPointSuccess stores both balances
 * and shows the one for the current mode, while the list callbacks replace or append the points
 * history. Tapping either tab label switches mode locally without a new request. Scrolling to the
 * bottom asks the presenter for more history, and isLoading blocks further requests until any list
 * callback arrives.
 */
package com.gd.androidshortvideo.module.points;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.point.PointsBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.module.exchange.VExchangeA;
import com.gd.androidshortvideo.module.gift.VGiftExchangeA;
import com.gd.androidshortvideo.module.pay.VPayActivityA;
import com.gd.androidshortvideo.module.points.adapter.VPointsAdapter;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

public class VPointsA extends BaseActivity<VPointsP> implements VPointsC.V, View.OnClickListener {

    @BindView(R.id.id_v_mine_points_bg)
    public RelativeLayout id_v_mine_points_bg;

    @BindView(R.id.id_v_mine_points_text)
    public TextView id_v_mine_points_text;

    @BindView(R.id.id_v_points_icon)
    public ImageView id_v_points_icon;

    @BindView(R.id.id_v_mine_points_button_linear)
    public LinearLayout id_v_mine_points_button_linear;

    @BindView(R.id.id_v_mine_points_gift_button)
    public Button id_v_mine_points_gift_button;

    @BindView(R.id.id_v_mine_points_pay_button)
    public Button id_v_mine_points_pay_button;

    @BindView(R.id.id_v_mine_exchange_bind_points_button)
    public Button id_v_mine_exchange_bind_points_button;

    @BindView(R.id.id_v_mine_points_my_points)
    public TextView id_v_mine_points_my_points;

    @BindView(R.id.id_v_mine_points_bind_points)
    public TextView id_v_mine_points_bind_points;

    @BindView(R.id.id_v_mine_points_recycler)
    public RecyclerView id_v_mine_points_recycler;

    @BindView(R.id.id_v_points_no_data)
    public LinearLayout id_v_points_no_data;

    @BindView(R.id.id_v_points_no_network)
    public LinearLayout id_v_points_no_network;

    /**
     * Either "0" or "1". initView and getPointSuccess call equals on it, so the activity expects a
     * flag extra like the one launch() supplies.
     */
    private String mFlag;
    /**
     * Backing list shared with VPointsAdapter; it is changed in place so the adapter sees the
     * updates.
     */
    private List<PointsBean.DataBean> mList;
    private VPointsAdapter mAdapter;

    /**
     * Set when a load-more request starts and cleared by each of the six list callbacks, so at
     * most one load-more is outstanding at a time.
     */
    private boolean isLoading = false;

    /**
     * String copies of the balances, set by getPointSuccess and null until it first runs; the tab
     * clicks display them.
     */
    private String mRechargePoint;
    private String mBindPoint;

    /**
     * Starts the screen with its mode flag: "0" for recharge points or "1" for bind points.
     */
    public static void launch(String flag, Context context) {
        Intent intent = new Intent(context, VPointsA.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mFlag = getIntent().getStringExtra("flag");
        }

        // The adapter built in initView keeps this same list instance.
        mList = new ArrayList<>();

    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.v_mine_points);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new VPointsAdapter(this, mList);
        id_v_mine_points_recycler.setAdapter(mAdapter);
        id_v_mine_points_recycler.setLayoutManager(layoutManager);
        id_v_mine_points_recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Applies the styling for the starting mode; a flag other than "0" or "1" leaves the
        // layout defaults in place.
        if (mFlag.equals("0")) {

            id_v_mine_points_bg.setBackgroundResource(R.drawable.v_mine_points_bg);
            id_v_mine_points_button_linear.setVisibility(View.VISIBLE);
            id_v_mine_exchange_bind_points_button.setVisibility(View.GONE);

            id_v_points_icon.setImageResource(R.drawable.v_svg_points_icon);
            id_v_mine_points_my_points.setTextColor(getResources().getColor(R.color.v_global_black));
            id_v_mine_points_bind_points.setTextColor(getResources().getColor(R.color.v_global_text_color));

        } else if (mFlag.equals("1")) {

            id_v_mine_points_bg.setBackgroundResource(R.drawable.v_mine_bind_points_bg);
            id_v_mine_points_button_linear.setVisibility(View.GONE);
            id_v_mine_exchange_bind_points_button.setVisibility(View.VISIBLE);

            id_v_points_icon.setImageResource(R.drawable.v_svg_bind_points_icon);
            id_v_mine_points_bind_points.setTextColor(getResources().getColor(R.color.v_global_black));
            id_v_mine_points_my_points.setTextColor(getResources().getColor(R.color.v_global_text_color));

        }


        // Load the next page once the list is scrolled to the bottom
        id_v_mine_points_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Requests more only when nothing is loading, the list cannot scroll further down
                // (direction 1), and at least one full page of 10 items is present; a first page
                // of 7 items therefore never requests more.
                if (!isLoading && !recyclerView.canScrollVertically(1) && mList.size() >= 10) {
                    // Set before the request so repeated scroll-state changes do not send
                    // duplicates.
                    isLoading = true;

                    String machineid = VApplication.sAndroidId;
                    String timestamp = "" + DateUtil.getCurTimeLong();
                    String language = VUtils.getLanguage(VPointsA.this);
                    String openId = VUtils.newInstance().getLoginInfoSP(VPointsA.this).getOpenId();
                    String token = VUtils.newInstance().getLoginInfoSP(VPointsA.this).getToken();

                    // Signed with the same field order and suffix as the payment-record requests.
                    String signature = MD5Util.md5("0" + openId + "Google" + "android" + timestamp + "SIGN_SALT_PLACEHOLDER");

                    mPresenter.getPointsListMore(VPointsA.this, "android", machineid, timestamp, signature, language, openId, token, "Google");

                }

            }
        });

    }

    @Override
    protected VPointsP createPresenter() {
        return new VPointsP(this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_points;
    }

    @OnClick({R.id.id_v_mine_exchange_bind_points_button, R.id.id_v_mine_points_my_points,
            R.id.id_v_mine_points_bind_points, R.id.id_v_mine_points_gift_button,
            R.id.id_v_mine_points_pay_button,})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Tab taps change the mode and styling only; the text comes from the balances cached
            // by getPointSuccess, so no request is made.
            case R.id.id_v_mine_points_my_points:

                mFlag = "0";

                id_v_mine_points_text.setText(mRechargePoint);
                id_v_mine_points_bg.setBackgroundResource(R.drawable.v_mine_points_bg);
                id_v_points_icon.setImageResource(R.drawable.v_svg_points_icon);
                id_v_mine_points_button_linear.setVisibility(View.VISIBLE);
                id_v_mine_exchange_bind_points_button.setVisibility(View.GONE);

                id_v_mine_points_my_points.setTextColor(getResources().getColor(R.color.v_global_black));
                id_v_mine_points_bind_points.setTextColor(getResources().getColor(R.color.v_global_text_color));

                break;

            case R.id.id_v_mine_points_bind_points:

                mFlag = "1";

                id_v_mine_points_text.setText(mBindPoint);
                id_v_mine_points_bg.setBackgroundResource(R.drawable.v_mine_bind_points_bg);
                id_v_mine_points_button_linear.setVisibility(View.GONE);
                id_v_points_icon.setImageResource(R.drawable.v_svg_bind_points_icon);
                id_v_mine_exchange_bind_points_button.setVisibility(View.VISIBLE);

                id_v_mine_points_bind_points.setTextColor(getResources().getColor(R.color.v_global_black));
                id_v_mine_points_my_points.setTextColor(getResources().getColor(R.color.v_global_text_color));

                break;

            case R.id.id_v_mine_points_pay_button:

                // Each launch below runs only when ClickUtils.isClickAllowed() returns true.
                if (ClickUtils.isClickAllowed()) {
                    VPayActivityA.launch(this);
                }

                break;

            case R.id.id_v_mine_points_gift_button:

                if (ClickUtils.isClickAllowed()) {
                    VGiftExchangeA.launch(this);
                }

                break;

            case R.id.id_v_mine_exchange_bind_points_button:

                if (ClickUtils.isClickAllowed()) {
                    VExchangeA.launch(this, "", "1");
                }

                break;

        }
    }

    @Override
    public void getPointsListSuccess(List<PointsBean.DataBean> pointsList) {

        isLoading = false;

        // Replaces rather than appends, so a first-page result resets the list, and both
        // empty-state panels are hidden.
        mList.clear();
        mList.addAll(pointsList);
        mAdapter.notifyDataSetChanged();
        id_v_points_no_data.setVisibility(View.GONE);
        id_v_points_no_network.setVisibility(View.GONE);

    }

    @Override
    public void getPointsListNull() {

        isLoading = false;

        // Only the no-data panel is shown; any items already in the list stay.
        id_v_points_no_data.setVisibility(View.VISIBLE);

    }

    @Override
    public void getPointsListMoreSuccess(List<PointsBean.DataBean> morePointsList) {

        isLoading = false;

        // New items go after the existing ones: with 10 shown and 10 arriving, positions 10 to 19
        // are notified as inserted.
        int oldSize = mList.size();
        mList.addAll(morePointsList);
        mAdapter.notifyItemRangeInserted(oldSize, morePointsList.size());
        mAdapter.notifyItemChanged(mList.size());
        id_v_points_no_network.setVisibility(View.GONE);

    }

    @Override
    public void getNoMore() {

        // Only clears isLoading, so a later scroll to the bottom will request again.
        isLoading = false;

    }

    @Override
    public void getPointsListFail(String msg) {

        isLoading = false;

        // Shows the server message and leaves the list unchanged.
        VToast.makeText(this, msg);

    }

    @Override
    public void getPointsListNetWorkError() {

        isLoading = false;

        id_v_points_no_network.setVisibility(View.VISIBLE);

    }

    @Override
    public void getPointSuccess(PointBean point) {

        // Writes both balances and nextStatus to the points info from VUtils, then keeps string
        // copies for tab switching.
        VUtils.newInstance().getPointsInfo(this).setRechargePoints(point.data.rechargePoint);
        VUtils.newInstance().getPointsInfo(this).setBindPoints(point.data.bindPoint);
        VUtils.newInstance().getPointsInfo(this).setKeyStatus(point.data.nextStatus);

        mRechargePoint = "" + point.data.rechargePoint;
        mBindPoint = "" + point.data.bindPoint;

        // Shows the balance for the current mode; if the user has already switched tabs, mFlag
        // reflects that choice.
        if (mFlag.equals("0")) {
            id_v_mine_points_text.setText(mRechargePoint);
        } else if (mFlag.equals("1")) {
            id_v_mine_points_text.setText(mBindPoint);
        }

    }

    @Override
    public void getPointFail(String msg) {

        VToast.makeText(this, msg);

    }

    /**
     * Lets the presenter use this activity as its Context.
     */
    @Override
    public Context mContext() {
        return this;
    }
}
