/*
 * Shows the phone login screen and sends its two buttons on to other login screens. BaseActivity
 * takes the layout from getLayout() and the presenter from createPresenter(). initView() sets the
 * toolbar title, and initData() loads nothing. VPhoneLoginA_ViewBinding fills the two public view
 * fields and routes their clicks to onClick(). onClick() then starts either VPasswordSettingA or
 * VPasswordLoginA.
 */
package com.gd.androidshortvideo.module.login.phone_login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.module.login.password_login.VPasswordLoginA;
import com.gd.androidshortvideo.module.login.password_setting.VPasswordSettingA;
import com.gd.androidshortvideo.utils.ClickUtils;

/**
 * 手机登陆
 */
public class VPhoneLoginA extends BaseActivity<VPhoneLoginP> implements VPhoneLoginC.V, View.OnClickListener {

    /**
     * Public and non-final so VPhoneLoginA_ViewBinding can assign it and later clear it.
     */
    @BindView(R.id.id_v_phone_login_confirm)
    public Button id_v_phone_login_confirm;
    @BindView(R.id.id_v_phone_login_password_login)
    public TextView id_v_phone_login_password_login;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VPhoneLoginA.class));
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null)
            getToolbarTitle().setText(R.string.v_login_verification_login);
    }

    @Override
    protected VPhoneLoginP createPresenter() {
        return new VPhoneLoginP(this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_phone_login;
    }


    /**
     * Both ids reach this method through the binding's debounced listeners. Each action also runs
     * only when ClickUtils.isClickAllowed() returns true.
     */
    @OnClick({R.id.id_v_phone_login_confirm, R.id.id_v_phone_login_password_login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm opens the password setting screen directly, and nothing on this screen is
            // read before it does.
            case R.id.id_v_phone_login_confirm:
                if (ClickUtils.isClickAllowed()) {
                    VPasswordSettingA.launch(this);
                }
                break;
            case R.id.id_v_phone_login_password_login:
                if (ClickUtils.isClickAllowed()) {
                    // Neither branch finishes this activity, so pressing Back returns here.
                    VPasswordLoginA.launch(this);
                }
                break;
        }
    }
}
