/*
 * Contact-us screen. launch starts it, createPresenter supplies a VCustomerP, and initData puts
 * the contact title in the toolbar; nothing else is loaded beyond the v_activity_customer layout.
 */
package com.gd.androidshortvideo.module.customer;

import android.content.Context;
import android.content.Intent;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity;

public class VCustomerA extends BaseActivity<VCustomerP> implements VCustomerC.V {

    public static void launch(Context context) {
        Intent intent = new Intent(context, VCustomerA.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The title is set only when the base activity provides a toolbar title view.
        if (getToolbarTitle() != null) {
            // 客服
            getToolbarTitle().setText(R.string.v_mine_contact_us);
        }
    }

    @Override
    protected VCustomerP createPresenter() {
        return new VCustomerP(this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_customer;
    }
}
