/*
 * Shows the password setting screen: it supplies its layout and a VPasswordSettingP presenter to
 * BaseActivity, sets the toolbar title when a title view exists, and loads no data.
 */
package com.gd.androidshortvideo.module.login.password_setting;

import android.content.Context;
import android.content.Intent;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity;

/**
 * 密码设置
 */
public class VPasswordSettingA extends BaseActivity<VPasswordSettingP> implements VPasswordSettingC.V {

    /**
     * Opens this screen with a plain explicit intent that carries no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, VPasswordSettingA.class));
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null)
            getToolbarTitle().setText(R.string.v_account_security_password_setting);
    }

    @Override
    protected VPasswordSettingP createPresenter() {
        return new VPasswordSettingP(this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_password_setting;
    }
}
