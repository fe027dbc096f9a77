/*
 * Activity that shows the Heyyo account binding layout and sets its toolbar title; initData does
 * nothing, and its presenter is a VBindHeyyoP with this activity as the view.
 */
package com.gd.androidshortvideo.module.setting.account_security.bind_heyyo;

import android.content.Context;
import android.content.Intent;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity;

public class VBindHeyyoA extends BaseActivity<VBindHeyyoP> implements VBindHeyyoC.V {
    /**
     * Starts the screen with a plain intent and expects no result back.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, VBindHeyyoA.class));
    }

    @Override
    protected void initView() {
        // The title is set only when the base activity supplies a toolbar title view.
        if (getToolbarTitle() != null){
            getToolbarTitle().setText(R.string.v_account_security_bind_heyyogame_account);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected VBindHeyyoP createPresenter() {
        return new VBindHeyyoP(this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_bind_heyyo_account;
    }
}
