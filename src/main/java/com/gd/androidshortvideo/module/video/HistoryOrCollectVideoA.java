/*
 * Hosts a short-video player fragment for one film and turns the fragment's actions into presenter
 * requests, then feeds each result back into the fragment. Every request stamps a serial number
 * from the current time, reads the open id and token from login storage, and signs an MD5 of
 * selected fields joined with no separator and ending in SIGN_KEY. Paying runs as a chain: pay()
 * loads pay items, their product ids go to the billing client, and the store prices found are
 * merged back into those items before the fragment receives them. Unlocking also chains:
 * onKeyVideo saves the episode, the unlock callbacks request its playable data, and
 * getNextVideoSuccess patches that episode in the list.
 */
package com.gd.androidshortvideo.module.video;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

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
 * Serves both as the presenter's view callbacks and as the listener the player fragment calls for
 * collect, unlock, pay and gift actions.
 */
public class HistoryOrCollectVideoA extends BaseActivity<HistoryOrCollectVideoP> implements HistoryOrCollectVideoC.V, VShortVideoPlayF.ShortVideoListener {
    private static final String TAG = "HistoryOrCollectVideoA";
    // Salt appended to every request signature
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    /**
     * Built in initData. It is connected only after pay items arrive, so product details are never
     * queried before payList has been filled.
     */
    private BillingClient billingClient;
    private VShortVideoPlayF mPlayFragment;
    /**
     * Product ids taken from payList and sent as the SKU query. setProductIdList appends to it and
     * nothing in this class clears it.
     */
    private List<String> productIdList;
    /**
     * Episodes of the current film as given to the fragment. mPosition indexes into it.
     */
    private List<VideoListBean.DataBean.VideoInfoListBean> mList;
    private List<GiftBean.DataBean> giftList;
    private List<PayListBean.DataBean> payList;
    /**
     * Store prices from each product-details response, appended per response and then matched
     * against payList by product id.
     */
    private List<PayLocalInfo> payLocalList;

    /**
     * These identity fields are fixed in initData and passed with every request; several of them
     * are also part of the signatures.
     */
    private String mMachineId;
    private String mLanguage;
    private String mChannel;
    private String mPlatform;
    private String mComeFrom;
    private String mFilmId;
    /**
     * Index of the current episode. It is set from the server's user record in getVideoListSuccess
     * and by onKeyVideo, and read by getNextVideoSuccess.
     */
    private int mPosition;
    /**
     * videoId and filmName are saved by onKeyVideo so the later next-video request in either
     * unlock callback can reuse them.
     */
    private String videoId;
    private String filmName;

    /**
     * Film data from the latest onCollect. recordResult changes its collect flag, so a collect
     * result relies on onCollect having run first.
     */
    VideoListBean.DataBean mDataBean;
    /**
     * Written by the fragment through isPay(boolean) and read back through isIntentPay().
     */
    private boolean isPay = false;

