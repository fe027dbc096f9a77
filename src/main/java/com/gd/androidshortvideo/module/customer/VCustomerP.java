/*
 * Presenter for the customer screen. It passes the view to the base class, and its start hook does
 * nothing.
 */
package com.gd.androidshortvideo.module.customer;

import com.gd.androidshortvideo.base.BaseMVPPresenter;

public class VCustomerP extends BaseMVPPresenter<VCustomerC.V> implements VCustomerC.P {

    protected VCustomerP(VCustomerC.V view) {
        super(view);
    }

    @Override
    protected void start() {

    }
}
