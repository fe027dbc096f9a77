/*
 * Declares the roles of the Google Play payment screen: getOrder answers with an order bean, and
 * pay ends in either paySuccess with the Google order id or payFail with a message. P takes
 * product and role fields, while M takes the signed request fields of the server call, so the two
 * argument lists differ.
 */
package com.gd.androidshortvideo.pay.service;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.pay.PayBean;
import com.gd.androidshortvideo.bean.pay.PayOrderBean;

import io.reactivex.Observable;

/**
 * Contract for the Google Play payment screen: view (V), presenter (P) and model (M).
 */
public interface PayMainC {

    interface V extends BaseMVPView {
        void getOrderSuccess(PayOrderBean bean);

        void getOrderFail(String msg);

        /**
         * paySuccess is the only callback that carries a second value, the Google order id.
         */
        void paySuccess(String msg, String googleOrderId);

        void payFail(String msg);
    }

    interface P {
        void getOrder(Context context, double price, String productId, String productName, String partnerOrderid, String notifyUrl, String serverId, String roleId, String roleLevel, String extra1, String extra2, String extra3, String extra4, String cdata);

        void pay(Context context, String productId, String gdOrderId, String sign, String json, String openId, String token, String productName, String cdata, String price, String notifyUrl, String serverId, String roleId, String partnerOrderid, String roleLevel, String extra1);
    }

    interface M {
        /**
         * M.getOrder takes no product name or role fields; the order is described by amount and
         * itemid alongside the request fields.
         */
        Observable<PayOrderBean> getOrder(Context context, double amount, String version, String cdata, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String channel, String itemid);

        /**
         * Returns a PayBean rather than the PayOrderBean of getOrder. It takes sdkOriginal and
         * sdkStatus, and P.pay has no parameters of those names.
         */
        Observable<PayBean> pay(Context context, String sdkOriginal, String version, String cdata, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String channel, String partnerOrderid, String sdkStatus, String orderid);
    }
}
