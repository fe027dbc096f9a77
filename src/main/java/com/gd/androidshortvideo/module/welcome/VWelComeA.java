/*
 * Launcher activity: it marks the first install once, then reacts to the presenter's config and
 * login callbacks. It chooses between a token login and a tourist login, and opens the home screen
 * when either succeeds. Both login requests carry an MD5 signature built from request fields, the
 * current time from DateUtil and a fixed suffix. The same timestamp string is sent alongside the
 * signature.
 */
package com.gd.androidshortvideo.module.welcome;

import android.content.Context;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.login.VLoginA;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.ad.VAD;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.bean.welcome.WelComeBean;
import com.gd.androidshortvideo.module.main.home.VHomeA;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.utils.VersionUtils;

/**
 * 欢迎页 (launcher). The presenter fetches the config on start; on success the stored token logs
 * in again with freeLogin, otherwise a tourist logs in, and the home feed opens.
 */
public class VWelComeA extends BaseActivity<VWelComeP> implements VWelComeC.V {

    @Override
    protected void initData() {
        // The first-open event is sent only while isFirstInstall is true; setInstalledState
        // follows, so later launches skip it.
        if (VUtils.isFirstInstall(this)) {
            VAD.adFirstOpenEvent(this);
            VUtils.setInstalledState(this);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected VWelComeP createPresenter() {
        return new VWelComeP(this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_welcome;
    }

    @Override
    public Context mContext() {
        return this;
    }

    @Override
    public void getConfigSuccess(WelComeBean welComeBean) {
        // A response without data keeps the stored config. The language is overridden only when
        // isAppointLanguage is 1 and a non-empty language is given.
        if (welComeBean.data != null) {
            VUtils.newInstance().getConfigInfo(this).setAppVersionStatus(welComeBean.data.appVersionStatus);
            if (welComeBean.data.isAppointLanguage == 1 && welComeBean.data.language != null && !welComeBean.data.language.isEmpty()) {
                VUtils.newInstance().getConfigInfo(this).setLanguage(welComeBean.data.language);
            }
        }

        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        // A stored token goes to freeLogin as fastLoginToken, with the current site code as the
        // login type; an empty token goes straight to a tourist login.
        if (!token.isEmpty()) {
            String app = VersionUtils.getVersionName(this);
            String timestamp = "" + DateUtil.getCurTimeLong();
            // Signed over the version name, "Google", "android" and the same timestamp that is
            // sent in the request, in that order, followed by the suffix.
            String sign = MD5Util.md5(app + "Google" + "android" + timestamp + "YOUR_SIGN_SALT");
            String siteCode = VUtils.newInstance().getLoginInfoSP(this).getCurrentSiteCode();
            mPresenter.freeLogin(this, app, "Google", "android", VApplication.sAndroidId, timestamp, sign,
                    VUtils.getLanguage(this), siteCode, "", "", token);
        } else {
            touristLogin();
        }
    }

    /**
     * Tourist login with the same values VLoginA sends for "tourist".
     */
    private void touristLogin() {
        String app = VersionUtils.getVersionName(this);
        String androidId = VApplication.sAndroidId;
        String timestamp = "" + DateUtil.getCurTimeLong();
        // The tourist signature joins "tourist", the Android id, "androidGoogle" and the
        // timestamp. The Android id is sent twice, as device name and as loginJson.
        String signature = MD5Util.md5("tourist" + androidId + "androidGoogle" + timestamp + "SIGN_KEY_PLACEHOLDER");
        mPresenter.thirdLogin(this, app, "Google", "android", androidId, timestamp, signature,
                VUtils.getLanguage(this), "tourist", "", androidId, "");
    }

    @Override
    public void getConfigFail(String msg) {
        // A config failure only shows the message; no login is started, so the welcome screen
        // stays open.
        VToast.makeText(this, msg);
    }

    @Override
    public void loginSuccess(LoginBindBean bindBean) {
        /*保存数据*/
        VLoginA.saveSession(this, bindBean);

        // finish removes the welcome screen, so pressing back from home does not return to it.
        VHomeA.launch(this);
        finish();
    }

    @Override
    public void loginExpired() {
        // The stored token is no longer accepted: log in again as a tourist.
        touristLogin();
    }

    @Override
    public void loginFail(String msg) {
        VToast.makeText(this, msg);
    }
}
