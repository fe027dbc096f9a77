/*
 * Presenter for the account settings screen, built by VAccountSettingA with the activity as its
 * view. Its start step does nothing, and it declares no methods of its own.
 */
package com.gd.androidshortvideo.module.setting.account_setting;

import com.gd.androidshortvideo.base.BaseMVPPresenter;

public class VAccountSettingP extends BaseMVPPresenter<VAccountSettingC.V> implements VAccountSettingC.P{

    protected VAccountSettingP(VAccountSettingC.V view) {
        super(view);
    }

    @Override
    protected void start() {

    }
}
