/*
 * Lets a signed-in user change the password. initData takes the user name from the launch intent.
 * A tap on the confirm button runs checkPwd, which validates the three inputs, builds a
 * timestamped MD5 signature and passes the whole request to VModifyPasswordP. The presenter
 * answers with modifySuccess, which shows the message and closes the screen, or modifyFail, which
 * shows the error and keeps the form open.
 */
package com.gd.androidshortvideo.module.setting.account_security.modify_password;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

public class VModifyPasswordA extends BaseActivity<VModifyPasswordP> implements VModifyPasswordC.V, View.OnClickListener {
    @BindView(R.id.id_v_modify_password_confirm)
    public Button id_v_modify_password_confirm;
    @BindView(R.id.id_v_modify_password_input_old_password)
    public EditText id_v_modify_password_input_old_password;
    @BindView(R.id.id_v_modify_password_input_password)
    public EditText id_v_modify_password_input_password;
    @BindView(R.id.id_v_modify_password_input_password_again)
    public EditText id_v_modify_password_input_password_again;

    /**
     * Starts as "" but initData overwrites it, with null if the intent has no "userName" extra.
     */
    private String mUserName = "";

    /**
     * Supplies the "userName" extra that initData reads, so the screen should be opened through
     * this method.
     */
    public static void launch(Context context, String userName) {
        Intent intent = new Intent(context, VModifyPasswordA.class);
        intent.putExtra("userName", userName);

        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_modify_password;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mUserName = getIntent().getStringExtra("userName");
        }
    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.v_account_security_modify_password);
        }
    }

    @Override
    protected VModifyPasswordP createPresenter() {
        return new VModifyPasswordP(this);
    }

    /**
     * Stops at the first failed check and shows a toast: a field is empty, the new password equals
     * the old one, or the repeat differs. Inputs are trimmed before checking and sending, so old
     * "abc" and new " abc " are rejected as equal. Old "abc", new "xyz" and repeat "xyz" pass all
     * three checks.
     */
    private void checkPwd() {
        String oldPwd = id_v_modify_password_input_old_password.getText().toString().trim();
        String newPwd = id_v_modify_password_input_password.getText().toString().trim();
        String againPwd = id_v_modify_password_input_password_again.getText().toString().trim();

        if (oldPwd.isEmpty() || newPwd.isEmpty() || againPwd.isEmpty()) {
            Toast.makeText(this, R.string.v_bind_phone_input_password, Toast.LENGTH_SHORT).show();
            return;
        }

        if (oldPwd.equals(newPwd)) {
            Toast.makeText(this, R.string.v_bind_phone_old_password_and_new_password, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!newPwd.equals(againPwd)) {
            Toast.makeText(this, R.string.v_bind_phone_password_two, Toast.LENGTH_SHORT).show();
            return;
        }

        // The same decimal string is both hashed into the signature and sent as the timestamp
        // field.
        String timeStamp = "" + DateUtil.getCurTimeLong();
        // Request signature: MD5 over the request fields plus a shared salt
        String signature = oldPwd + mUserName + newPwd + timeStamp + "YOUR_SIGNATURE_SALT";
        // The parts are joined with no separators in the order old password, user name, new
        // password, timestamp, salt; reordering them changes the hash.
        signature = MD5Util.md5(signature);
        String phoneModel = Build.MODEL;

        // Arguments are positional and must follow modifyPwd's parameter order: notifyToken is
        // empty, comefrom is "android", platform is "Google", machineName is the device model, and
        // openId and token come from the stored login info.
        mPresenter.modifyPwd(this, oldPwd, newPwd, mUserName, "", "android",
                VApplication.sAndroidId, timeStamp, signature, VUtils.getLanguage(this),
                VUtils.newInstance().getLoginInfoSP(this).getOpenId(),
                VUtils.newInstance().getLoginInfoSP(this).getToken(),
                "Google", phoneModel);
    }

    @OnClick({R.id.id_v_modify_password_confirm})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_v_modify_password_confirm) {
            // Taps refused by ClickUtils.isClickAllowed are dropped, on top of the binding's
            // debouncing listener.
            if (ClickUtils.isClickAllowed()) {
                checkPwd();
            }
        }
    }

    @Override
    public void modifySuccess(String msg) {
        VToast.makeText(this, msg);
        // The screen closes only on success; modifyFail leaves the inputs in place so the user can
        // retry.
        finish();
    }

    @Override
    public void modifyFail(String errorMsg) {
        VToast.makeText(this, errorMsg);
    }
}