    /**
     * Passes the film id under the "filmId" extra, which initData reads.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, HistoryOrCollectVideoA.class);
        intent.putExtra("filmId", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // With no intent, mFilmId stays null and getFilmId returns null.
        if (getIntent() != null)
            mFilmId = getIntent().getStringExtra("filmId");

        mComeFrom = "android";
        mMachineId = VApplication.sAndroidId;
        mLanguage = VUtils.getLanguage(this);
        mChannel = "android";
        mPlatform = "Google";
        // The purchase listener is a field initializer, so it already exists when this builder
        // reads it.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseUpdateListener).enablePendingPurchases().build();

    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        giftList = new ArrayList<>();
        payList = new ArrayList<>();
        productIdList = new ArrayList<>();
        payLocalList = new ArrayList<>();
        // The fragment replaces the player frame's content, and the activity then registers itself
        // as the fragment's listener with the current mPosition.
        mPlayFragment = new VShortVideoPlayF();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.id_v_player_frame_layout, mPlayFragment);
        transaction.commit();
        mPlayFragment.setShortVideoListener(mPosition, 1, this);
    }

    /**
     * A response of OK moves on to the product query. Any other response shows the billing debug
     * message as a toast.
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
                    VToast.makeText(HistoryOrCollectVideoA.this, billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Asks for in-app product details for a copy of productIdList and records one PayLocalInfo per
     * product returned. When the list is null, nothing is recorded and the fragment is not
     * updated.
     */
    private void queryInApp() {
        Log.d(TAG, "queryInApp() called");
        List<String> skuList = new ArrayList<>();
        skuList.addAll(productIdList);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                Log.d(TAG, "queryInApp():billingResult,ResponseCode=" + billingResult.getResponseCode() + ",DebugMessage=" + billingResult.getDebugMessage());
                if (skuDetailsList != null) {
                    Log.d(TAG, "queryInApp():skuDetailsList=" + skuDetailsList.toString());
                    for (int i = 0; i < skuDetailsList.size(); i++) {
                        PayLocalInfo payLocalInfo = new PayLocalInfo();
                        // Micros are divided as a long before the int cast, so the fraction is
                        // dropped: 4,990,000 micros becomes "4".
                        String Amount = String.valueOf((int) (skuDetailsList.get(i).getPriceAmountMicros() / 1000000));
                        payLocalInfo.setProductId(skuDetailsList.get(i).getSku());
                        payLocalInfo.setAmount(Amount);
                        payLocalInfo.setCurrency(skuDetailsList.get(i).getPriceCurrencyCode());
                        payLocalList.add(payLocalInfo);
                    }
                    setPayLocalInfoList(payLocalList);
                }
            }
        });
    }

    /**
     * Each pay item is compared with every store price by channel product id. On a match, the item
     * takes that amount and currency, and a later duplicate overwrites an earlier one. Pay items
     * with no match keep their server values.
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

        // The fragment update is posted through runOnUiThread, so it runs on the main thread
        // whichever thread delivered the product details.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPlayFragment.setPayList(payList);
            }
        });
    }

    /**
     * Copies each pay item's channel product id, in payList order, so the billing query asks for
     * exactly the server's products.
     */
    private void setProductIdList() {
        for (int i = 0; i < payList.size(); i++) {
            productIdList.add(payList.get(i).channelProductId);
        }
    }

    @Override
    protected HistoryOrCollectVideoP createPresenter() {
        return new HistoryOrCollectVideoP(this);
    }

    @Override
    public void getVideoListSuccess(VideoListBean videoListBean) {
        // Saves the film id as a string in shared video info, where the later requests read it
        // back.
        VUtils.newInstance().getVideoInfo(this).setFilmId(videoListBean.data.filmId + "");
        mList.clear();
        mList.addAll(videoListBean.data.videoInfoList);
        mPlayFragment.onVideoLoaded(mList);
        mPlayFragment.onVideoLoad(videoListBean.data);
        // When the server has a watch record, the episode whose id matches it becomes current. If
        // several match, the last one wins; if none match, mPosition keeps its previous value.
        if (videoListBean.data.mediaUserRecord != null) {
            for (int i = 0; i < videoListBean.data.videoInfoList.size(); i++) {
                if (videoListBean.data.mediaUserRecord.videoId == videoListBean.data.videoInfoList.get(i).id) {
                    mPosition = i;
                }
            }
        }
        // The position is set after the list is loaded, so the fragment already has the episodes
        // it points into.
        mPlayFragment.setPosition(mPosition);
    }

    @Override
    public void getVideoListFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public void recordResult(String type, String collectType, int state, String msg, int progress, int sequens) {
        if (type.equals("2")) {
            if (collectType.equals("1") && state == 10) {
                mDataBean.collect = 1;
                mPlayFragment.onRecordResult(1, mDataBean);
            } else if (collectType.equals("1") && state == 11) {
                VToast.makeText(this, msg);
            } else if (collectType.equals("2") && state == 10) {
                mDataBean.collect = 0;
                mPlayFragment.onRecordResult(0, mDataBean);
            } else if (collectType.equals("2") && state == 11) {
                VToast.makeText(this, msg);
            }
        } else if (type.equals("1") && state == 10) {
            VUtils.newInstance().getVideoInfo(this).setProgress(progress);
            VUtils.newInstance().getVideoInfo(this).setSequens(sequens);
        }
    }

    @Override
    public void getNextVideoSuccess(NextVideoBean nextVideoBean) {
        // Patches only the episode at mPosition, which onKeyVideo set. It then reloads the whole
        // list so the fragment sees the new url, par and playbackStatus 1.
        mList.get(mPosition).videoUrl = nextVideoBean.data.videoUrl;
        mList.get(mPosition).par = nextVideoBean.data.par;
        mList.get(mPosition).playbackStatus = 1;
        mPlayFragment.onVideoLoaded(mList);
        mPlayFragment.onKeyVideoResult(mPosition);
    }

    @Override
    public void getNextVideoFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public void keyVideoSuccess(KeyVideoBean keyVideoBean) {
        // Reports the ad consume event, stores the point balances returned by the unlock, and then
        // requests the episode using the videoId and filmName saved by onKeyVideo.
        VAD.adConsumeEvent(this);
        VUtils.newInstance().getPointsInfo(this).setRechargePoints(keyVideoBean.data.currentRechargePoint);
        VUtils.newInstance().getPointsInfo(this).setBindPoints(keyVideoBean.data.currentBindPoint);
        String serialNum = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(this).getFilmId();
        // With videoId "12", the signed text is "12" followed by openId, mPlatform, mComeFrom,
        // serialNum and the salt, with no separators.
        String sign = MD5Util.md5(videoId + openId + mPlatform + mComeFrom + serialNum + SIGN_KEY);
        mPresenter.getNextVideo(this, openId, token, mComeFrom, mMachineId, serialNum, sign, mLanguage,
                mPlatform, videoId, filmName, "1", filmId);
    }

    @Override
    public void keyVideoAlreadyUnlock(String msg) {
        // Follows the same next-video request as keyVideoSuccess but skips the ad event and the
        // point update.
        String serialNum = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(this).getFilmId();
        String sign = MD5Util.md5(videoId + openId + mPlatform + mComeFrom + serialNum + SIGN_KEY);
        mPresenter.getNextVideo(this, openId, token, mComeFrom, mMachineId, serialNum, sign, mLanguage,
                mPlatform, videoId, filmName, "1", filmId);
    }

    @Override
    public void keyVideoFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public void getPointSuccess(PointBean pointBean) {
        // Stores both point balances and the key status in shared points info.
        VUtils.newInstance().getPointsInfo(this).setRechargePoints(pointBean.data.rechargePoint);
        VUtils.newInstance().getPointsInfo(this).setBindPoints(pointBean.data.bindPoint);
        VUtils.newInstance().getPointsInfo(this).setKeyStatus(pointBean.data.nextStatus);
    }

    @Override
    public void getPointFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public void updateStatusSuccess() {
        // After a status update succeeds, the point balances are fetched again. This signature
        // also covers the token and the machine id.
        String serialNum = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String sign = MD5Util.md5(openId + token + mPlatform + mComeFrom + mMachineId + serialNum + SIGN_KEY);
        mPresenter.getPoint(this, mComeFrom, mMachineId, serialNum, sign, mLanguage, openId, token, mPlatform);
    }

    @Override
    public void updateStatusFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public void getPayItemListSuccess(List<PayListBean.DataBean> list) {
        // Each success replaces payList, adds its product ids and starts a new billing connection.
        // That connection leads on to queryInApp and setPayLocalInfoList.
        payList.clear();
        payList.addAll(list);
        setProductIdList();
        startConnection();
    }

    @Override
    public void getPayItemListFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public void getGiftSuccess(List<GiftBean.DataBean> list) {
        // Only the first gift is used: its type and id are part of the signature and are sent to
        // getPack together with an empty string argument.
        giftList.clear();
        giftList.addAll(list);
        String giftType = "" + giftList.get(0).type;
        String giftId = "" + giftList.get(0).id;
        String serialNum = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(this).getFilmId();
        String sign = MD5Util.md5(giftType + giftId + openId + mPlatform + mComeFrom + serialNum + SIGN_KEY);
        mPresenter.getPack(this, filmId, giftId, "", mComeFrom, mMachineId, serialNum,
                giftType, sign, mLanguage, openId, token, mPlatform);
    }

    @Override
    public void getGiftFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public void getPackSuccess(GiftExchangeBean bean) {
        // Pairs the first gift's content with the pack number the server returned.
        mPlayFragment.exchangeResult(giftList.get(0).content, bean.data.giftpackNum);
    }

    @Override
    public void getPackFail(String msg) {
        VToast.makeText(this, msg);
    }

    @Override
    public boolean isIntentPay() {
        return isPay;
    }

    @Override
    public String getFilmId() {
        return mFilmId;
    }

    @Override
    public void onCollect(VideoListBean.DataBean.VideoInfoListBean data, VideoListBean.DataBean dataBean, int playType, int isCollect, double ratio, int progress) {
        mDataBean = dataBean;
        String videoId = "" + data.id;
        String videoName = data.videoName;
        String filmName = dataBean.filmName;
        String videoUrl = data.videoUrl;
        String videoSorts = "" + data.sequens;
        String filmCover = dataBean.coverUrl;
        String serialNum = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String filmId = VUtils.newInstance().getVideoInfo(this).getFilmId();
        String sign = MD5Util.md5(playType + openId + mPlatform + mComeFrom + serialNum + SIGN_KEY);
        if (isCollect == 0) {
            mPresenter.record(this, openId, token, mComeFrom, mMachineId, serialNum, sign, mLanguage, filmId,
                    videoId, videoName, filmName, ratio, videoUrl, videoSorts,
                    "" + playType, "1", mPlatform, filmCover, progress);
        } else {
            mPresenter.record(this, openId, token, mComeFrom, mMachineId, serialNum, sign, mLanguage, filmId,
                    videoId, videoName, filmName, ratio, videoUrl, videoSorts,
                    "" + playType, "2", mPlatform, filmCover, progress);
        }
    }

    @Override
    public void onKeyVideo(int position, VideoListBean.DataBean.VideoInfoListBean data, VideoListBean.DataBean dataBean) {
        // Saves position, video id and film name for the unlock callbacks. Unlike the other
        // requests, the film id here comes from dataBean through Integer.valueOf instead of from
        // stored video info.
        mPosition = position;
        videoId = "" + data.id;
        filmName = dataBean.filmName;
        String serialNum = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String sign = MD5Util.md5(videoId + openId + mPlatform + mComeFrom + serialNum + SIGN_KEY);
        mPresenter.keyVideo(this, openId, token, mComeFrom, mMachineId, serialNum, sign, mLanguage,
                mPlatform, videoId, filmName, String.format("%d", Integer.valueOf(dataBean.filmId)));
    }

    /**
     * Sends isChecked as a string with the other status fields left empty. On success,
     * updateStatusSuccess refreshes the points.
     */
    @Override
    public void setChecked(int isChecked) {
        String serialNum = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String sign = MD5Util.md5(openId + mPlatform + mComeFrom + serialNum + SIGN_KEY);
        mPresenter.updateStatus(this, "", "" + isChecked, "", mComeFrom, mMachineId, serialNum, sign, mLanguage, openId, token, mPlatform, "");
    }

    @Override
    public void pay() {
        String serialNum = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String sign = MD5Util.md5(mChannel + openId + mPlatform + mComeFrom + serialNum + SIGN_KEY);
        mPresenter.getPayItemList(this, mChannel, openId, token, mComeFrom, mMachineId, serialNum, sign, mLanguage, mPlatform);
    }

    @Override
    public void launchPay(int position) {
        PayMainA.launch(this, payList.get(position));
    }

    @Override
    public void getGift() {
        String serialNum = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(this).getToken();
        String sign = MD5Util.md5("1" + openId + mPlatform + mComeFrom + serialNum + SIGN_KEY);
        mPresenter.getGift(this, "1", mComeFrom, mMachineId, serialNum, sign, mLanguage, openId, token, mPlatform);
    }

    @Override
    public void agreement() {
        VProtocolA.launch(this, "2");
    }

    @Override
    public void isPay(boolean pay) {
        isPay = pay;
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_new_video;
    }

    @Override
    public Context mContext() {
        return this;
    }

    /**
     * The field initializer runs during construction, before initData registers this listener with
     * the billing client.
     */
    private final PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        }
    };
}
