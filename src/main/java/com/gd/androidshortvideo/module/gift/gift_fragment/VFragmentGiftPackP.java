/*
 * Loads the gift list and claims gift packs through the home feed's model, then reports each
 * result to the gift pack view. resume builds a signed list request from the stored login and
 * calls getGift, and the fragment calls getPack. Both requests are composed with BaseRx.io4main
 * and register their subscription with the base presenter. They show loading when they start, hide
 * it when the stream errors or completes, and treat code "1000" as success.
 */
package com.gd.androidshortvideo.module.gift.gift_fragment;

import android.content.Context;
import android.util.Log;

import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseMVPPresenter;
import com.gd.androidshortvideo.bean.user.GiftBean;
import com.gd.androidshortvideo.bean.user.GiftExchangeBean;
import com.gd.androidshortvideo.module.main.home.VHomeM;
import com.gd.androidshortvideo.utils.BaseRx;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 礼包交互层
 */
public class VFragmentGiftPackP extends BaseMVPPresenter<VFragmentGiftPackC.V> implements VFragmentGiftPackC.P {

    /** The gift calls are the home feed's: its model serves this tab too. */
    private VHomeM model;

    private static final String TAG = "VFragmentGiftPackP";

    protected VFragmentGiftPackP(VFragmentGiftPackC.V view) {
        super(view);
    }

    @Override
    protected void start() {
        // model stays null until start runs, so getGift and getPack depend on start having been
        // called first.
        model = new VHomeM();
    }

    /**
     * Reloads the gift list on every resume, signed as VHomeA.getGift signs it.
     */
    @Override
    protected void resume() {
        super.resume();
        String machineid = VApplication.sAndroidId;
        String timestamp = "" + DateUtil.getCurTimeLong();
        String openId = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(mView.mContext()).getToken();
        // Signs "1" (the type also sent below), openId, platform, comefrom and timestamp, then the
        // salt; machineid and token are sent but not signed. With openId "abc" and timestamp 123,
        // the signed text begins "1abcGoogleandroid123".
        String sign = MD5Util.md5("1" + openId + "Google" + "android" + timestamp + "SIGN_SALT_PLACEHOLDER");
        String language = VUtils.getLanguage(mView.mContext());
        // The argument order matches P.getGift: type, comefrom, machineid, timestamp, signature,
        // language, openId, token, platform.
        getGift(mView.mContext(), "1", "android", machineid, timestamp, sign, language, openId, token, "Google");
    }

    @Override
    public void getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        showLoading();
        model.getGift(context, type, comefrom, machineid, timestamp, signature, language, openid, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<GiftBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GiftBean bean) {
                        if (bean.code.equals("1000")) {
                            // A "1000" reply with null or empty data goes to the empty panel, not
                            // the fail path.
                            if (bean.data != null && bean.data.size() > 0) {
                                mView.getGiftSuccess(bean.data);
                            } else {
                                mView.getGiftNoData();
                            }
                        } else {
                            // Any other code passes the server's message to getGiftFail, which
                            // toasts it.
                            mView.getGiftFail(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends a stream with either onError or onComplete, not both, so
                        // loading is hidden in each.
                        disLoading();
                        // Any thrown error, not only a lost connection, shows the no-network
                        // panel; the cause goes only to the debug log.
                        mView.getGiftNetWorkError();
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }

    @Override
    public void getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform) {
        showLoading();
        model.getPack(context, filmId, giftpackId, giftpackName, comefrom, machineid, timestamp, type, signature, language, openid, token, platform)
                .compose(BaseRx.io4main())
                .subscribe(new Observer<GiftExchangeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GiftExchangeBean bean) {
                        if (bean.code.equals("1000")) {
                            mView.getPackSuccess(bean);
                        } else {
                            mView.getPackFail(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        disLoading();
                        // Transport errors reuse getPackFail, so the user sees the exception's
                        // localized message in a toast.
                        mView.getPackFail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disLoading();
                    }
                });
    }
}
