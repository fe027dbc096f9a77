/*
 * Hosts the short-video player fragment for one film and carries out each server request the
 * fragment asks for: unlocking episodes, saving favourites and progress, refreshing points,
 * loading recharge items and exchanging gifts. Fragment callbacks such as onKeyVideo, onCollect,
 * setChecked, pay and getGift build a timestamped, MD5-signed request and hand it to the
 * presenter. Results come back through the Success and Fail methods, which update stored user data
 * or push data into the fragment. Several chains span more than one round trip and share fields:
 * onKeyVideo stores mPosition and videoId, keyVideoSuccess reads them to request the episode, and
 * getNextVideoSuccess patches that list entry. Recharge items are matched against store prices
 * from the billing library before they reach the fragment.
 */
package com.gd.androidshortvideo.module.theater;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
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

/**
 * Acts as both the presenter's view and the player's listener, so fragment events and request
 * results meet in one object and share its fields.
 */
public class TheaterVideoA
        extends BaseActivity<TheaterVideoP>
        implements TheaterVideoC.V,
        VShortVideoPlayF.ShortVideoListener {

    private final static String TAG = "TheaterVideoA";

    // Appended to the request parameters before MD5 signing
    private final static String SIGN_SALT = "YOUR_SIGN_SALT";

    /**
     * Built in initData with the purchases listener; it is connected only after the recharge list
     * arrives, through startConnection.
     */
    private BillingClient billingClient;
    private VShortVideoPlayF mPlayFragment;
    /**
     * Episode list shared with the fragment; getNextVideoSuccess edits the entry at mPosition in
     * place and re-sends the whole list.
     */
    private List<VideoListBean.DataBean.VideoInfoListBean> mList;
    /**
     * Store product ids taken from payList; setProductIdList appends to it and nothing here clears
     * it.
     */
    private List<String> productIdList;
    /**
     * Store prices from querySkuDetailsAsync, one entry per returned product, added to on each
     * query.
     */
    private List<PayLocalInfo> payLocalList;
    private List<GiftBean.DataBean> giftList;
    private List<PayListBean.DataBean> payList;
    /**
     * videoId and filmName are set by onKeyVideo and read by the unlock callbacks; mComeFrom,
     * mChannel and mPlatform are fixed strings set in initData.
     */
    private String mMachineId, mLanguage, mPlatform, mChannel, mFilmId, filmName,
            videoId, mComeFrom;
    /**
     * Index into mList of the current episode, set from the saved record on list load and by
     * onKeyVideo; it is 0 until then.
     */
    private int mPosition;
    /**
     * Film data passed in by onCollect; recordResult changes its collect flag, so favourite
     * results depend on onCollect having run first.
     */
    VideoListBean.DataBean mDataBean;
    /**
     * Set by the fragment through isPay(boolean) and read back through isIntentPay().
     */
    private boolean isPay = false;

    /**
     * Opens the screen for one film; the id travels as the "filmId" extra that initData reads.
     */
    public static void launch(Context context, String filmId) {
        Intent intent = new Intent(context, TheaterVideoA.class);
        intent.putExtra("filmId", filmId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mComeFrom = "android";
        mMachineId = VApplication.sAndroidId;
        mLanguage = VUtils.getLanguage(this);
        mChannel = "android";
        mPlatform = "Google";
        if (getIntent() != null) {
            mFilmId = getIntent().getStringExtra("filmId");
        }
        // The billing builder needs a purchases-updated listener, and enablePendingPurchases lets
        // the client accept purchases that complete later.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseUpdateListener).enablePendingPurchases().build();
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        giftList = new ArrayList<>();
        payList = new ArrayList<>();
        productIdList = new ArrayList<>();
        payLocalList = new ArrayList<>();
        mPlayFragment = new VShortVideoPlayF();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.id_v_player_frame_layout, mPlayFragment);
        transaction.commit();
        // mPosition is still its default 0 here; the real position reaches the fragment later
        // through setPosition in getVideoListSuccess.
        mPlayFragment.setShortVideoListener(mPosition, 1, this);
    }


    /**
     * Only a successful setup goes on to query store prices; any other response shows the
     * library's debug message as a toast.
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
                    VToast.makeText(TheaterVideoA.this, billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }


    /**
     * Asks the store for in-app product details for every id in productIdList, copied into a new
     * list for the request.
     */
    private void queryInApp() {
        Log.d(TAG, "queryInApp() called");
        List<String> skuList = new ArrayList<>();
        skuList.addAll(productIdList);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, list) -> {
            Log.d(TAG, "queryInApp():billingResult" + ",ResponseCode=" + billingResult.getResponseCode() + ",DebugMessage=" + billingResult.getDebugMessage());
            // With a null list nothing is mapped, and the pay list is not forwarded to the
            // fragment from here.
            if (list != null) {
                Log.d(TAG, "queryInApp():skuDetailsList=" + list.toString());
                for (int i = 0; i < list.size(); i++) {
                    // For each product, store its id, its currency code and the amount in whole
                    // units after integer division, so 4990000 micros becomes "4".
                    PayLocalInfo payLocalInfo = new PayLocalInfo();
                    // Price is reported in micro-units
                    String amount = String.valueOf(list.get(i).getPriceAmountMicros() / 1000000);
                    payLocalInfo.setProductId(list.get(i).getSku());
                    payLocalInfo.setAmount(amount);
                    payLocalInfo.setCurrency(list.get(i).getPriceCurrencyCode());
                    payLocalList.add(payLocalInfo);
                }
                setPayLocalInfoList(payLocalList);
            }
        });
    }


    /**
     * Copies the store amount and currency onto each pay item whose channelProductId equals a
     * store product id; items with no match keep their server values. The value written into
     * priceAmountMicros is the whole-unit string from queryInApp.
     */
    private void setPayLocalInfoList(List<PayLocalInfo> mlist) {

        for (int i = 0; i < payList.size(); i++) {
            for (int j = 0; j < mlist.size(); j++) {

                if (payList.get(i).channelProductId.equals(mlist.get(j).getProductId())) {

                    payList.get(i).priceAmountMicros = mlist.get(j).getAmount();
                    payList.get(i).priceCurrencyCode = mlist.get(j).getCurrency();
                }

            }
        }
        // Posts the fragment update to the UI thread, whichever thread ran the billing callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPlayFragment.setPayList(payList);
            }
        });
    }


    /**
     * Must run before startConnection, because that call leads to queryInApp reading this list for
     * the store query.
     */
    private void setProductIdList() {
        for (int i = 0; i < payList.size(); i++) {
            productIdList.add(payList.get(i).channelProductId);
        }
    }

    /**
     * Passed to the billing builder in initData; the purchase screen itself is opened through
     * PayMainA in launchPay.
     */
    private final PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        }
    };

    @Override
    public int getLayout() {
        return R.layout.v_activity_filmid_video;
    }

    @Override
    public Context mContext() {
        return this;
    }

    @Override
    protected TheaterVideoP createPresenter() {
        return new TheaterVideoP(this);
    }

    /**
     * Stores the film id for later signed requests, hands the episodes to the fragment, then moves
     * to the episode from the user's saved record. The scan keeps the last matching index; with no
     * record or no match, mPosition keeps its previous value.
     */
    @Override
    public void getVideoListSuccess(VideoListBean entity) {
        VUtils.newInstance().getVideoInfo(this).setFilmId(entity.data.filmId + "");
        mList.clear();
        mList.addAll(entity.data.videoInfoList);
        mPlayFragment.onVideoLoaded(mList);
        mPlayFragment.onVideoLoad(entity.data);
        if (entity.data.mediaUserRecord != null) {
            for (int i = 0; i < entity.data.videoInfoList.size(); i++) {
                if (entity.data.mediaUserRecord.videoId == entity.data.videoInfoList.get(i).id) {
                    mPosition = i;
                }
            }
        }
        mPlayFragment.setPosition(mPosition);
    }

    @Override
    public void getVideoListFail(String message) {
        VToast.makeText(this, message);
    }

    /**
     * type "2" is a favourite result: collectType "1" with status 10 marks the film collected, "2"
     * with status 10 clears it, and status 11 shows the message. type "1" with status 10 stores
     * the playback time and the episode sequence. Other combinations are ignored.
     */
    @Override
    public void recordResult(String type, String collectType, int status, String msg, int time, int sequens) {
        if (type.equals("2")) {
            if (collectType.equals("1") && status == 10) {
                mDataBean.collect = 1;
                mPlayFragment.onRecordResult(1, mDataBean);
            } else if (collectType.equals("1") && status == 11) {
                VToast.makeText(this, msg);
            } else if (collectType.equals("2") && status == 10) {
                mDataBean.collect = 0;
                mPlayFragment.onRecordResult(0, mDataBean);
            } else if (collectType.equals("2") && status == 11) {
                VToast.makeText(this, msg);
            }
        } else if (type.equals("1")) {
            if (status == 10) {
                VUtils.newInstance().getVideoInfo(this).setProgress(time);
                VUtils.newInstance().getVideoInfo(this).setSequens(sequens);
            }
        }
    }

    /**
     * Writes the unlocked episode's videoUrl and par into the entry at mPosition, sets
     * playbackStatus to 1, re-sends the list and tells the fragment which index changed. mPosition
     * must still be the value onKeyVideo set.
     */
    @Override
    public void getNextVideoSuccess(NextVideoBean entity) {
        mList.get(mPosition).videoUrl = entity.data.videoUrl;
        mList.get(mPosition).par = entity.data.par;
        mList.get(mPosition).playbackStatus = 1;
        mPlayFragment.onVideoLoaded(mList);
        mPlayFragment.onKeyVideoResult(mPosition);
    }


    @Override
    public void getNextVideoFail(String message) {
        VToast.makeText(this, message);
    }


    /**
     * After the unlock succeeds, stores the returned point balances and calls VAD.adConsumeEvent.
     * It then requests the episode content, signing videoId, uuid, platform, source and timestamp
     * with the salt.
     */
    @Override
    public void keyVideoSuccess(KeyVideoBean entity) {
        VAD.adConsumeEvent(this);
        VUtils.newInstance().getPointsInfo(this).setRechargePoints(entity.data.currentRechargePoint);
        VUtils.newInstance().getPointsInfo(this).setBindPoints(entity.data.currentBindPoint);

        String timestamp = DateUtil.getCurTimeLong() + "";
        String uuid = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(TheaterVideoA.this).getFilmId();
        String secret = MD5Util.md5(videoId + uuid + mPlatform + mComeFrom + timestamp + SIGN_SALT);
        mPresenter.getNextVideo(this, uuid, token, mComeFrom, mMachineId, timestamp, secret, mLanguage, mPlatform, videoId, filmName, "1", filmId);
    }

    /**
     * The episode was already unlocked, so the point update is skipped and the same signed episode
     * request as in keyVideoSuccess is sent.
     */
    @Override
    public void keyVideoAlreadyUnlock(String entity) {

        String timestamp = DateUtil.getCurTimeLong() + "";
        String uuid = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(TheaterVideoA.this).getFilmId();
        String secret = MD5Util.md5(videoId + uuid + mPlatform + mComeFrom + timestamp + SIGN_SALT);
        mPresenter.getNextVideo(this, uuid, token, mComeFrom, mMachineId, timestamp, secret, mLanguage, mPlatform, videoId, filmName, "1", filmId);
    }

    @Override
    public void keyVideoFail(String message) {
        VToast.makeText(this, message);

    }

    /**
     * Refreshes the stored recharge points, bind points and key status; reached through the
     * getPoint call in updateStatusSuccess.
     */
    @Override
    public void getPointSuccess(PointBean entity) {
        VUtils.newInstance().getPointsInfo(this).setRechargePoints(entity.data.rechargePoint);
        VUtils.newInstance().getPointsInfo(this).setBindPoints(entity.data.bindPoint);
        VUtils.newInstance().getPointsInfo(this).setKeyStatus(entity.data.nextStatus);
    }

    @Override
    public void getPointFail(String message) {
        VToast.makeText(this, message);
    }


    /**
     * After the status update is accepted, fetches the points again so the stored balance and key
     * status match the server.
     */
    @Override
    public void updateStatusSuccess() {
        String timestamp = DateUtil.getCurTimeLong() + "";
        String uuid = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getToken();
        String secret = MD5Util.md5(uuid + token + mPlatform + mComeFrom + mMachineId + timestamp + SIGN_SALT);
        mPresenter.getPoint(this, mComeFrom, mMachineId, timestamp, secret, mLanguage, uuid, token, mPlatform);
    }

    @Override
    public void updateStatusFail(String message) {
        VToast.makeText(this, message);
    }

    /**
     * Starts the recharge chain: replace payList, gather its product ids, then connect to billing.
     * Prices reach the fragment only after the store query returns.
     */
    @Override
    public void getPayItemListSuccess(List<PayListBean.DataBean> mlist) {
        payList.clear();
        payList.addAll(mlist);
        setProductIdList();
        startConnection();
    }

    @Override
    public void getPayItemListFail(String message) {
        VToast.makeText(this, message);
    }

    /**
     * Only the first gift in the returned list is exchanged; its type and id are signed with the
     * user id and timestamp and sent to getPack.
     */
    @Override
    public void getGiftSuccess(List<GiftBean.DataBean> mlist) {
        giftList.clear();
        giftList.addAll(mlist);
        String giftType = giftList.get(0).type + "";
        String giftId = giftList.get(0).id + "";
        String timestamp = DateUtil.getCurTimeLong() + "";
        String uuid = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(TheaterVideoA.this).getFilmId();
        String secret = MD5Util.md5(giftType + giftId + uuid + mPlatform + mComeFrom + timestamp + SIGN_SALT);
        mPresenter.getPack(this, filmId, giftId, "", mComeFrom, mMachineId, timestamp, giftType, secret, mLanguage, uuid, token, mPlatform);
    }

    @Override
    public void getGiftFail(String message) {
        VToast.makeText(this, message);
    }

    /**
     * Shows the exchange using the first gift's content, which giftList still holds from
     * getGiftSuccess.
     */
    @Override
    public void getPackSuccess(GiftExchangeBean entity) {
        mPlayFragment.exchangeResult(giftList.get(0).content, entity.data.giftpackNum);
    }

    @Override
    public void getPackFail(String message) {
        VToast.makeText(this, message);
    }

    @Override
    public boolean isIntentPay() {
        return isPay;
    }

    /**
     * Returns the id from the launching intent, not the one stored from the video list.
     */
    @Override
    public String getFilmId() {
        return mFilmId;
    }

    /**
     * Builds a record request for the given episode. isCollect 0 sends action "1" and any other
     * value sends "2", matching the collectType branches in recordResult. The local videoId and
     * filmName shadow the fields, so the unlock state stays untouched. The secret begins with
     * playType, so playType 2 signs "2" followed by uuid, platform, source, timestamp and salt.
     */
    @Override
    public void onCollect(VideoListBean.DataBean.VideoInfoListBean bean, VideoListBean.DataBean mDataBean, int playType, int isCollect, double ratio, int continueTime) {
        this.mDataBean = mDataBean;
        String videoId = bean.id + "";
        String videoName = bean.videoName;
        String filmName = mDataBean.filmName;
        String videoUrl = bean.videoUrl;
        String sequences = bean.sequens + "";
        String coverUrl = mDataBean.coverUrl;
        String timestamp = DateUtil.getCurTimeLong() + "";
        String uuid = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(TheaterVideoA.this).getFilmId();
        String secret = MD5Util.md5(playType + uuid + mPlatform + mComeFrom + timestamp + SIGN_SALT);
        if (isCollect == 0) {
            mPresenter.record(this, uuid, token, mComeFrom, mMachineId, timestamp, secret, mLanguage, filmId, videoId, videoName, filmName, ratio, videoUrl, sequences, playType + "", "1", mPlatform, coverUrl, continueTime);
        } else {
            mPresenter.record(this, uuid, token, mComeFrom, mMachineId, timestamp, secret, mLanguage, filmId, videoId, videoName, filmName, ratio, videoUrl, sequences, playType + "", "2", mPlatform, coverUrl, continueTime);
        }
    }

    /**
     * Stores the position, episode id and film name in fields before sending the request, because
     * keyVideoSuccess, keyVideoAlreadyUnlock and getNextVideoSuccess read them later. The %d
     * format needs filmId to be an integer type.
     */
    @Override
    public void onKeyVideo(int position, VideoListBean.DataBean.VideoInfoListBean bean, VideoListBean.DataBean filmName) {
        this.mPosition = position;
        videoId = bean.id + "";
        this.filmName = filmName.filmName;
        String timestamp = DateUtil.getCurTimeLong() + "";
        String uuid = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getToken();
        String secret = MD5Util.md5(videoId + uuid + mPlatform + mComeFrom + timestamp + SIGN_SALT);
        mPresenter.keyVideo(this, uuid, token, mComeFrom, mMachineId, timestamp, secret, mLanguage, mPlatform, videoId, this.filmName, String.format("%d", filmName.filmId));
    }

    /**
     * Sends the checked state as the second updateStatus value and leaves the other optional
     * values empty; success leads to updateStatusSuccess and a points refresh.
     */
    @Override
    public void setChecked(int isChecked) {
        String timestamp = DateUtil.getCurTimeLong() + "";
        String uuid = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getToken();
        String secret = MD5Util.md5(uuid + mPlatform + mComeFrom + timestamp + SIGN_SALT);
        mPresenter.updateStatus(this, "", isChecked + "", "", mComeFrom, mMachineId, timestamp, secret, mLanguage, uuid, token, mPlatform, "");
    }

    /**
     * Requests the recharge items for the fixed channel, whose value also starts the signed
     * string.
     */
    @Override
    public void pay() {
        String timestamp = DateUtil.getCurTimeLong() + "";
        String uuid = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getToken();
        String secret = MD5Util.md5(mChannel + uuid + mPlatform + mComeFrom + timestamp + SIGN_SALT);
        mPresenter.getPayItemList(this, mChannel, uuid, token, mComeFrom, mMachineId, timestamp, secret, mLanguage, mPlatform);
    }

    /**
     * The argument is used as an index into payList, not as a store product id.
     */
    @Override
    public void launchPay(int productId) {
        PayMainA.launch(this, payList.get(productId));
    }


    /**
     * Asks for gifts of type "1"; getGiftSuccess then exchanges the first gift returned.
     */
    @Override
    public void getGift() {
        String giftType = "1";
        String timestamp = DateUtil.getCurTimeLong() + "";
        String uuid = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(TheaterVideoA.this).getToken();
        String secret = MD5Util.md5(giftType + uuid + mPlatform + mComeFrom + timestamp + SIGN_SALT);
        mPresenter.getGift(this, giftType, mComeFrom, mMachineId, timestamp, secret, mLanguage, uuid, token, mPlatform);
    }

    @Override
    public void agreement() {
        // Opens the protocol page with the argument "2".
        VProtocolA.launch(this, "2");
    }

    @Override
    public void isPay(boolean isPay) {
        this.isPay = isPay;
    }
}
