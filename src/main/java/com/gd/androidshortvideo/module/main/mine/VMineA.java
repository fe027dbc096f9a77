/*
 * Shows the account page: the nickname, the recharge and bind point totals, and a set of entries
 * that open other screens. The presenter made in createPresenter reports point results through
 * getPointSuccess or getPointFail. getPointSuccess stores the totals in the shared points store
 * and keeps two statuses in fields that are later passed to the settings screen. Both initData and
 * onResume run the phone-binding check, and onResume also reloads the nickname from stored login
 * info, so changes made on other screens show when the user comes back. The home and theater
 * entries finish this screen, while the other entries open on top of it.
 */
package com.gd.androidshortvideo.module.main.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.bind.BindInfoBean;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.module.collect.VCollectA;
import com.gd.androidshortvideo.module.customer.VCustomerA;
import com.gd.androidshortvideo.module.exchange.VExchangeA;
import com.gd.androidshortvideo.module.gift.VGiftExchangeA;
import com.gd.androidshortvideo.module.history.VHistoryA;
import com.gd.androidshortvideo.module.login.VLoginA;
import com.gd.androidshortvideo.module.main.home.VHomeA;
import com.gd.androidshortvideo.module.main.theater.VTheaterA;
import com.gd.androidshortvideo.module.pay.VPayActivityA;
import com.gd.androidshortvideo.module.points.VPointsA;
import com.gd.androidshortvideo.module.setting.VSettingA;
import com.gd.androidshortvideo.module.setting.account_security.VAccountSecurityA;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe $我的$
 */
public class VMineA extends BaseActivity<VMineP> implements VMineC.V, View.OnClickListener {

    @BindView(R.id.id_v_mine_switch_account)
    public LinearLayout id_v_mine_switch_account;
    @BindView(R.id.id_v_mine_copy)
    public ImageView id_v_mine_copy;
    @BindView(R.id.id_v_mine_bind_phone)
    public LinearLayout id_v_mine_bind_phone;
    @BindView(R.id.id_v_mine_my_points_intent)
    public RelativeLayout id_v_mine_my_points_intent;
    @BindView(R.id.id_v_mine_my_points)
    public TextView id_v_mine_my_points;
    @BindView(R.id.id_v_mine_bind_points)
    public TextView id_v_mine_bind_points;
    @BindView(R.id.id_v_mine_nickname)
    public TextView id_v_mine_nickname;
    @BindView(R.id.id_v_mine_pay_next)
    public ImageView id_v_mine_pay_next;
    @BindView(R.id.id_v_mine_pay)
    public TextView id_v_mine_pay;
    @BindView(R.id.id_v_mine_bind_points_intent)
    public RelativeLayout id_v_mine_bind_points_intent;
    @BindView(R.id.id_v_mine_exchange_next)
    public ImageView id_v_mine_exchange_next;
    @BindView(R.id.id_v_mine_exchange)
    public TextView id_v_mine_exchange;
    @BindView(R.id.id_v_mine_history)
    public LinearLayout id_v_mine_history;
    @BindView(R.id.id_v_mine_collect)
    public LinearLayout id_v_mine_collect;
    @BindView(R.id.id_v_mine_gift_intent)
    public RelativeLayout id_v_mine_gift_intent;
    @BindView(R.id.id_v_mine_redeem_code_intent)
    public RelativeLayout id_v_mine_redeem_code_intent;
    @BindView(R.id.id_v_mine_contact_intent)
    public RelativeLayout id_v_mine_contact_intent;
    @BindView(R.id.id_v_mine_setting_intent)
    public RelativeLayout id_v_mine_setting_intent;
    @BindView(R.id.id_v_player_home)
    public LinearLayout id_v_player_home;
    @BindView(R.id.id_v_player_theater)
    public LinearLayout id_v_player_theater;

