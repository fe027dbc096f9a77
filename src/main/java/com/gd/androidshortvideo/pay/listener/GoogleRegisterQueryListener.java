/*
 * Abstract callback that hands the list of Play purchases from a register query to a subclass.
 */
package com.gd.androidshortvideo.pay.listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

public abstract class GoogleRegisterQueryListener {

    public abstract void onRegisterQuery(List<Purchase> list);

}
