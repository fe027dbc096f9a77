/*
 * Presenter for the phone login screen; it only passes its view to BaseMVPPresenter.
 */
package com.gd.androidshortvideo.module.login.phone_login;

import com.gd.androidshortvideo.base.BaseMVPPresenter;

public class VPhoneLoginP extends BaseMVPPresenter<VPhoneLoginC.V> implements VPhoneLoginC.P {

    protected VPhoneLoginP(VPhoneLoginC.V view) {
        super(view);
    }

    @Override
    protected void start() {

    }
}
