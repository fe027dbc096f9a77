/*
 * Shows the gift-code exchange dialog as soon as the view is set up, and redeems the entered code
 * through VExchangeP. launch passes the code and a flag as extras. initData copies them into
 * mContent and mFlag, which initView hands to VExchangePointsDialog, so initData must run first.
 * When the dialog reports a code, onExchange signs it with the stored login data and calls
 * addPoints. Success shows the message, reports the gift-code ad event and finishes; failure only
 * shows the message. Dismissing the dialog also finishes the activity.
 */
package com.gd.androidshortvideo.module.exchange;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.ad.VAD;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.module.points.view.VExchangePointsDialog;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

public class VExchangeA extends BaseActivity<VExchangeP> implements VExchangeC.V {


    /**
     * Gift code shown in the dialog, taken from the "content" extra.
     */
    private String mContent = "";
    private String mFlag = "1";

    public static void launch(Context context, String code, String flag) {
        Intent intent = new Intent(context, VExchangeA.class);
        intent.putExtra("content", code);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            this.mContent = getIntent().getStringExtra("content");
            // getStringExtra returns null for a missing extra, which replaces the defaults above.
            this.mFlag = getIntent().getStringExtra("flag");
        }
    }

    @Override
    protected void initView() {
        showExchangeDialog();
    }

    private void showExchangeDialog() {
        VExchangePointsDialog dialog = new VExchangePointsDialog(VExchangeA.this, mFlag, mContent, new VExchangePointsDialog.VExchangePointsDialogListener() {
            @Override
            public void onExchange(String giftPackNum) {
                String machineId = VApplication.sAndroidId;
                String timestamp = DateUtil.getCurTimeLong() + "";
                String language = VUtils.getLanguage(VExchangeA.this);
                String openId = VUtils.newInstance().getLoginInfoSP(VExchangeA.this).getOpenId();
                String token = VUtils.newInstance().getLoginInfoSP(VExchangeA.this).getToken();

                // Uses the same signing scheme as the deep-link request, with the gift code in
                // place of the film id: code, openId, "Googleandroid", timestamp and a fixed
                // suffix, hashed by MD5Util.md5.
                String signature = MD5Util.md5(giftPackNum + openId + "Googleandroid" + timestamp + "SIGN_SECRET_PLACEHOLDER");

                // comeFrom "android" and platform "Google" must match the "Googleandroid" part of
                // the signed string.
                mPresenter.addPoints(VExchangeA.this, openId, token, "android", machineId, timestamp,
                        signature, language, giftPackNum, "Google");
            }
        });
        dialog.show();
        // The listener is attached after show(). Any later dismissal of the dialog finishes this
        // activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                VExchangeA.this.finish();
            }
        });
    }

    @Override
    protected VExchangeP createPresenter() {
        return new VExchangeP(this);
    }

    @Override
    public void addPointsSuccess(String message) {
        VToast.makeText(VExchangeA.this, message);

        // 上报广告事件
        VAD.adGiftCodeUserEvent(VExchangeA.this);

        finish();
    }

    @Override
    public void addPointsFail(String message) {
        // Unlike success, a failure leaves the activity open.
        VToast.makeText(VExchangeA.this, message);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_exchange_dialog;
    }

    @Override
    public Context mContext() {
        return VExchangeA.this;
    }
}
