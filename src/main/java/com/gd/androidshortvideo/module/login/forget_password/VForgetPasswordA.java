/*
 * Screen for resetting a password with a phone number and a verification code. When the presenter
 * starts it fetches the area-code list, and getAreaListSuccess stores that list and fills the
 * spinner, whose selection sets areaCode. The send-code and confirm buttons read the input fields,
 * build request parameters plus an MD5 signature and pass them to the presenter. The presenter
 * answers through sendMsgResult, forgetPwdSuccess or forgetPwdFail, which show a toast, and a
 * successful reset also closes the screen.
 */
package com.gd.androidshortvideo.module.login.forget_password;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.login.AreaBean;
import com.gd.androidshortvideo.module.webview.VProtocolA;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

public class VForgetPasswordA extends BaseActivity<VForgetPasswordP> implements VForgetPasswordC.V, View.OnClickListener {
    @BindView(R.id.id_v_area_spinner)
    public Spinner id_v_area_spinner;
    @BindView(R.id.id_v_input_phone)
    public EditText id_v_input_phone;
    @BindView(R.id.id_v_please_input_verification_code)
    public EditText id_v_please_input_verification_code;
    @BindView(R.id.id_v_send_verification_code)
    public TextView id_v_send_verification_code;
    @BindView(R.id.id_v_forget_pwd_input_pwd)
    public EditText id_v_forget_pwd_input_pwd;
    @BindView(R.id.id_v_forget_pwd_confirm)
    public Button id_v_forget_pwd_confirm;
    @BindView(R.id.id_v_pwd_login_agreement)
    public CheckBox id_v_pwd_login_agreement;
    @BindView(R.id.id_v_service_agreement_text)
    public TextView id_v_service_agreement_text;
    @BindView(R.id.id_v_service_privacy_text)
    public TextView id_v_service_privacy_text;

    /**
     * Area code sent with the send-code request. It keeps this default until getAreaListSuccess
     * replaces it with the first loaded entry, and after that the spinner listener updates it.
     */
    private String areaCode = "0086";
    /**
     * Copy of the loaded area entries, kept in the same order as spinnerList, so one spinner
     * position indexes both lists.
     */
    private List<AreaBean.DataBean> areaList;
    /**
     * Spinner display strings, each made of the code followed directly by the name; for example,
     * code "A" and name "B" give "AB".
     */
    private List<String> spinnerList;

    /**
     * Starts this screen from any Context without putting extras on the Intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, VForgetPasswordA.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_forget_password;
    }

    @Override
    protected void initData() {
        // Both lists are created here and then cleared and refilled by getAreaListSuccess and
        // initSpinnerPhoneData, so they must exist before the area-list result arrives.
        areaList = new ArrayList<>();
        spinnerList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // The toolbar title view may be absent, so the title is set only when getToolbarTitle()
        // returns a view.
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.v_login_password_forget);
        }
    }

    /**
     * Rebuilds the spinner from the given entries. It clears the old strings, builds one string
     * per entry, installs a new ArrayAdapter and selects the first row, so it expects at least one
     * entry.
     */
    private void initSpinnerPhoneData(List<AreaBean.DataBean> areaList) {
        spinnerList.clear();
        for (AreaBean.DataBean bean : areaList) {
            spinnerList.add(bean.code + bean.name);
        }
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerList);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        id_v_area_spinner.setAdapter(mAdapter);

        //设置默认值
        int defaultValueIndex = spinnerList.indexOf(spinnerList.get(0));
        id_v_area_spinner.setSelection(defaultValueIndex);
        //添加监听器
        id_v_area_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the areaList field, not the method parameter. The two hold the
                // same entries in the same order because getAreaListSuccess copies the list before
                // calling initSpinnerPhoneData.
                areaCode = VForgetPasswordA.this.areaList.get(position).code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    protected VForgetPasswordP createPresenter() {
        return new VForgetPasswordP(this);
    }

    @Override
    public Context mContext() {
        return this;
    }

    @Override
    public void getAreaListSuccess(List<AreaBean.DataBean> areaList) {
        // The entries are copied into the field before the spinner is built, so the selection
        // listener reads matching positions. areaCode is set to the first entry straight away,
        // matching the default selection.
        this.areaList.clear();
        this.areaList.addAll(areaList);
        this.areaCode = areaList.get(0).code;
        initSpinnerPhoneData(areaList);
    }

