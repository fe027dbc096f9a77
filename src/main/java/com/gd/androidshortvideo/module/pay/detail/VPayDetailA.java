/*
 * Shows one payment record from six string extras that launch puts into the Intent. initData reads
 * the extras into fields and writes them to the bound text views. The status view gets a success
 * or fail text and colour. The presenter has no logic here, and the screen makes no request of its
 * own.
 */
package com.gd.androidshortvideo.module.pay.detail;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity;

public class VPayDetailA extends BaseActivity<VPayDetailP> implements VPayDetailC.V {

    @BindView(R.id.id_v_pay_detail_price)
    public TextView id_v_pay_detail_price;
    @BindView(R.id.id_v_pay_detail_productName)
    public TextView id_v_pay_detail_productName;
    @BindView(R.id.id_v_pay_detail_status)
    public TextView id_v_pay_detail_status;
    @BindView(R.id.id_v_pay_detail_way)
    public TextView id_v_pay_detail_way;
    @BindView(R.id.id_v_pay_detail_time)
    public TextView id_v_pay_detail_time;
    @BindView(R.id.id_v_pay_detail_order)
    public TextView id_v_pay_detail_order;

    private String mPrice;
    private String mProductName;
    private String mStatus;
    private String mWay;
    private String mTime;
    private String mOrderId;

    /**
     * The extra keys here must match the keys read in initData, or that field shows nothing.
     */
    public static void launch(String price, String productName, String status, String way, String time, String orderId, Context mContext) {

        Intent intent = new Intent(mContext, VPayDetailA.class);
        intent.putExtra("price", price);
        intent.putExtra("productName", productName);
        intent.putExtra("status", status);
        intent.putExtra("way", way);
        intent.putExtra("time", time);
        intent.putExtra("orderId", orderId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            mPrice = getIntent().getStringExtra("price");
            mProductName = getIntent().getStringExtra("productName");
            mStatus = getIntent().getStringExtra("status");
            mWay = getIntent().getStringExtra("way");
            mTime = getIntent().getStringExtra("time");
            mOrderId = getIntent().getStringExtra("orderId");


            id_v_pay_detail_price.setText(mPrice);
            id_v_pay_detail_productName.setText(mProductName);

            // Only the status strings "1" and "3" count as success. Any other value, e.g. "2",
            // gets the fail text and the fail colour.
            if (mStatus.equals("1") || mStatus.equals("3")) {//成功

                id_v_pay_detail_status.setText(R.string.v_video_pay_detail_success);
                id_v_pay_detail_status.setTextColor(getResources().getColor(R.color.v_global_black));
            } else {

                id_v_pay_detail_status.setText(R.string.v_video_pay_detail_fail);
                id_v_pay_detail_status.setTextColor(getResources().getColor(R.color.v_global_pay_fail));
            }


            id_v_pay_detail_way.setText(mWay);
            id_v_pay_detail_time.setText(mTime);
            id_v_pay_detail_order.setText(mOrderId);


        }

    }

    @Override
    protected void initView() {

        // The toolbar title view may be absent, so the title is set only when it exists.
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.v_pay_detail);
        }
    }

    @Override
    protected VPayDetailP createPresenter() {
        return new VPayDetailP(this);
    }


    @Override
    public int getLayout() {
        return R.layout.v_activity_pay_detail;
    }
}
