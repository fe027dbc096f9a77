/*
 * Shows the in-app purchase screen for recharge packages: the presenter loads the package list
 * from the server, and the screen then asks Google Play Billing for local prices.
 * `getPayItemListSuccess` fills `mList` and `productIdList`, then calls `startConnection`, which
 * on successful setup calls `queryInApp`. `queryInApp` turns the returned `SkuDetails` into
 * `PayLocalInfo` rows, and `setPayLocalInfoList` merges them into `mList` by product id. `mList`,
 * `dataBean` and the adapter are shared by those steps and the click handler. `dataBean`, the
 * package currently chosen, is set either by tapping a grid item or by the price merge, and is
 * what the pay button hands to `PayMainA`.
 */
package com.gd.androidshortvideo.module.pay;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.module.pay.adapter.VPayAdapter;
import com.gd.androidshortvideo.module.pay.business_object.PayLocalInfo;
import com.gd.androidshortvideo.module.pay.record.VPayRecordA;
import com.gd.androidshortvideo.module.webview.VProtocolA;
import com.gd.androidshortvideo.pay.service.PayMainA;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.VToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付
 */

public class VPayActivityA extends BaseActivity<VPayActivityP> implements VPayActivityC.V, View.OnClickListener {
    private static final String TAG = "VPayActivityA";

    /**
     * Starts this screen from any `Context` with a plain explicit intent and no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, VPayActivityA.class);
        context.startActivity(intent);
    }

    /**
     * Holds the server's package list; the adapter is built on this same list object, so it is
     * refilled in place and never replaced.
     */
    private List<PayListBean.DataBean> mList;

    @BindView(R.id.id_v_pay_recycler)
    public RecyclerView id_v_pay_recycler;
    @BindView(R.id.id_v_pay_back)
    public ImageView id_v_pay_back;
    @BindView(R.id.id_v_pay_record)
    public TextView id_v_pay_record;
    @BindView(R.id.id_v_pay_point)
    public TextView id_v_pay_point;
    @BindView(R.id.id_v_now_pay)
    public Button id_v_now_pay;
    @BindView(R.id.id_v_pay_check)
    public CheckBox id_v_pay_check;
    @BindView(R.id.id_pay_point_agreement)
    public TextView id_pay_point_agreement;

    /**
     * Built once in `initView` over `mList`; its `onPay` callback is what updates `dataBean` and
     * the button label.
     */
    private VPayAdapter mAdapter;

    /**
     * The package the pay button will buy; it stays null until a grid tap or the price merge sets
     * it.
     */
    private PayListBean.DataBean dataBean;

