/*
 * Presenter for the password setting screen; it passes its view to BaseMVPPresenter and does
 * nothing in start().
 */
package com.gd.androidshortvideo.module.login.password_setting;

import com.gd.androidshortvideo.base.BaseMVPPresenter;

public class VPasswordSettingP extends BaseMVPPresenter<VPasswordSettingC.V> implements VPasswordSettingC.P {

    protected VPasswordSettingP(VPasswordSettingC.V view) {
        super(view);
    }

    @Override
    protected void start() {

    }
}
