/*
 * Hosts the short-video player fragment and connects it to the presenter. Fragment callbacks such
 * as collect, unlock, status check, pay and gift each build a signed request and pass it to the
 * presenter. The request uses the stored login info, the device id and the current timestamp. The
 * presenter's success and fail callbacks update the cached video, point or pay state, push results
 * back into the fragment, or show a toast. Unlocking is a chain: onKeyVideo, then keyVideo, then
 * getNextVideo, then getNextVideoSuccess. Paying is also a chain: the item list is loaded, Google
 * Play Billing is queried for local prices, and the merged list is handed to the fragment.
 */
package com.gd.androidshortvideo.module.main.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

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
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.ad.VAD;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.user.GiftBean;
import com.gd.androidshortvideo.bean.user.GiftExchangeBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.bean.video.KeyVideoBean;
import com.gd.androidshortvideo.bean.video.NextVideoBean;
import com.gd.androidshortvideo.bean.video.VideoListBean;
import com.gd.androidshortvideo.module.main.mine.VMineA;
import com.gd.androidshortvideo.module.main.theater.VTheaterA;
import com.gd.androidshortvideo.module.pay.business_object.PayLocalInfo;
import com.gd.androidshortvideo.module.webview.VProtocolA;
import com.gd.androidshortvideo.pay.service.PayMainA;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.video.fragment.VShortVideoPlayF;

import java.util.ArrayList;
import java.util.List;

public class VHomeA extends BaseActivity<VHomeP> implements VHomeC.V, View.OnClickListener, VShortVideoPlayF.ShortVideoListener {

    private static final String TAG = "VHomeA";

    /**
     * Fixed request values set once in initData; every sign hash and presenter request below mixes
     * some of them in, so they must be set before any callback fires.
     */
    private String mComeFrom;
    private String mMachineId;
    private String mLanguage;
    private String mPlatform;
    private String mChannel;

    /**
     * Starts this activity from any context with a plain intent and no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, VHomeA.class));
    }

    @BindView(R.id.id_v_player_mine)
    public LinearLayout id_v_player_mine;
    @BindView(R.id.id_v_player_frame_theater)
    public LinearLayout id_v_player_frame_theater;

    private List<VideoListBean.DataBean.VideoInfoListBean> mList;
    private List<GiftBean.DataBean> giftList;

    /**
     * mPosition is written by onKeyVideo and read by getNextVideoSuccess to patch that entry;
     * historyPosition is the index of the last-watched episode found in a loaded list.
     */
    private int mPosition, historyPosition;
    /**
     * Written by onKeyVideo and reused by getNextVideo, so getNextVideo only sends meaningful
     * values after an onKeyVideo call.
     */
    private String videoId, filmName;

    private VShortVideoPlayF mPlayFragment;

    /**
     * Set by onCollect and mutated by recordResult, which relies on onCollect having run first for
     * the collect branch.
     */
    VideoListBean.DataBean mDataBean;

    /**
     * Set through isPay(boolean) and reported back through isIntentPay.
     */
    private boolean isPay = false;

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long firstTime = 0;

    private List<PayListBean.DataBean> payList;

    @Override
    protected void initData() {
        mComeFrom = "android";
        mMachineId = VApplication.sAndroidId;
        mLanguage = VUtils.getLanguage(VHomeA.this);
        mPlatform = "Google";
        mChannel = "android";

        // Built once here with purchaseUpdateListener; startConnection and queryInApp use this
        // same instance later.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build();

    }