    //系统时间
    private long firstTime = 0;
    //充值积分
    private String rechargePoint;
    //提示
    private int notifyStatus;
    //兑换积分
    private String bindPoint;
    /**
     * Holds nextStatus from the last point response and is passed to the settings screen together
     * with notifyStatus; both stay 0 until getPointSuccess runs.
     */
    private int nextStatus;
    /**
     * Rebuilt from the stored bind list on every phone-binding check; it is created in initData,
     * so initData must run before isBindPhoneResult touches it.
     */
    private List<BindInfoBean> mList;

    /**
     * Starts the screen with no extras, because everything it shows is read from stored info or
     * from the presenter at runtime.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, VMineA.class));
    }

    @Override
    protected VMineP createPresenter() {
        return new VMineP(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Must exist before the check below, which clears and refills it.
        mList = new ArrayList<>();
        //是否绑定手机
        isBindPhoneResult();
    }

    @Override
    public Context mContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a nickname changed after an account switch appears
        // without recreating the screen.
        id_v_mine_nickname.setText(VUtils.newInstance().getLoginInfoSP(this).getNickName());
        //是否绑定手机
        isBindPhoneResult();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the transition animation when this screen closes, including when
        // home or theater replaces it.
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Also removes the enter animation for screens opened for a result here, such as login
        // with request code 1.
        overridePendingTransition(0, 0);
    }

    /**
     * Shows the bind-phone row, then hides it when any stored binding has site code "phone". A
     * null bind list leaves mList empty and the row shown.
     */
    private void isBindPhoneResult() {
        // Cleared first so that repeated calls from initData and onResume do not pile up duplicate
        // entries.
        mList.clear();
        // Reset to visible before the scan, so a phone binding removed since the last check brings
        // the row back.
        id_v_mine_bind_phone.setVisibility(View.VISIBLE);
        if (VUtils.newInstance().getBindInfoSP(this).getBindList()!=null) {
            for (LoginBindBean.DataBean.BindInfoListBean bindInfoListBean : VUtils.newInstance().getBindInfoSP(this).getBindList()) {
                BindInfoBean bindInfoBean = new BindInfoBean(bindInfoListBean.areacode, bindInfoListBean.userName, bindInfoListBean.sitecode);
                mList.add(bindInfoBean);
            }
            if (mList != null && mList.size() > 0) {
                for (BindInfoBean bindInfoBean : mList) {
                    // The match is exact and case-sensitive; the loop keeps running after a hit,
                    // so several phone entries only hide the row again.
                    if (bindInfoBean.siteCode.equals("phone")) {
                        id_v_mine_bind_phone.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Every target except copy, home and theater opens only when ClickUtils.isClickAllowed() returns
     * true. The bound listeners add their own debounce on top.
     */
    @Override
    @OnClick({R.id.id_v_mine_switch_account,
            R.id.id_v_mine_copy,
            R.id.id_v_mine_bind_phone,
            R.id.id_v_mine_my_points_intent,
            R.id.id_v_mine_bind_points_intent,
            R.id.id_v_mine_redeem_code_intent,
            R.id.id_v_mine_setting_intent,
            R.id.id_v_mine_exchange,
            R.id.id_v_mine_exchange_next,
            R.id.id_v_mine_gift_intent,
            R.id.id_v_mine_contact_intent,
            R.id.id_v_mine_history,
            R.id.id_v_mine_collect,
            R.id.id_v_mine_pay_next, R.id.id_v_mine_pay,
            R.id.id_v_player_home,
            R.id.id_v_player_theater})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_v_player_home://首页
                // Opens home and then finishes this screen, so it is not left under home in the
                // back stack.
                VHomeA.launch(this);
                finish();
                break;
            case R.id.id_v_player_theater://影剧馆
                VTheaterA.launch(this);
                finish();
                break;
            case R.id.id_v_mine_switch_account://切换账号
                if (ClickUtils.isClickAllowed()) {
                    // Request code 1 marks the login screen, but this class handles no activity
                    // result; the nickname and binding refresh comes from onResume instead.
                    VLoginA.launchForResult(this, 1);
                }
                break;
            case R.id.id_v_mine_copy://复制
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the nickname text currently on screen; "Label" is only the clip
                // description.
                ClipData clipData = ClipData.newPlainText("Label", id_v_mine_nickname.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                VToast.makeText(this, getString(R.string.v_mine_points_copy_tip));
                break;
            case R.id.id_v_mine_bind_phone://绑定手机
                if (ClickUtils.isClickAllowed()) {
                    VAccountSecurityA.launch(this);
                }
                break;
            case R.id.id_v_mine_my_points_intent://我的积分
                if (ClickUtils.isClickAllowed()) {
                    // "0" is passed from the my-points entry and "1" from the bind-points entry,
                    // so the points screen can tell which total was tapped.
                    VPointsA.launch("0", this);
                }
                break;
            case R.id.id_v_mine_pay_next://充值
            case R.id.id_v_mine_pay:
                if (ClickUtils.isClickAllowed()) {
                    VPayActivityA.launch(this);
                }
                break;
            case R.id.id_v_mine_bind_points_intent://绑定积分
                if (ClickUtils.isClickAllowed()) {
                    VPointsA.launch("1", this);
                }
                break;
            case R.id.id_v_mine_exchange://兑换礼品
            case R.id.id_v_mine_exchange_next:
            // Three views share this branch and open the exchange screen with the fixed arguments
            // "" and "1".
            case R.id.id_v_mine_redeem_code_intent:
                if (ClickUtils.isClickAllowed()) {
                    VExchangeA.launch(this, "", "1");
                }
                break;
            case R.id.id_v_mine_history://观看历史
                if (ClickUtils.isClickAllowed()) {
                    VHistoryA.launch(this);
                }
                break;
            case R.id.id_v_mine_collect://我的收藏
                if (ClickUtils.isClickAllowed()) {
                    VCollectA.launch(this);
                }
                break;
            case R.id.id_v_mine_gift_intent://礼品
                if (ClickUtils.isClickAllowed()) {
                    VGiftExchangeA.launch(this);
                }
                break;
            case R.id.id_v_mine_contact_intent://在线客服
                if (ClickUtils.isClickAllowed()) {
                    VCustomerA.launch(this);
                }
                break;
            case R.id.id_v_mine_setting_intent://设置
                if (ClickUtils.isClickAllowed()) {
                    // Passes the statuses from the last point response; both are 0 if no response
                    // has arrived yet.
                    VSettingA.launch(notifyStatus, nextStatus, this);
                }
                break;
        }
    }

    @Override
    public void getPointSuccess(PointBean pointBean) {
        // Writes the totals and nextStatus to the shared points store before updating the local
        // fields, so other screens that read the store see the same numbers.
        VUtils.newInstance().getPointsInfo(this).setRechargePoints(pointBean.data.rechargePoint);
        VUtils.newInstance().getPointsInfo(this).setBindPoints(pointBean.data.bindPoint);
        VUtils.newInstance().getPointsInfo(this).setKeyStatus(pointBean.data.nextStatus);
        // Concatenating with "" turns the value into display text, for example 150 becomes "150".
        rechargePoint = pointBean.data.rechargePoint + "";
        bindPoint = pointBean.data.bindPoint + "";
        // pushStatus is kept only as notifyStatus for the settings screen and is not written to
        // the points store.
        notifyStatus = pointBean.data.pushStatus;
        nextStatus = pointBean.data.nextStatus;
        id_v_mine_my_points.setText(rechargePoint);
        id_v_mine_bind_points.setText(bindPoint);
    }

    @Override
    public void getPointFail(String msg) {
        // Shows the presenter's message as it is, and the totals and statuses on screen keep their
        // previous values.
        VToast.makeText(this, msg);
    }

    @Override
    public int getLayout() {
        // Layout that must contain every id bound in VMineA_ViewBinding, or binding fails when the
        // screen starts.
        return R.layout.v_main_activity_mine;
    }

}
