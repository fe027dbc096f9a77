/*
 * Shows a login chooser for phone, Facebook or tourist sign-in and turns the chosen method into a
 * signed third-party login request handled by VLoginP. initData reads the launch flag and the
 * stored bind list, which sets the masked phone and the Facebook-bound marker. initView then picks
 * the dialog type from the stored current site code. Replies come back through loginSuccess,
 * loginFail or loginFailDialog, and success stores the session through saveSession and closes the
 * screen. A flag of 0 makes the dialog uncancellable and lets a stored tourist session log in with
 * no dialog at all.
 */
package com.gd.androidshortvideo.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.ad.VAD;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.bind.BindInfoBean;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.module.login.facebook.FacebookLogin;
import com.gd.androidshortvideo.module.login.password_login.VPasswordLoginA;
import com.gd.androidshortvideo.module.login.view.VLoginViewDialog;
import com.gd.androidshortvideo.module.setting.account_security.VAccountSecurityA;
import com.gd.androidshortvideo.pay.service.PayMissManager;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.RepeatCharUtil;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.view.VGlobalDialog;

import java.util.ArrayList;
import java.util.List;

public class VLoginA extends BaseActivity<VLoginP> implements VLoginC.V {

    /*手机号*/
    private String mPhone = "";
    /*是否绑定fb*/
    private boolean isBindFb = false;
    /**
     * Bind entries rebuilt from the stored preferences on each isBindPhoneResult call and only
     * read there.
     */
    private List<BindInfoBean> mList;
    private FacebookLogin facebookLogin;
    /**
     * Launch flag taken from the intent extra, 0 when absent; the presenter reads it back through
     * flag().
     */
    private int mFlag;

    /**
     * Starts the screen with the given flag in the "flag" extra that initData reads.
     */
    public static void launchForResult(Context context,  int flag) {
        Intent intent = new Intent(context, VLoginA.class);
        intent.putExtra("flag", flag);
        // AuthInterceptor starts the login from the application context, outside any task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        if (getIntent() != null) {
            // A missing extra gives 0, the strictest mode, with an uncancellable dialog and the
            // automatic tourist login.
            mFlag = getIntent().getIntExtra("flag", 0);
        }

