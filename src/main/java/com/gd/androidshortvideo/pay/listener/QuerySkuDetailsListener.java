/*
 * Receives one queried SkuDetails, which may be null, or the billing response code on failure.
 */
package com.gd.androidshortvideo.pay.listener;

import com.android.billingclient.api.SkuDetails;

public interface QuerySkuDetailsListener {

    void onResponse(SkuDetails skuDetails);

    void onError(int code);
}
