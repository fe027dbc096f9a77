/*
 * Logs in with a user name and password. The confirm button checks both fields, signs them with a
 * timestamp and hands them to the presenter, while two links open the forgotten password and phone
 * login screens. On success, a login event goes to VAD, the session is stored through
 * VLoginA.saveSession, PayMissManager runs a query, and the screen closes; failures are toasted.
 */
package com.gd.androidshortvideo.module.login.password_login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.login.VLoginA;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.ad.VAD;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.module.login.forget_password.VForgetPasswordA;
import com.gd.androidshortvideo.module.login.phone_login.VPhoneLoginA;
import com.gd.androidshortvideo.pay.service.PayMissManager;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.utils.VersionUtils;

/**
 * 密码登录
 */
public class VPasswordLoginA extends BaseActivity<VPasswordLoginP> implements VPasswordLoginC.V, View.OnClickListener {

    /**
     * Filled in by VPasswordLoginA_ViewBinding, which also wires the three clickable views to
     * onClick.
     */
    @BindView(R.id.id_v_password_login_input_phone)
    public EditText id_v_password_login_input_phone;
    @BindView(R.id.id_v_password_login_input_password)
    public EditText id_v_password_login_input_password;
    @BindView(R.id.id_v_password_login_forget_password)
    public TextView id_v_password_login_forget_password;
    @BindView(R.id.id_v_password_login_phone_login)
    public TextView id_v_password_login_phone_login;
    @BindView(R.id.id_v_login_confirm)
    public Button id_v_login_confirm;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VPasswordLoginA.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The toolbar title view may be null, so the title is set only when it exists.
        if (getToolbarTitle() != null)
            getToolbarTitle().setText(R.string.v_login_password_login);
    }

    @Override
    protected VPasswordLoginP createPresenter() {
        return new VPasswordLoginP(this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_password_login;
    }

    /**
     * The binding class installs these listeners itself; the switch on view id picks the action.
     */
    @OnClick({R.id.id_v_login_confirm, R.id.id_v_password_login_forget_password, R.id.id_v_password_login_phone_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_v_login_confirm:
                if (ClickUtils.isClickAllowed()) {
                    // Both values are trimmed, so input made only of spaces counts as empty.
                    String userName = id_v_password_login_input_phone.getText().toString().trim();
                    String password = id_v_password_login_input_password.getText().toString().trim();
                    // The user name is checked first, so only one toast appears when both fields
                    // are empty.
                    if (userName.isEmpty()) {
                        Toast.makeText(this, R.string.v_bind_phone_input_mobile, Toast.LENGTH_SHORT).show();
                    } else if (password.isEmpty()) {
                        Toast.makeText(this, R.string.v_bind_phone_input_password, Toast.LENGTH_SHORT).show();
                    } else {
                        // One timestamp string feeds both the signature and the request, so the
                        // server sees matching values.
                        String timestamp = DateUtil.getCurTimeLong() + "";
                        // Concatenates user name, password, comefrom, platform and timestamp, then
                        // the key; for "u", "p" and timestamp 123 the text begins
                        // "upandroidGoogle123".
                        String signature = MD5Util.md5(userName + password + "android" + "Google" + timestamp + "SIGN_KEY_PLACEHOLDER");
                        // Build.MODEL is sent as machineName, and the version name from
                        // VersionUtils is sent as version.
                        mPresenter.passwordLogin(this, userName, password, VApplication.sAndroidId, Build.MODEL,
                                "android", "Google", VUtils.getLanguage(this),
                                timestamp, signature, VersionUtils.getVersionName(this));
                    }
                }
                break;
            case R.id.id_v_password_login_forget_password:
                if (ClickUtils.isClickAllowed()) {
                    VForgetPasswordA.launch(this);
                }
                break;
            case R.id.id_v_password_login_phone_login:
                if (ClickUtils.isClickAllowed()) {
                    VPhoneLoginA.launch(this);
                }
                break;
        }
    }

    @Override
    public void loginSuccess(LoginBindBean bindBean) {

        VAD.adLoginEvent(this);

        /*保存数据*/
        VLoginA.saveSession(this, bindBean);

        // Runs after saveSession, once the new session is stored.
        PayMissManager.getInstance(this).query();

        VToast.makeText(this, bindBean.message);
        // finish closes this screen after the server's message is toasted.
        finish();
    }

    @Override
    public void loginFail(String msg) {
        VToast.makeText(this, msg);
    }
}
