/*
 * Hosts a two-tab screen whose tab strip swaps one of two fragments into a single frame, with two
 * image buttons that either close the screen or open a record dialog. initView adds the two tabs,
 * registers a listener that maps the selected tab's index to a fragment, and then shows the first
 * fragment directly. Back and record clicks both go to one onClick, which picks the action by view
 * id. The empty initData and the presenter from createPresenter hold no state that the tabs or
 * buttons use.
 */
package com.gd.androidshortvideo.module.gift;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.base.BaseFragment;
import com.gd.androidshortvideo.module.gift.gift_fragment.VFragmentGiftPackF;
import com.gd.androidshortvideo.module.gift.my_gift_fragment.VFragmentMyGiftPackF;
import com.gd.androidshortvideo.module.gift.view.VGiftExchangeDialog;
import com.google.android.material.tabs.TabLayout;

public class VGiftExchangeA extends BaseActivity<VGiftExchangeP>
        implements VGiftExchangeC.V, View.OnClickListener
{
    @BindView(R.id.id_v_gift_tab)
    public TabLayout id_v_gift_tab;
    @BindView(R.id.id_v_tab_frame)
    public FrameLayout id_v_tab_frame;
    @BindView(R.id.id_v_gift_back)
    public ImageView   id_v_gift_back;             ///返回
    @BindView(R.id.id_v_gift_record)
    public ImageView   id_v_gift_record;           ///我的兑换记录

    //static
    public static void launch(Context context)
    {
        // Needs no arguments: the intent carries no extras, so the screen builds everything from
        // its own layout.
        context.startActivity(new Intent(context, VGiftExchangeA.class));
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initView()
    {
        id_v_gift_tab.addTab(id_v_gift_tab.newTab().setText(getString(R.string.v_mine_tab_gift_pack)));
        id_v_gift_tab.addTab(id_v_gift_tab.newTab().setText(getString(R.string.v_mine_tab_my_gift_pack)));
        // Only a change of selection reaches switchFragment; reselecting the current tab does
        // nothing, so the shown fragment stays as it is.
        id_v_gift_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                switchFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
        // The tabs were added before the listener existed, so the first tab's automatic selection
        // fired no callback; without this call the frame would start empty.
        switchFragment(0);
    }

    //切换
    private void switchFragment(int position)
    {
        BaseFragment fragment = null;
        // Any index other than 1, including an unexpected one, falls to the default and shows the
        // gift pack fragment. For example, index 0 gives VFragmentGiftPackF and index 1 gives
        // VFragmentMyGiftPackF.
        switch (position)
        {
            case 0:
            default:
                fragment = new VFragmentGiftPackF();
                break;
            case 1:
                fragment = new VFragmentMyGiftPackF();
                break;
        }
        // replace removes whatever fragment is in the frame and adds a new instance, so each tab
        // switch builds its fragment again and the earlier instance's state is not kept.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.id_v_tab_frame, fragment);
        transaction.commit();
    }

    @Override
    protected VGiftExchangeP createPresenter()
    {
        return new VGiftExchangeP(this);
    }

    @Override
    public int getLayout()
    {
        return R.layout.v_gift_exchange;
    }

    /**
     * Both buttons share this handler: back closes the activity, and record opens a dialog over
     * the current tab without changing it.
     */
    @OnClick({R.id.id_v_gift_back, R.id.id_v_gift_record})
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.id_v_gift_back:
                finish();
                break;
            case R.id.id_v_gift_record:
                //显示记录页面
                new VGiftExchangeDialog(this).show();
                break;
        }
    }
}
