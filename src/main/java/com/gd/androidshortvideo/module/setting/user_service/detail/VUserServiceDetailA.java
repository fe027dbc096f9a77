/*
 * Shows one of three web pages, picked by a flag string passed at launch: "0" is the
 * account-cancellation page with a checkbox and an apply button, "1" the privacy page and "2" the
 * service terms. initData reads the flag and sets the toolbar title, and initView then uses that
 * same flag to choose the URL and whether the cancellation controls appear. On the cancellation
 * page the button stays disabled for ten seconds. A tap either opens phone verification or sends
 * the request through the presenter. Success from either path returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.gd.androidshortvideo.module.setting.user_service.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.module.setting.account_security.phone_verification.VPhoneVerificationA;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

public class VUserServiceDetailA extends BaseActivity<VUserServiceDetailP>
        implements VUserServiceDetailC.V,View.OnClickListener{

    private static final String FLAG = "flag";
    private String  mFlag , loadUrl = "";
    @BindView(R.id.id_v_apply_logout)
    public Button id_v_apply_logout;
    @BindView(R.id.id_v_user_service_check)
    public CheckBox id_v_user_service_check;
    @BindView(R.id.id_v_user_service_relative)
    public RelativeLayout id_v_user_service_relative;
    @BindView(R.id.id_web_user_service_relative)
    public RelativeLayout id_web_user_service_relative;
    private CountDownTimer countDownTimer;
    private WebView webView;


    /**
     * Request code 12 lets the caller's onActivityResult spot the RESULT_OK this screen sets after
     * a successful cancellation.
     */
    public static void launch(Activity activity, String flag) {
        Intent intent = new Intent(activity, VUserServiceDetailA.class);
        intent.putExtra(FLAG, flag);
        activity.startActivityForResult(intent,12);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_user_service_detail;
    }


    @Override
    @OnClick({R.id.id_v_apply_logout})
    public void onClick(View v) {
        // Each of the three values is read through its own getLoginInfoSP call, before the button
        // id is even checked.
        String siteCode =  VUtils.newInstance().getLoginInfoSP(this).getCurrentSiteCode();
        String openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();

        String deviceId = VApplication.sAndroidId;
        String timeStamps =  DateUtil.getCurTimeLong()+"";
        // The signature is the MD5 of "androidGoogle", the current time and a fixed suffix. The
        // same timeStamps string is sent with it, so both come from one clock reading.
        String key = "androidGoogle" + timeStamps + "SIGNATURE_SALT_PLACEHOLDER";

        String signature = MD5Util.md5(key);
        switch (v.getId()) {
            case R.id.id_v_apply_logout:
                // Apply for account cancellation
                if (ClickUtils.isClickAllowed()) {
                    if (id_v_user_service_check.isChecked()) {
                        // Site codes other than "phone" and "fb" do nothing once the checkbox is
                        // ticked. The "fb" request sends empty validateCode and notifyToken.
                        if (siteCode.equals("phone")) {
                            VPhoneVerificationA.launch(this);
                        }else if (siteCode.equals("fb")){
                            mPresenter.subCloseAccount(VUserServiceDetailA.this,"","fb","",
                                    "android", deviceId,timeStamps,signature, VUtils.getLanguage(this),openId,token,"Google", Build.MODEL);
                        }
                    } else {
                        Toast.makeText(this, R.string.v_pwd_login_checkbox, Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }
    }


    @Override
    protected void initData() {
        if (getIntent() != null) {
            mFlag = getIntent().getStringExtra(FLAG);
        }
        if (getToolbarTitle() != null) {
            // A flag other than "0", "1" or "2" leaves the title unchanged. In initView it also
            // leaves loadUrl as "".
            if (mFlag.equals("0")) {
                getToolbarTitle().setText(R.string.v_user_service_account_logout);
            } else if (mFlag.equals("1")) {
                getToolbarTitle().setText(R.string.v_user_service_privacy);
            } else if (mFlag.equals("2")) {
                getToolbarTitle().setText(R.string.v_setting_user_service);
            }
        }

    }

    @Override
    protected void initView() {
        if (mFlag.equals("0")) {
            id_v_user_service_relative.setVisibility(View.VISIBLE);
            // The timer runs 10000 ms and ticks every 1000 ms. A tick with 9980 ms left shows
            // "(9)" through integer division. Every tick keeps the button unclickable, and only
            // onFinish restores it.
            countDownTimer = new CountDownTimer(10000, 1000) {
                public void onTick(long millisUntilFinished) {
                    id_v_apply_logout.setText(getString(R.string.v_user_service_apply_logout)+ "("+ (millisUntilFinished / 1000 )+")");
                    id_v_apply_logout.setBackgroundResource(R.drawable.v_button_black_no_click_bg);
                    id_v_apply_logout.setClickable(false);
                }

                public void onFinish() {
                    id_v_apply_logout.setClickable(true);
                    id_v_apply_logout.setBackgroundResource(R.drawable.v_universal_button_black_bg_24);
                    id_v_apply_logout.setText(R.string.v_user_service_apply_logout);
                }
            }.start();
            loadUrl = getString(R.string.v_url_cancellation);
        } else if (mFlag.equals("1")) {
            id_v_user_service_relative.setVisibility(View.GONE);
            loadUrl =getString(R.string.v_url_private);
        } else if (mFlag.equals("2")) {
            id_v_user_service_relative.setVisibility(View.GONE);
            loadUrl = getString(R.string.v_url_serviceterms);

        }

        // The WebView is created here rather than in the layout, so destroyWebView can detach it
        // from its container and destroy it.
        webView = new WebView(this);
        id_web_user_service_relative.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each visit fetch the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(loadUrl);
        //Set up the code where the web page is opened when it jumps,
        //otherwise the webpage will be opened in a third party browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Release WebView resources
     */
    public void destroyWebView() {
        // The null check and the reset at the end make a second call do nothing.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            id_web_user_service_relative.removeView(webView);
            webView = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any later tick or finish callback from changing the button after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        destroyWebView();
    }

    @Override
    protected VUserServiceDetailP createPresenter() {
        return new VUserServiceDetailP(this);
    }

    @Override
    public void subCloseAccountSuccess(String data) {
        VToast.makeText(this, data);
        // The flag is stored in login preferences before the result is set, so it is saved before
        // the screen closes.
        VUtils.newInstance().getLoginInfoSP(this).setIsCloseStay(1);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void subCloseAccountFail(String data) {
        VToast.makeText(this, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request 13 is passed to this screen's own caller, ending the flow the
        // same way as a direct "fb" success.
        if (requestCode == 13&&resultCode == Activity.RESULT_OK)
        {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
