/*
 * Shows the user service screen, with rows for the privacy policy, the service agreement and
 * account closing, plus a button to withdraw a pending close request. initData reads the stored
 * login state to choose between the normal close entry and the pending view with its time.
 * isBindResult rebuilds the bound-account list from shared preferences at start and on each
 * resume. onClick builds a signed set of request values; the withdraw button sends them through
 * VUserServiceP. The presenter's success callback resets the close state both in preferences and
 * on screen.
 */
package com.gd.androidshortvideo.module.setting.user_service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.bind.BindInfoBean;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.module.setting.user_service.detail.VUserServiceDetailA;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

public class VUserServiceA extends BaseActivity<VUserServiceP> implements VUserServiceC.V, View.OnClickListener {
    @BindView(R.id.id_v_user_service_privacy)
    public RelativeLayout id_v_user_service_privacy;

    @BindView(R.id.id_v_user_service_service)
    public RelativeLayout id_v_user_service_service;

    @BindView(R.id.id_v_user_service_logout)
    public RelativeLayout id_v_user_service_logout;

    @BindView(R.id.id_v_close_account_time)
    public TextView id_v_close_account_time;

    @BindView(R.id.id_v_close_account)
    public TextView id_v_close_account;

    @BindView(R.id.id_v_close_account_button)
    public Button id_v_close_account_button;

    /**
     * 注销账号的图标
     */
    @BindView(R.id.id_v_close_account_icon)
    public ImageView id_v_close_account_icon;

    /**
     * 用来标记用户是游客还是用户
     */
    private String currentSiteCode;