    @Override
    protected void initView() {
        // All lists are created here; later callbacks clear and refill them rather than replacing
        // them, so they must never be null.
        mList = new ArrayList<>();
        giftList = new ArrayList<>();
        payList = new ArrayList<>();
        productIdList = new ArrayList<>();
        payLocalList = new ArrayList<>();

        mPlayFragment = new VShortVideoPlayF();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.id_v_player_frame_layout, mPlayFragment);
        transaction.commit();
        // historyPosition is still 0 here, because it is only assigned in the list success
        // callbacks.
        mPlayFragment.setShortVideoListener(historyPosition, 0, this);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_player_shortvideo;
    }

    @Override
    protected VHomeP createPresenter() {
        return new VHomeP(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.id_v_player_mine, R.id.id_v_player_frame_theater})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_v_player_mine:
                VMineA.launch(VHomeA.this);
                break;
            case R.id.id_v_player_frame_theater:
                VTheaterA.launch(VHomeA.this);
                break;
        }
    }

    @Override
    public void getVideoListSuccess(VideoListBean videoListBean) {
        // The film id is stored in the shared video info so that getNextVideo, onCollect and
        // getGiftSuccess can read it later.
        VUtils.newInstance().getVideoInfo(VHomeA.this).setFilmId(videoListBean.data.filmId + "");
        mList.clear();
        mList.addAll(videoListBean.data.videoInfoList);
        // The fragment receives both the episode list and the whole film data before the position
        // is set.
        mPlayFragment.onVideoLoaded(mList);
        mPlayFragment.onVideoLoad(videoListBean.data);

        // Reset to 0, then set to the index whose id matches the user's record; with no break the
        // last match wins. For example, record videoId 42 and ids [40, 41, 42] give 2. With no
        // record or no match it stays at 0.
        historyPosition = 0;
        if (videoListBean.data.mediaUserRecord != null) {
            for (int i = 0; i < videoListBean.data.videoInfoList.size(); i++) {
                if (videoListBean.data.mediaUserRecord.videoId == videoListBean.data.videoInfoList.get(i).id) {
                    historyPosition = i;
                }
            }
        }
        mPlayFragment.setPosition(historyPosition);
    }

    @Override
    public void getVideoListFail(String msg) {
        VToast.makeText(VHomeA.this, msg);
    }

    @Override
    public void getRecommendVideoSuccess(VideoListBean videoListBean) {
        // Same flow as getVideoListSuccess, applied to the recommendation result.
        VUtils.newInstance().getVideoInfo(VHomeA.this).setFilmId(videoListBean.data.filmId + "");
        mList.clear();
        mList.addAll(videoListBean.data.videoInfoList);
        mPlayFragment.onVideoLoaded(mList);
        mPlayFragment.onVideoLoad(videoListBean.data);

        // Resume index chosen as in getVideoListSuccess: 0 unless an id matches the user record.
        historyPosition = 0;
        if (videoListBean.data.mediaUserRecord != null) {
            for (int i = 0; i < videoListBean.data.videoInfoList.size(); i++) {
                if (videoListBean.data.mediaUserRecord.videoId == videoListBean.data.videoInfoList.get(i).id) {
                    historyPosition = i;
                }
            }
        }
        mPlayFragment.setPosition(historyPosition);
    }

    @Override
    public void getRecommendVideoFail(String msg) {
        VToast.makeText(VHomeA.this, msg);
    }

    @Override
    public void recordResult(String action, String operateResult, int resultCode, String msg, int progress, int sequence) {
        // Action "2" is the collect result; operateResult "1" means add and "2" means remove.
        // resultCode 10 updates mDataBean.collect and notifies the fragment, while 11 only shows
        // the message. Any other combination is ignored.
        if (action.equals("2")) {//Collect
            if (operateResult.equals("1") && resultCode == 10) {
                mDataBean.collect = 1;
                mPlayFragment.onRecordResult(1, mDataBean);
            } else if (operateResult.equals("1") && resultCode == 11) {
                VToast.makeText(VHomeA.this, msg);
            } else if (operateResult.equals("2") && resultCode == 10) {
                mDataBean.collect = 0;
                mPlayFragment.onRecordResult(0, mDataBean);
            } else if (operateResult.equals("2") && resultCode == 11) {
                VToast.makeText(VHomeA.this, msg);
            }
        } else if (action.equals("1")) {//Records
            // Action "1" is a watch record; on code 10 the returned progress and episode sequence
            // are saved locally.
            if (resultCode == 10) {
                VUtils.newInstance().getVideoInfo(VHomeA.this).setProgress(progress);
                VUtils.newInstance().getVideoInfo(VHomeA.this).setSequens(sequence);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Double-press-to-exit: a press more than 2000 ms after the last hint shows the hint and
        // restarts the window. For example, a hint at t=10000 followed by a press at 11500 exits
        // (1500 ≤ 2000), but a press at 12500 shows the hint again.
        if (System.currentTimeMillis() - firstTime > 2000) {
            Toast.makeText(this, R.string.v_again_up, Toast.LENGTH_SHORT).show();
            firstTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getNextVideoSuccess(NextVideoBean nextVideoBean) {
        // Patches the unlocked entry in place with its URL, par and playbackStatus 1. The whole
        // list is re-sent, then the fragment is told which position changed.
        mList.get(mPosition).videoUrl = nextVideoBean.data.videoUrl;
        mList.get(mPosition).par = nextVideoBean.data.par;
        mList.get(mPosition).playbackStatus = 1;
        mPlayFragment.onVideoLoaded(mList);
        mPlayFragment.onKeyVideoResult(mPosition);
    }

    @Override
    public void getNextVideoFail(String msg) {
        VToast.makeText(VHomeA.this, msg);
    }

    @Override
    public void keyVideoSuccess(KeyVideoBean keyVideoBean) {
        // After a paid unlock the server's current recharge and bind points overwrite the cached
        // ones, then the playable URL is fetched.
        VAD.adConsumeEvent(this);
        //单个视频解锁
        VUtils.newInstance().getPointsInfo(VHomeA.this).setRechargePoints(keyVideoBean.data.currentRechargePoint);
        VUtils.newInstance().getPointsInfo(VHomeA.this).setBindPoints(keyVideoBean.data.currentBindPoint);
        getNextVideo();
    }

    @Override
    public void keyVideoAlreadyUnlock(String msg) {
        // An already-unlocked video still needs its URL, so it takes the same path as a fresh
        // unlock.
        getNextVideo();
    }

    private void getNextVideo() {
        // The sign is the MD5 of videoId, openId, platform, comeFrom and timestamp plus a fixed
        // suffix, concatenated in that order. Changing the order or any part changes the hash.
        String timestamp = String.format("%d", DateUtil.getCurTimeLong());
        String openId = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(VHomeA.this).getFilmId();
        String sign = MD5Util.md5(videoId + openId + mPlatform + mComeFrom + timestamp + "SIGN_SALT_PLACEHOLDER");
        mPresenter.getNextVideo(VHomeA.this, openId, token, mComeFrom, mMachineId, timestamp, sign, mLanguage, mPlatform, videoId, filmName, "1", filmId);
    }

    @Override
    public void keyVideoFail(String msg) {
        VToast.makeText(VHomeA.this, msg);
    }

    @Override
    public void getPointSuccess(PointBean pointBean) {
        // Caches both point balances and the next-key status returned by the server.
        VUtils.newInstance().getPointsInfo(VHomeA.this).setRechargePoints(pointBean.data.rechargePoint);
        VUtils.newInstance().getPointsInfo(VHomeA.this).setBindPoints(pointBean.data.bindPoint);
        VUtils.newInstance().getPointsInfo(VHomeA.this).setKeyStatus(pointBean.data.nextStatus);
    }

    @Override
    public void getPointFail(String msg) {
        VToast.makeText(VHomeA.this, msg);
    }

    @Override
    public void updateStatusSuccess() {
        // After a status update the points are fetched again, so the cached balances and key
        // status reflect the change.
        String timestamp = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getToken();

        // This sign also includes token and machine id, unlike most other requests here.
        String sign = MD5Util.md5(openId + token + mPlatform + mComeFrom + mMachineId + timestamp + "SIGN_SALT_PLACEHOLDER");
        mPresenter.getPoint(VHomeA.this, mComeFrom, mMachineId, timestamp, sign, mLanguage, openId, token, mPlatform);
    }

    @Override
    public void updateStatusFail(String msg) {
        VToast.makeText(VHomeA.this, msg);
    }

    @Override
    public void getPayItemListSuccess(List<PayListBean.DataBean> list) {
        // A null list is treated as empty; either way the billing query below still runs.
        payList.clear();
        if (list != null) {
            payList.addAll(list);
        }
        // Order matters: productIdList must be filled before startConnection, because its OK
        // callback runs queryInApp, which reads productIdList.
        setProductIdList();
        startConnection();
    }

    @Override
    public void getPayItemListFail(String msg) {
        VToast.makeText(VHomeA.this, msg);
    }

    @Override
    public void getGiftSuccess(List<GiftBean.DataBean> data) {
        // Only the first gift is used below, so data must contain at least one entry.
        giftList.clear();
        giftList.addAll(data);

        String type = "" + giftList.get(0).type;
        String giftId = "" + giftList.get(0).id;
        String timestamp = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getToken();
        // The gift type and id lead the sign string, in the same order as the other parts.
        String sign = MD5Util.md5(type + giftId + openId + mPlatform + mComeFrom + timestamp + "SIGN_SALT_PLACEHOLDER");
        String filmId = VUtils.newInstance().getVideoInfo(VHomeA.this).getFilmId();
        mPresenter.getPack(VHomeA.this, filmId, giftId, "", mComeFrom, mMachineId, timestamp, type, sign, mLanguage, openId, token, mPlatform);
    }

    @Override
    public void getGiftFail(String msg) {
        VToast.makeText(VHomeA.this, msg);
    }

    @Override
    public void getPackSuccess(GiftExchangeBean giftExchangeBean) {
        // Shows the first gift's content with the pack count from the exchange response; giftList
        // still holds the list from getGiftSuccess.
        mPlayFragment.exchangeResult(giftList.get(0).content, giftExchangeBean.data.giftpackNum);
    }

    @Override
    public void getPackFail(String msg) {
        VToast.makeText(VHomeA.this, msg);
    }

    @Override
    public boolean isIntentPay() {
        return isPay;
    }

    @Override
    public void onCollect(VideoListBean.DataBean.VideoInfoListBean videoInfoListBean, VideoListBean.DataBean dataBean, int type, int collect, double ratio, int progressMS) {
        Log.d(TAG, "onCollect() called with: videoInfoListBean = [" + videoInfoListBean + "], dataBean = [" + dataBean + "], type = [" + type + "], collectStatus = [" + collect + "], ratio = [" + ratio + "]");

        // Kept so that recordResult can update its collect flag when the server answers.
        mDataBean = dataBean;

        String videoId = "" + videoInfoListBean.id;
        String videoName = videoInfoListBean.videoName;
        String filmName = dataBean.filmName;
        String videoUrl = videoInfoListBean.videoUrl;
        String sequence = "" + videoInfoListBean.sequens;
        String coverUrl = dataBean.coverUrl;

        String timestamp = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(VHomeA.this).getFilmId();

        // collect 0 sends operation "1" (collect) and anything else sends "2" (cancel). These
        // match the operateResult values that recordResult checks.
        String sign = MD5Util.md5(type + openId + mPlatform + mComeFrom + timestamp + "SIGN_SALT_PLACEHOLDER");
        if (collect == 0) {
            //收藏操作
            mPresenter.record(VHomeA.this, openId, token, mComeFrom, mMachineId, timestamp, sign, mLanguage, filmId, videoId, videoName, filmName, ratio, videoUrl, sequence, type + "", "1", mPlatform, coverUrl, progressMS);
        } else {
            //取消收藏
            mPresenter.record(VHomeA.this, openId, token, mComeFrom, mMachineId, timestamp, sign, mLanguage, filmId, videoId, videoName, filmName, ratio, videoUrl, sequence, type + "", "2", mPlatform, coverUrl, progressMS);
        }
    }

    @Override
    public void onKeyVideo(int position, VideoListBean.DataBean.VideoInfoListBean videoInfoListBean, VideoListBean.DataBean dataBean) {
        // Stores position, videoId and filmName for the getNextVideo call that follows a
        // successful or already-done unlock.
        mPosition = position;
        videoId = "" + videoInfoListBean.id;
        filmName = dataBean.filmName;
        String timestamp = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getToken();
        String sign = MD5Util.md5(videoId + openId + mPlatform + mComeFrom + timestamp + "SIGN_SALT_PLACEHOLDER");
        // The film id here comes from dataBean, while getNextVideo later reads the one stored in
        // the shared video info.
        mPresenter.keyVideo(VHomeA.this, openId, token, mComeFrom, mMachineId, timestamp, sign, mLanguage, mPlatform, videoId, filmName, String.format("%d", dataBean.filmId));
    }

    @Override
    public void setChecked(int status) {
        String timestamp = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getToken();
        String sign = MD5Util.md5(openId + mPlatform + mComeFrom + timestamp + "SIGN_SALT_PLACEHOLDER");
        // Only the status is sent; the other string arguments are passed empty.
        mPresenter.updateStatus(VHomeA.this, "", status + "", "", mComeFrom, mMachineId, timestamp, sign, mLanguage, openId, token, mPlatform, "");
    }

    @Override
    public void pay() {
        String timestamp = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getToken();
        // The pay item list request is signed with the channel first.
        String sign = MD5Util.md5(mChannel + openId + mPlatform + mComeFrom + timestamp + "SIGN_SALT_PLACEHOLDER");
        mPresenter.getPayItemList(VHomeA.this, mChannel, openId, token, mComeFrom, mMachineId, timestamp, sign, mLanguage, mPlatform);
    }

    @Override
    public void launchPay(int position) {
        // position indexes payList directly, so it must lie within the list last given to the
        // fragment.
        PayMainA.launch(VHomeA.this, payList.get(position));
    }

    private BillingClient billingClient;

    /**
     * On an OK setup the products are queried; any other code shows the billing debug message. A
     * disconnect does nothing.
     */
    private void startConnection() {
        Log.d(TAG, "startConnection() called");
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG, "onBillingSetupFinished() called with: billingResult = [" + billingResult + "]");
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryInApp();
                } else {
                    VToast.makeText(VHomeA.this, billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    //PayItem Id List
    private List<String> productIdList;

    //PayItem Local Info List
    private List<PayLocalInfo> payLocalList;

    /**
     * Queries in-app product details for a copy of productIdList; results arrive asynchronously in
     * the listener.
     */
    private void queryInApp() {

        Log.d(TAG, "queryInApp() called");
        List<String> skuList = new ArrayList<>();
        skuList.addAll(productIdList);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        Log.d(TAG, "queryInApp():billingResult,ResponseCode=" + billingResult.getResponseCode() + ",DebugMessage=" + billingResult.getDebugMessage());
                        // Process the result.
                        if (null != skuDetailsList) {
                            Log.d(TAG, "queryInApp():skuDetailsList=" + skuDetailsList.toString());
                            for (int i = 0; i < skuDetailsList.size(); i++) {
                                PayLocalInfo payLocalInfo = new PayLocalInfo();
                                // Micros are divided by 1,000,000 as a long and cast to int, so
                                // fractions are dropped. For example, 4,990,000 micros becomes
                                // "4".
                                String amount = String.valueOf((int) (skuDetailsList.get(i).getPriceAmountMicros() / 1000000));
                                payLocalInfo.setProductId(skuDetailsList.get(i).getSku());
                                payLocalInfo.setAmount(amount);
                                payLocalInfo.setCurrency(skuDetailsList.get(i).getPriceCurrencyCode());
                                // Entries are appended to payLocalList, which is kept across
                                // calls.
                                payLocalList.add(payLocalInfo);
                            }
                            setPayLocalInfoList(payLocalList);
                        }

                    }
                });
    }


    /**
     * Copies the local amount and currency onto each pay item whose channelProductId equals a
     * queried product id. priceAmountMicros receives the whole-unit amount string from queryInApp.
     */
    private void setPayLocalInfoList(List<PayLocalInfo> payLocalList) {
        for (int i = 0; i < payList.size(); i++) {
            for (int j = 0; j < payLocalList.size(); j++) {
                if (payList.get(i).channelProductId.equals(payLocalList.get(j).getProductId())) {
                    payList.get(i).priceAmountMicros = payLocalList.get(j).getAmount();
                    payList.get(i).priceCurrencyCode = payLocalList.get(j).getCurrency();
                }
            }
        }
        // Posted to the UI thread so that the fragment is updated on the main thread, whatever
        // thread delivers the billing callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPlayFragment.setPayList(payList);
            }
        });
    }

    private void setProductIdList() {
        // Appends each item's channelProductId in payList order.
        for (int i = 0; i < payList.size(); i++) {
            productIdList.add(payList.get(i).channelProductId);
        }
    }

    private final PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        }
    };

    @Override
    public void getGift() {
        String timestamp = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VHomeA.this).getToken();
        // Gift type "1" is used both in the sign and as the request's type argument.
        String sign = MD5Util.md5("1" + openId + mPlatform + mComeFrom + timestamp + "SIGN_SALT_PLACEHOLDER");
        mPresenter.getGift(VHomeA.this, "1", mComeFrom, mMachineId, timestamp, sign, mLanguage, openId, token, mPlatform);
    }

    @Override
    public void agreement() {
        // Opens the protocol page with the argument "2".
        VProtocolA.launch(VHomeA.this, "2");
    }

    @Override
    public void isPay(boolean isPay) {
        // Stored for isIntentPay to report back.
        this.isPay = isPay;
    }

    @Override
    public Context mContext() {
        return VHomeA.this;
    }
}
