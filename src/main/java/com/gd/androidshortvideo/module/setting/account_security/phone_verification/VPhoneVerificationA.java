/*
 * Shows the phone number bound to the account and lets the user request a verification code and
 * then submit it to close the account. getBindInfo, called from initData, fills areaCode and phone
 * from the stored bind list, and initView shows them, so initView depends on initData having run
 * first. Each click builds a timestamp and MD5 signatures and passes them to the presenter. The
 * presenter reports back through sendMsgResult or the two close-account callbacks, and a
 * successful closure stores a flag, returns RESULT_OK to the caller and finishes the activity.
 */
package com.gd.androidshortvideo.module.setting.account_security.phone_verification;

import android.app.Activity;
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
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.bind.BindInfoBean;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.RepeatCharUtil;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

public class VPhoneVerificationA extends BaseActivity<VPhoneVerificationP> implements VPhoneVerificationC.V, View.OnClickListener {
    @BindView(R.id.id_v_phone_verification_confirm)
    public Button id_v_phone_verification_confirm;
    //验证手机号
    @BindView(R.id.id_v_verification_phone)
    public TextView id_v_verification_phone;
    //请输入验证码
    @BindView(R.id.id_v_please_input_verification_code)
    public EditText id_v_please_input_verification_code;
    //发送验证码
    @BindView(R.id.id_v_send_verification_code)
    public TextView id_v_send_verification_code;

    /**
     * Holds a BindInfoBean copy of each stored bind entry; getBindInfo clears and refills it every
     * time it runs.
     */
    private List<BindInfoBean> mList;
    /**
     * Stay empty when no "phone" entry is stored; the send request then carries empty phone and
     * area code values.
     */
    private String areaCode = "", phone = "";

    /**
     * The caller must match request code 13 in its result handler to learn that a closure
     * succeeded.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, VPhoneVerificationA.class);
        activity.startActivityForResult(intent, 13);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_phone_verification;
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        getBindInfo();
    }

    /**
     * If several entries have siteCode "phone", the last one in list order sets phone and
     * areaCode; with a null list both fields keep their previous values.
     */
    private void getBindInfo() {
        mList.clear();
        if (VUtils.newInstance().getBindInfoSP(VPhoneVerificationA.this).getBindList() != null) {
            for (LoginBindBean.DataBean.BindInfoListBean bean : VUtils.newInstance().getBindInfoSP(VPhoneVerificationA.this).getBindList()) {
                mList.add(new BindInfoBean(bean.areacode, bean.userName, bean.sitecode));
            }
            if (mList != null && mList.size() > 0) {
                for (BindInfoBean bean : mList) {
                    if (bean.siteCode.equals("phone")) {
                        phone = bean.userName;
                        areaCode = bean.areaCode;
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null)
            getToolbarTitle().setText(R.string.v_account_security_phone_verification);
        // With areaCode "86" the label becomes "+86 " followed by whatever
        // RepeatCharUtil.maskPhoneNumber returns for the stored phone.
        id_v_verification_phone.setText("+" + areaCode + " " + RepeatCharUtil.maskPhoneNumber(phone));
    }

    @Override
    protected VPhoneVerificationP createPresenter() {
        return new VPhoneVerificationP(this);
    }

    @Override
    @OnClick({R.id.id_v_phone_verification_confirm, R.id.id_v_send_verification_code})
    public void onClick(View view) {
        // Both signatures are computed on every click, whichever button was pressed, and each
        // request sends this same timestamp string alongside the digest built from it.
        String curTimestamp = DateUtil.getCurTimeLong() + "";
        String code = id_v_please_input_verification_code.getText().toString().trim();
        String sendType = "clsAcc";
        String securityKey = "SIGNATURE_SALT_PLACEHOLDER";
        // Concatenates phone, areaCode, sendType, timestamp and key with no separators; changing
        // any value or the order gives a different digest.
        String signature = MD5Util.md5(phone + areaCode + sendType + curTimestamp + securityKey);
        // Hashes the trimmed input code, the literal "androidGoogle", the timestamp and the same
        // key, in that order.
        String closeSignature = MD5Util.md5(code + "androidGoogle" + curTimestamp + securityKey);
        switch (view.getId()) {
            case R.id.id_v_phone_verification_confirm:
                // A request goes out only when ClickUtils.isClickAllowed returns true, so a
                // rejected click does nothing.
                if (ClickUtils.isClickAllowed()) {
                    // An input that is empty after trimming only shows a prompt and sends nothing.
                    if (code.isEmpty()) {
                        Toast.makeText(VPhoneVerificationA.this, R.string.v_bind_phone_input_val, Toast.LENGTH_SHORT).show();
                    } else {
                        // Sends siteCode "phone", an empty notifyToken and "android" as the
                        // source, with openid and token read from the stored login info.
                        mPresenter.subCloseAccount(VPhoneVerificationA.this, code, "phone", "", "android", VApplication.sAndroidId, curTimestamp, closeSignature, VUtils.getLanguage(this), VUtils.newInstance().getLoginInfoSP(VPhoneVerificationA.this).getOpenId(), VUtils.newInstance().getLoginInfoSP(VPhoneVerificationA.this).getToken(), "Google", Build.MODEL);

                    }
                }
                break;
            case R.id.id_v_send_verification_code:
                if (ClickUtils.isClickAllowed()) {
                    mPresenter.sendMsg(VPhoneVerificationA.this, areaCode, sendType, phone, "", "android", VApplication.sAndroidId, curTimestamp, signature, VUtils.getLanguage(this), VUtils.newInstance().getLoginInfoSP(VPhoneVerificationA.this).getOpenId(), VUtils.newInstance().getLoginInfoSP(VPhoneVerificationA.this).getToken(), "Google", Build.MODEL);
                }
        }
    }

    /**
     * Receives both the server's message and an error's localized text, so the user sees a toast
     * either way.
     */
    @Override
    public void sendMsgResult(String message) {
        VToast.makeText(VPhoneVerificationA.this, message);
    }

    @Override
    public void subCloseAccountSuccess(String message) {
        VToast.makeText(VPhoneVerificationA.this, message);
        // Stores the close flag before setResult and finish, so the caller can read it once the
        // result arrives.
        VUtils.newInstance().getLoginInfoSP(VPhoneVerificationA.this).setIsCloseStay(1);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void subCloseAccountFail(String message) {
        VToast.makeText(VPhoneVerificationA.this, message);
    }
}