    @Override
    protected void initData() {
        // All three lists are created here, before any server or billing callback can add to them,
        // and `initView` relies on `mList` already existing.
        mList = new ArrayList<>();
        productIdList = new ArrayList<>();
        payLocalList = new ArrayList<>();
        //初始化
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.v_pay_title);
        }
        mAdapter = new VPayAdapter(mList, new VPayAdapter.VPayListener() {
            @Override
            public void onPay(int position) {
                dataBean = mList.get(position);
                // The label joins the localized prefix, the currency code and the amount. After
                // the price merge the amount is the whole-unit string, for example "Pay now USD
                // 4".
                id_v_now_pay.setText(getString(R.string.v_pay_now_pay) + dataBean.priceCurrencyCode + " " + dataBean.priceAmountMicros);
            }
        });
        // Two-column grid of packages.
        id_v_pay_recycler.setLayoutManager(new GridLayoutManager(this, 2));
        id_v_pay_recycler.setAdapter(mAdapter);

        // Marks the first cell as selected in the adapter; `dataBean` is not set by this line.
        mAdapter.setSelectedItem(0);


    }

    /**
     * Connected in `startConnection` and used by `queryInApp`; `productIdList` must be filled
     * before that query runs.
     */
    private BillingClient billingClient;
    private List<String> productIdList;

    /**
     * Collects one `PayLocalInfo` per SKU returned by billing; it is not cleared here, so later
     * queries append to it.
     */
    private List<PayLocalInfo> payLocalList;

    /**
     * Runs only after the package list arrives, because `queryInApp` reads `productIdList`, which
     * that list supplies.
     */
    private void startConnection() {
        Log.d(TAG, "startConnection() called");
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG, "onBillingSetupFinished() called with: billingResult = [" + billingResult + "]");
                // SKU details are queried only when setup reports OK; any other code shows the
                // billing debug message as a toast and stops the flow, leaving prices as the
                // server sent them.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryInApp();
                } else {
                    //初始化失败
                    VToast.makeText(VPayActivityA.this, billingResult.getDebugMessage());
                }
            }
        });
    }

    //查询app内购
    private void queryInApp() {
        Log.d(TAG, "queryInApp() called");
        List<String> skuList = new ArrayList<>();
        // Copies the ids so the request gets its own list, separate from `productIdList`.
        skuList.addAll(productIdList);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // Asks only for one-time in-app products, not subscriptions.
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                Log.d(TAG, "queryInApp():billingResult,ResponseCode=" + billingResult.getResponseCode()+",DebugMessage="
                        +billingResult.getDebugMessage());

                // A null details list skips the merge entirely, so the button label and `dataBean`
                // stay unset.
                if (skuDetailsList != null) {
                    Log.d(TAG, "queryInApp():skuDetailsList=" + skuDetailsList.toString());

                    for (int i = 0; i < skuDetailsList.size(); i++) {
                        PayLocalInfo payLocalInfo = new PayLocalInfo();
                        // Converts micros to whole units with integer division, which drops the
                        // fraction: 4,990,000 micros becomes "4".
                        String amount = String.valueOf(skuDetailsList.get(i).getPriceAmountMicros() / (1000 * 1000));
                        payLocalInfo.setProductId(skuDetailsList.get(i).getSku());
                        payLocalInfo.setAmount(amount);
                        payLocalInfo.setCurrency(skuDetailsList.get(i).getPriceCurrencyCode());

                        payLocalList.add(payLocalInfo);
                    }

                    // Merges after every SKU has been converted, so each package is matched
                    // against the full list.
                    setPayLocalInfoList(payLocalList);

                }

            }
        });
    }

    /**
     * Matches `mList` to billing prices with a nested loop over both lists, comparing each
     * package's `channelProductId` to each SKU id. On a match it overwrites the package's amount
     * and currency; packages without a match keep their server values.
     */
    private void setPayLocalInfoList(List<PayLocalInfo> payLocalInfoList) {

        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < payLocalInfoList.size(); j++) {
                if (mList.get(i).channelProductId.equals(payLocalInfoList.get(j).getProductId())) {
                    mList.get(i).priceAmountMicros = payLocalInfoList.get(j).getAmount();
                    mList.get(i).priceCurrencyCode = payLocalInfoList.get(j).getCurrency();
                }
            }
        }

        // Expects `mList` to hold at least one package, since `get(0)` on an empty list throws;
        // the first package becomes the default choice.
        id_v_now_pay.setText(getString(R.string.v_pay_now_pay) + mList.get(0).priceCurrencyCode + " " + mList.get(0).priceAmountMicros);

        dataBean = mList.get(0);

        // The adapter refresh is posted to the main thread because this runs from the billing
        // response callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Appends one Play product id per package, in list order; the list is not cleared first.
     */
    private void setProductIdList() {
        for (int i = 0; i < mList.size(); i++) {
            productIdList.add(mList.get(i).channelProductId);
        }
    }

    //支付结果回调
    private final PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        }
    };

    @Override
    protected VPayActivityP createPresenter() {
        return new VPayActivityP(this);
    }

    @OnClick({R.id.id_v_pay_back, R.id.id_pay_point_agreement, R.id.id_v_pay_record,R.id.id_v_now_pay})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.id_pay_point_agreement:
                VProtocolA.launch(this, "2");
                break;
            case R.id.id_v_now_pay:
                // Returns early when `ClickUtils.isClickAllowed()` is false, so fast repeated taps
                // do not open payment twice.
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }

                // The agreement box must be ticked; otherwise a toast appears and nothing
                // launches.
                if (!id_v_pay_check.isChecked()) {
                    Toast.makeText(VPayActivityA.this, R.string.v_pwd_login_checkbox, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Passes whatever `dataBean` holds now, which is null if neither a tap nor the
                // price merge has set it.
                PayMainA.launch(this, dataBean);
                break;
            case R.id.id_v_pay_back:
                finish();
                break;
            case R.id.id_v_pay_record:
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                VPayRecordA.launch(VPayActivityA.this);
                break;
        }
    }

    @Override
    public void getPayItemListSuccess(List<PayListBean.DataBean> list) {
        mList.clear();
        mList.addAll(list);
        setProductIdList();
        startConnection();
    }

    @Override
    public void getPayItemListFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public void getPointSuccess(PointBean point) {
        // Shows the recharge point balance, turned into text by concatenating an empty string.
        id_v_pay_point.setText(point.data.rechargePoint + "");
    }

    @Override
    public void getPointFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_pay;
    }

    @Override
    public Context mContext() {
        return this;
    }
}
