/*
 * Activity that binds a phone number to the logged-in account. Its presenter loads the area code
 * list, which getAreaListSuccess stores and shows in a spinner whose selection sets areaCode. The
 * send-code button asks for a verification code. The bind button first checks that phone, code and
 * password are filled in, then submits the bind. Each request carries an MD5 signature built from
 * the same timestamp it sends. On success the returned account data is saved to the login and bind
 * preferences and the activity finishes with RESULT_OK.
 */
package com.gd.androidshortvideo.module.setting.account_security.bind_phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

public class VBindPhoneA extends BaseActivity<VBindPhoneP> implements VBindPhoneC.V, View.OnClickListener {
    @BindView(R.id.id_v_area_spinner)
    public Spinner id_v_area_spinner;
    @BindView(R.id.id_v_input_phone)
    public EditText id_v_input_phone;
    @BindView(R.id.id_v_please_input_verification_code)
    public EditText id_v_please_input_verification_code;
    @BindView(R.id.id_v_send_verification_code)
    public TextView id_v_send_verification_code;
    @BindView(R.id.id_v_bind_phone_login_password)
    public EditText id_v_bind_phone_login_password;

    @BindView(R.id.id_v_bind_phone_button)
    public Button id_v_bind_phone_button;

    /**
     * Area code used until the area list arrives; getAreaListSuccess and the spinner listener
     * overwrite it.
     */
    private String areaCode = "0086";

    /**
     * Index-aligned with spinnerList because both are filled from the same list in the same order,
     * so a spinner position can look up its code here.
     */
    private List<AreaBean.DataBean> areaList;
    private List<String> spinnerList;

    public static void launch(Activity context) {
        // Started for result with request code 11; bindPhoneSuccess answers with RESULT_OK.
        context.startActivityForResult(new Intent(context, VBindPhoneA.class), 11);
    }

    @Override
    protected void initData() {
        areaList = new ArrayList<>();
        spinnerList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.v_account_security_bind_phone);
        }
    }

    /**
     * 区号下拉列表：每项为 区号 + 名称
     */
    private void initSpinnerPhoneData(List<AreaBean.DataBean> dataList) {
        spinnerList.clear();
        for (AreaBean.DataBean dataBean : dataList) {
            // Each label joins code and name with no separator, so code "0086" and name "China"
            // give "0086China".
            spinnerList.add(dataBean.code + dataBean.name);
        }
        //复制个ArrayAdapter，spinner_item是在android中已经定义好的布局样式，在selected_item也可以自定义UI
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<String>(VBindPhoneA.this, android.R.layout.simple_spinner_item, spinnerList);
        //为适配器设置下拉列表下拉时的菜单样式。
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //设置areaAdapter加载到spinner中
        id_v_area_spinner.setAdapter(areaAdapter);
        // indexOf of the first element always yields 0, so the first entry is preselected; this
        // expects dataList to hold at least one item.
        int defIndex = spinnerList.indexOf(spinnerList.get(0));
        id_v_area_spinner.setSelection(defIndex);

        /**
         * 添加监听器，当在不同的item选择时，触发不同的响应
         */
        id_v_area_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes areaList directly, which works because spinner entry i was
                // built from area entry i.
                areaCode = areaList.get(position).code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected VBindPhoneP createPresenter() {
        return new VBindPhoneP(this);
    }

    @OnClick({R.id.id_v_send_verification_code, R.id.id_v_bind_phone_button})
    @Override
    public void onClick(View v) {
        // Every value, including both signatures, is computed before the switch for either button,
        // so each request sends the same timestamp its signature used; trim makes a field of only
        // spaces count as empty.
        String phone = id_v_input_phone.getText().toString().trim();
        String verificationCode = id_v_please_input_verification_code.getText().toString().trim();
        String password = id_v_bind_phone_login_password.getText().toString().trim();
        String machineid = VApplication.sAndroidId;
        String timestamp = "" + DateUtil.getCurTimeLong();
        String machineName = Build.MODEL;
        String openid = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String language = VUtils.getLanguage(this);
        // MD5 of the parts joined with no separators: phone "5551234", area "0086" and timestamp
        // "42" hash "55512340086bind42" followed by the salt, and sendMsg must send the same area,
        // "bind" and timestamp.
        String signatureForSendMsg = MD5Util.md5(phone + areaCode + "bind" + timestamp + "YOUR_SIGN_SALT");
        // Order is siteCode "phone", phone, password, comefrom "android", platform "Google",
        // timestamp, then the salt, matching the values passed to bindPhone below.
        String signatureForBindPhone = MD5Util.md5("phone" + phone + password + "android" + "Google" + timestamp + "YOUR_SIGN_SALT");
        switch (v.getId()) {
            case R.id.id_v_send_verification_code:
                // A click is acted on only when ClickUtils.isClickAllowed() returns true.
                if (ClickUtils.isClickAllowed()) {
                    if (!phone.isEmpty()) {
                        mPresenter.sendMsg(this, areaCode, "bind", phone, "", "android", machineid, timestamp, signatureForSendMsg, language, openid, token, "Google", machineName);
                    } else {
                        Toast.makeText(this, R.string.v_bind_phone_input_mobile, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.id_v_bind_phone_button:
                if (ClickUtils.isClickAllowed()) {
                    // Fields are checked in the order phone, verification code, password; the
                    // first empty one shows its toast and stops the bind.
                    if (phone.isEmpty()) {
                        Toast.makeText(this, R.string.v_bind_phone_input_mobile, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (verificationCode.isEmpty()) {
                        Toast.makeText(this, R.string.v_bind_phone_input_val, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (password.isEmpty()) {
                        Toast.makeText(this, R.string.v_bind_phone_input_password, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mPresenter.bindPhone(this, areaCode, "phone", password, phone, "", "android", machineid, timestamp, verificationCode, signatureForBindPhone, language, openid, token, "Google", machineName);
                }
                break;
        }
    }

    @Override
    public Context mContext() {
        return this;
    }

    @Override
    public void getAreaListSuccess(List<AreaBean.DataBean> dataList) {
        areaList.clear();
        areaList.addAll(dataList);
        // The first area becomes the current code, matching the entry preselected in
        // initSpinnerPhoneData; this assumes dataList is non-empty.
        areaCode = areaList.get(0).code;
        initSpinnerPhoneData(dataList);
    }

    @Override
    public void getAreaListFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public void sendMsgResult(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public void bindPhoneSuccess(LoginBindBean bean) {
        // The returned fields overwrite the stored login info, so later requests use the new
        // openid and token.
        VToast.makeText(this, bean.message);
        VUtils.newInstance().getBindInfoSP(this).saveBindList(bean.data.bindInfoList);
        VUtils.newInstance().getLoginInfoSP(this).setOpenId(bean.data.openid);
        VUtils.newInstance().getLoginInfoSP(this).setUserPackStatus(bean.data.userPackStatus);
        VUtils.newInstance().getLoginInfoSP(this).setToken(bean.data.token);
        VUtils.newInstance().getLoginInfoSP(this).setNickName(bean.data.nickName);
        VUtils.newInstance().getLoginInfoSP(this).setIsCloseStay(bean.data.isCloseStay);
        VUtils.newInstance().getLoginInfoSP(this).setCurrentSiteCode(bean.data.currentSitecode);
        // A null closeStayTime leaves the previously stored value in place.
        if (bean.data.closeStayTime != null) {
            VUtils.newInstance().getLoginInfoSP(this).setCloseStayTime(bean.data.closeStayTime);
        }
        // Returns RESULT_OK to the caller that used launch, then closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void bindPhoneFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_bind_phone;
    }
}