    public static void launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, VUserServiceA.class));
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_user_service;
    }

    @Override
    protected void initData() {
        // The list must exist before isBindResult runs, because that method starts by clearing it.
        mList = new ArrayList<>();
        isBindResult();

        // The site code read here decides, in onClick, whether the close row opens the detail page
        // or only shows a toast.
        currentSiteCode = VUtils.newInstance().getLoginInfoSP(this).
                getCurrentSiteCode();

        //1 正在注销；0 没有注销
        int isCloseStay = VUtils.newInstance().getLoginInfoSP(this).getIsCloseStay();
        String closeStayTime = VUtils.newInstance().getLoginInfoSP(this).getCloseStayTime();
        // Only the values 0 and 1 change the views; any other value leaves the layout's defaults
        // in place.
        if (isCloseStay == 0) {
            id_v_close_account.setText(getString(R.string.v_user_service_account_logout));
            id_v_close_account_time.setVisibility(View.GONE);
            id_v_close_account_button.setVisibility(View.GONE);
            id_v_close_account_icon.setVisibility(View.VISIBLE);
            // The row is clickable only while no close request is pending;
            // releaseCloseAccountSuccess and onActivityResult switch this back and forth.
            id_v_user_service_logout.setClickable(true);
        } else if (isCloseStay == 1) {
            id_v_close_account.setText(getString(R.string.v_user_service_account_logout_ing));
            id_v_close_account_time.setVisibility(View.VISIBLE);
            id_v_close_account_button.setVisibility(View.VISIBLE);
            id_v_close_account_icon.setVisibility(View.GONE);
            id_v_close_account_time.setText(closeStayTime);
            id_v_user_service_logout.setClickable(false);
        }
    }

    @Override
    protected void onResume() {
        // Re-running isBindResult here picks up binding changes saved to preferences while this
        // screen was in the background.
        super.onResume();
        //重新初始化绑定信息
        isBindResult();
    }

    /**
     * 是否绑定了手机或Facebook账号
     */
    private boolean isBind = false;
    /**
     * Rebuilt by isBindResult from the stored bind list; only the siteCode of each entry is
     * checked afterwards.
     */
    private List<BindInfoBean> mList;
    /**
     * Resets the list and the flag, then copies each stored bind entry into a BindInfoBean. isBind
     * ends true if any entry's site code is "phone" or "fb". For example, entries with codes
     * "google" and "fb" give true, while an empty or missing list gives false.
     */
    private void isBindResult() {
        mList.clear();
        isBind = false;
        /*
         * 当前有账号绑定
         */
        if (VUtils.newInstance().getBindInfoSP(this).getBindList() != null) {
            for (LoginBindBean.DataBean.BindInfoListBean infoListBean :
                    VUtils.newInstance().getBindInfoSP(this).getBindList()) {
                mList.add(new BindInfoBean(infoListBean.areacode, infoListBean.userName, infoListBean.sitecode));
            }
            //判断Facebook和手机账号是否绑定
            if (mList != null && mList.size() > 0) {
                for (BindInfoBean bean : mList) {
                    // equals is called on siteCode, so each stored entry needs a non-null site
                    // code.
                    if (bean.siteCode.equals("phone") ||
                            bean.siteCode.equals("fb")) {
                        isBind = true;
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null)
            getToolbarTitle().setText(R.string.v_setting_user_service);
    }

    @Override
    protected VUserServiceP createPresenter() {
        // Passes this activity to the presenter as the view that receives the releaseCloseAccount
        // results.
        return new VUserServiceP(this);
    }


    @OnClick({R.id.id_v_user_service_privacy, R.id.id_v_user_service_service,
            R.id.id_v_user_service_logout, R.id.id_v_close_account_button})
    public void onClick(View v) {
        // Every click gathers all the values for the signature, even on rows that only open a
        // detail page; only the withdraw button uses them.
        String openId = VUtils.newInstance().
                getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().
                getLoginInfoSP(this).getToken();
        String androidId = VApplication.sAndroidId;
        // The same timestamp string goes into both the signature and the request, so the two
        // always match.
        String timeStamp = "" + DateUtil.getCurTimeLong();
        // The signature is the MD5 of openId, token, a fixed string, androidId, the timestamp and
        // a fixed salt, joined in that order; changing the order or any part changes the digest.
        String signature = MD5Util.md5(openId + token + "Googleandroid"
                + androidId + timeStamp + "SIGNATURE_SALT_PLACEHOLDER");
        // Selects the page that VUserServiceDetailA shows: the branches below set it to "1", "2"
        // or "0".
        String type = null;
        switch (v.getId()) {
            /*
            隐私政策
             */
            case R.id.id_v_user_service_privacy:
                // Each branch acts only when ClickUtils.isClickAllowed() returns true.
                if (ClickUtils.isClickAllowed()) {
                    type = "1";
                    VUserServiceDetailA.launch(this, type);
                }
                break;

            /*
            用户服务协议
             */
            case R.id.id_v_user_service_service:
                if (ClickUtils.isClickAllowed()) {
                    type = "2";
                    VUserServiceDetailA.launch(this, type);
                }
                break;

            /*
             * 账号注销
             */
            case R.id.id_v_user_service_logout:
                if (ClickUtils.isClickAllowed()) {
                    // Tourist accounts cannot open the close page. They get a toast whose text
                    // depends on isBind, as last computed by isBindResult.
                    if (currentSiteCode.equals("tourist")) {
                        if (isBind) {
                            Toast.makeText(this, R.string.v_close_account_unlogin,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, R.string.v_close_account_unbind,
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any other site code opens the detail page with type "0".
                        type = "0";
                        VUserServiceDetailA.launch(this, type);
                    }
                }
                break;

            /*
            撤销注销申请
             */
            case R.id.id_v_close_account_button:
                if (ClickUtils.isClickAllowed()) {
                    // The empty string fills the notifyToken slot. All the arguments are Strings,
                    // so the compiler cannot catch a swap, and their order must match
                    // releaseCloseAccount's parameters exactly.
                    mPresenter.releaseCloseAccount(this, "",
                            "android", androidId, timeStamp,
                            signature, VUtils.getLanguage(this),
                            openId, token, "Google", Build.MODEL);
                }
                break;
        }
    }

    /**
     * Called by the presenter when the response code is "1000". Writing 0 to the stored close flag
     * makes initData show the normal entry next time, and the views are reset to match.
     */
    @Override
    public void releaseCloseAccountSuccess(String message) {
        //撤销注销成功，恢复注销入口
        VToast.makeText(this, message);
        VUtils.newInstance().getLoginInfoSP(this).setIsCloseStay(0);
        id_v_close_account.setText(getString(R.string.v_user_service_account_logout));
        id_v_close_account_time.setVisibility(View.GONE);
        id_v_close_account_button.setVisibility(View.GONE);
        id_v_close_account_icon.setVisibility(View.VISIBLE);
        id_v_user_service_logout.setClickable(true);
    }

    /**
     * Only shows the message; preferences and views keep the pending state.
     */
    @Override
    public void releaseCloseAccountFail(String message) {
        VToast.makeText(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 12 with RESULT_OK switches the row to the pending state; the stored
        // close flag is not written here.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            /*
            点击注销后，账号注销按钮变更
             */
            id_v_close_account.setText(getString(R.string.v_user_service_account_logout_ing));
            id_v_close_account_button.setVisibility(View.VISIBLE);
            id_v_close_account_icon.setVisibility(View.GONE);
            id_v_user_service_logout.setClickable(false);
        }
    }
}
