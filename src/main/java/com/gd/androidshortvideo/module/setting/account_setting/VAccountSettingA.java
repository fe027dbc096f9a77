/*
 * Shows the account settings screen. BaseActivity inflates the layout named by getLayout, initView
 * sets the toolbar title, and createPresenter builds a VAccountSettingP with this activity as its
 * view. Clicks on the nickname and sex rows reach onClick through VAccountSettingA_ViewBinding.
 */
package com.gd.androidshortvideo.module.setting.account_setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.view.VCircleImageView;

public class VAccountSettingA extends BaseActivity<VAccountSettingP> implements VAccountSettingC.V, View.OnClickListener {

    /**
     * VAccountSettingA_ViewBinding fills these fields by looking up each id in the layout, so they
     * must stay non-private and match ids in v_activity_account_setting.
     */
    @BindView(R.id.id_v_account_setting_photo_relative)
    public RelativeLayout id_v_account_setting_photo_relative;

    @BindView(R.id.id_v_photo)
    public VCircleImageView id_v_photo;

    @BindView(R.id.id_v_account_setting_nickname)
    public RelativeLayout id_v_account_setting_nickname;

    @BindView(R.id.id_v_nickname)
    public TextView id_v_nickname;

    @BindView(R.id.id_v_account_setting_sex)
    public RelativeLayout id_v_account_setting_sex;

    @BindView(R.id.id_v_sex)
    public TextView id_v_sex;

    @BindView(R.id.id_v_phone)
    public TextView id_v_phone;


    /**
     * Starts this screen with an explicit Intent that carries no extras, so the screen reads
     * nothing from its Intent.
     */
    public static void launch(Context mContext){
        Intent i = new Intent(mContext,VAccountSettingA.class);
        mContext.startActivity(i);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_account_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The null check lets a layout without a toolbar title skip this step instead of throwing.
        if (getToolbarTitle() != null)
            getToolbarTitle().setText(R.string.v_setting_account_setting);
    }

    @Override
    protected VAccountSettingP createPresenter() {
        // Hands this activity to the presenter as its VAccountSettingC.V view.
        return new VAccountSettingP(this);
    }

    /**
     * Only the nickname and sex rows are wired to this handler; the photo row is bound as a field
     * but gets no click listener.
     */
    @OnClick({R.id.id_v_account_setting_nickname, R.id.id_v_account_setting_sex})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_v_account_setting_sex:

                break;

            case R.id.id_v_account_setting_nickname:

                break;
        }
    }
}