        mList = new ArrayList<>();
        /*读取已绑定的账号信息*/
        isBindPhoneResult();
    }

    @Override
    protected void initView() {

        // With flag 0 and a stored "tourist" site code nothing is shown, because VLoginP.start
        // sends the tourist login itself; any other non-phone code gets type 1. With a nonzero
        // flag a tourist site code also falls through to type 1.
        if (mFlag == 0) {
            if (VUtils.newInstance().getLoginInfoSP(this).getCurrentSiteCode().equals("phone")) {
                showLoginView(0, mPhone);
            } else if (VUtils.newInstance().getLoginInfoSP(this).getCurrentSiteCode().equals("tourist")) {
                /*游客由 presenter 自动登录，不显示登录框*/
            } else {
                showLoginView(1, mPhone);
            }
        } else {
            if (VUtils.newInstance().getLoginInfoSP(this).getCurrentSiteCode().equals("phone")) {
                showLoginView(0, mPhone);
            } else {
                showLoginView(1, mPhone);
            }
        }
    }

    /**
     * Copies the stored bind list into mList, then scans it. A "phone" entry sets mPhone to the
     * masked user name, so with two phone entries the later one wins, and any "fb" entry sets
     * isBindFb. A null stored list leaves both fields as they were.
     */
    private void isBindPhoneResult() {
        mList.clear();
        if (VUtils.newInstance().getBindInfoSP(this).getBindList() != null) {
            for (LoginBindBean.DataBean.BindInfoListBean infoListBean : VUtils.newInstance().getBindInfoSP(this).getBindList()) {
                mList.add(new BindInfoBean(infoListBean.areacode, infoListBean.userName, infoListBean.sitecode));
            }

            if (mList != null && mList.size() > 0) {
                for (BindInfoBean info : mList) {
                    if (info.siteCode.equals("phone")) {
                        this.mPhone = RepeatCharUtil.maskPhoneNumber(info.userName);
                    }

                    if (info.siteCode.equals("fb")) {
                        this.isBindFb = true;
                    }
                }
            }
        }
    }


    /**
     * Opens the login chooser, passing type and phone straight to VLoginViewDialog. Phone login
     * hands over to the password screen and closes this one. Facebook and tourist login stay here
     * and wait for the presenter's reply.
     */
    private void showLoginView(int type, String phone) {
        VLoginViewDialog dialog = new VLoginViewDialog(VLoginA.this, mFlag, type, phone,
                new VLoginViewDialog.VLoginViewDialogListener() {
                    @Override
                    public void onPhoneLogin() {
                        VPasswordLoginA.launch(VLoginA.this);
                        finish();
                    }

                    @Override
                    public void onFacebookLogin() {
                        fbLogin();
                    }

                    @Override
                    public void onTouristLogin() {
                        // Tourist login uses the device Android id as its third-party id.
                        thirdLogin("tourist", VApplication.sAndroidId);
                    }
                });
        dialog.show();
        // With flag 0 the user cannot back out or tap outside, so the dialog closes only through
        // one of its actions.
        if (mFlag == 0) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        // Closing the dialog by any path ends this activity, so the login screen never stays open
        // without its chooser.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    /**
     * A new FacebookLogin is made on each tap and kept in the field so that onActivityResult can
     * forward the SDK result to it. Only the Facebook user id is passed on; the token is not used.
     */
    private void fbLogin() {
        facebookLogin = new FacebookLogin(this);
        facebookLogin.loginFacebook(new FacebookLogin.LoginFacebookListener() {
            @Override
            public void onFacebook(String userId, String token) {
                thirdLogin("fb", userId);
            }
        });
    }

    /**
     * Signs the request with MD5 over siteCode, thirdid, a fixed literal, the timestamp and a
     * fixed key, in the same order VLoginP.start uses for the automatic tourist login. For
     * example, "fb" with id 123 at time T hashes "fb123" followed by the literal, T and the key.
     * otherValidatePar and notifyToken are sent as empty strings.
     */
    private void thirdLogin(String siteCode, String thirdid) {
        String androidId = VApplication.sAndroidId;
        String timestamp = DateUtil.getCurTimeLong() + "";
        String signature = MD5Util.md5(siteCode + thirdid + "androidGoogle" + timestamp + "SIGN_KEY_PLACEHOLDER");
        String lan = VUtils.getLanguage(this);
        String model = Build.MODEL;

        mPresenter.thirdLogin(VLoginA.this,
                siteCode,
                thirdid,
                "",
                "Google",
                "android",
                androidId,
                timestamp,
                signature,
                lan,
                "",
                model);
    }

    @Override
    protected VLoginP createPresenter() {
        return new VLoginP(this);
    }

    /** Keeps the session of a login reply; the welcome and password-login screens keep theirs the same way. */
    public static void saveSession(Context context, LoginBindBean bindBean) {
        VUtils.newInstance().getLoginInfoSP(context).setOpenId(bindBean.data.openid);
        VUtils.newInstance().getLoginInfoSP(context).setUserPackStatus(bindBean.data.userPackStatus);
        VUtils.newInstance().getLoginInfoSP(context).setToken(bindBean.data.token);
        VUtils.newInstance().getBindInfoSP(context).saveBindList(bindBean.data.bindInfoList);
        VUtils.newInstance().getLoginInfoSP(context).setNickName(bindBean.data.nickName);
        VUtils.newInstance().getLoginInfoSP(context).setIsCloseStay(bindBean.data.isCloseStay);
        VUtils.newInstance().getLoginInfoSP(context).setCurrentSiteCode(bindBean.data.currentSitecode);
        // A null closeStayTime keeps whatever value was stored before instead of clearing it.
        if (bindBean.data.closeStayTime != null) {
            VUtils.newInstance().getLoginInfoSP(context).setCloseStayTime(bindBean.data.closeStayTime);
        }
    }

    @Override
    public void loginSuccess(LoginBindBean bindBean) {

        // Runs when the reply code is "1000". The ad event fires before the session is saved.
        VAD.adLoginEvent(this);

        /*保存数据*/
        saveSession(this, bindBean);

        // PayMissManager is queried only after saveSession has stored the new session.
        PayMissManager.getInstance(this).query();

        VToast.makeText(this, bindBean.message);
        finish();
    }

    @Override
    public void loginFail(String msg) {
        VToast.makeText(this, msg);
    }


    @Override
    public void loginFailDialog(String msg) {
        if (isBindFb) {
            VToast.makeText(this, getString(R.string.v_login_fail_bind_un_create));
        } else {
            VGlobalDialog.newInstance().setListener(getString(R.string.v_video_login_error),
                    msg,
                    getString(R.string.v_close_account_cancel),
                    getString(R.string.v_account_security_confirm), new VGlobalDialog.VGlobalListener() {
                        @Override
                        public void onPositive() {
                            VAccountSecurityA.launch(VLoginA.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public int flag() {
        return mFlag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // facebookLogin stays null until the first Facebook tap. Forwarding the result here is
        // what lets the SDK deliver its login callback.
        if (facebookLogin != null) {
            facebookLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_login_layout;
    }


    @Override
    public Context mContext() {
        return this;
    }
}
