/*
 * Told when a pay transaction finishes, or ends with a time error instead.
 */
package com.gd.androidshortvideo.pay.listener;

public interface PayTransactionListener {

    void onPayTransactionFinish();

    void onPayTransactionTimeError();
}
