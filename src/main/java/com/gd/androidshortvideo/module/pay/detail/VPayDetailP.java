/*
 * Presenter for the payment detail screen; it only forwards the view to the base, and start does
 * nothing.
 */
package com.gd.androidshortvideo.module.pay.detail;

import com.gd.androidshortvideo.base.BaseMVPPresenter;

//支付 详情
public class VPayDetailP extends BaseMVPPresenter<VPayDetailC.V> implements VPayDetailC.P {

    protected VPayDetailP(VPayDetailC.V baseView) {
        super(baseView);
    }

    @Override
    protected void start() {

    }
}
