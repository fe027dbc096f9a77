/*
 * Abstract callback that hands the list of Play purchases from a points query to a subclass.
 */
package com.gd.androidshortvideo.pay.listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

public abstract class GooglePointsQueryListener {

    public abstract void onPointsQuery(List<Purchase> list);

}