    @Override
    public void getAreaListFail(String s) {
        VToast.makeText(this, s);
    }

    @Override
    public void sendMsgResult(String s) {
        VToast.makeText(this, s);
    }

    @Override
    public void forgetPwdSuccess(String s) {
        // Shows the server message and then closes the screen. A failed reset only shows a toast
        // and leaves the inputs as they are.
        VToast.makeText(this, s);
        finish();
    }

    @Override
    public void forgetPwdFail(String s) {
        VToast.makeText(this, s);
    }


    @Override
    @OnClick({R.id.id_v_send_verification_code,
            R.id.id_v_forget_pwd_confirm,
            R.id.id_v_service_agreement_text,
            R.id.id_v_service_privacy_text})
    public void onClick(View v) {
        // All three inputs are trimmed, so input made only of whitespace counts as empty in the
        // checks below.
        String userName = id_v_input_phone.getText().toString().trim();
        String inputVal = id_v_please_input_verification_code.getText().toString().trim();
        String newPwd = id_v_forget_pwd_input_pwd.getText().toString().trim();
        // Fixed values sent with both requests; sendType is also part of the send-code signature.
        String sendType = "fgPwd";
        String notifyToken = "";
        String comefrom = "android";
        String machineid = VApplication.sAndroidId;

        String platform = "Google";
        String machineName = Build.MODEL;
        // openid and token come from the stored login info and are sent only with the send-code
        // request.
        String openid = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String language = VUtils.getLanguage(this);

        // A single timestamp feeds both the request field and both signatures, so the value sent
        // and the value hashed always match.
        String timestamp = DateUtil.getCurTimeLong() + "";
        String key = "YOUR_SIGN_KEY";

        // Both signatures are plain concatenations with the key last, and they are computed on
        // every click, including the agreement links. For example, userName "555", areaCode "0086"
        // and timestamp "T" give md5("5550086fgPwdT" + key). The reset signature covers userName,
        // the code and the timestamp, but not the new password.
        String signature = MD5Util.md5(userName + areaCode + sendType + timestamp + key);
        String forgetPwdSignature = MD5Util.md5(userName + inputVal + timestamp + key);

        switch (v.getId()) {
            case R.id.id_v_send_verification_code:
                // Sends only when ClickUtils.isClickAllowed() returns true and a phone number has
                // been entered. The area code is whichever value is current: the selected entry or
                // the default.
                if (ClickUtils.isClickAllowed()) {
                    if (!userName.isEmpty()) {
                        mPresenter.sendMsg(this, areaCode, sendType, userName, notifyToken, comefrom, machineid, timestamp, signature, language, openid, token, platform, machineName);
                    } else {
                        Toast.makeText(this, R.string.v_bind_phone_input_mobile, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.id_v_forget_pwd_confirm:
                if (ClickUtils.isClickAllowed()) {
                    // Checks run in this order: agreement box, phone, code, password. The first
                    // failure shows its toast and nothing is sent.
                    if (id_v_pwd_login_agreement.isChecked()) {
                        if (userName.isEmpty()) {
                            Toast.makeText(this, R.string.v_bind_phone_input_mobile, Toast.LENGTH_SHORT).show();
                        } else if (inputVal.isEmpty()) {
                            Toast.makeText(this, R.string.v_bind_phone_input_val, Toast.LENGTH_SHORT).show();
                        } else if (newPwd.isEmpty()) {
                            Toast.makeText(this, R.string.v_bind_phone_input_password, Toast.LENGTH_SHORT).show();
                        } else {
                            mPresenter.forgetPwd(this, inputVal, newPwd, userName, notifyToken, comefrom, machineid, timestamp, forgetPwdSignature, language, platform, machineName);
                        }
                    } else {
                        Toast.makeText(this, R.string.v_pwd_login_checkbox, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.id_v_service_agreement_text:
                // The agreement and privacy links open VProtocolA with "0" and "1" respectively;
                // no input is validated for either.
                VProtocolA.launch(this, "0");
                break;

            case R.id.id_v_service_privacy_text:
                VProtocolA.launch(this, "1");
                break;

        }

    }

}
