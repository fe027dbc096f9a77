/*
 * Reports the outcome of connecting to billing: success, or failure with a reason text.
 */
package com.gd.androidshortvideo.pay.listener;

public interface BillingConnectListener {

    void onBillingConnectSuccess();

    void onBillingConnectFail(String reason);

}
