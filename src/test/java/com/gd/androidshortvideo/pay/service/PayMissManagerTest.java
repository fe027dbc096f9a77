/*
 * Checks PayMissManager's recovery of store purchases the app never delivered. One test buys
 * outside the app, lets the next normal purchase trigger the missed-order check, then feeds the
 * same purchase through handlerPurchaseResult again; the other hands in a pending and a completed
 * purchase in one batch. Settling is awaited as no owned purchase in TestPlayStore and an empty
 * order cache, and points are read from the recharge screen.
 */
package com.gd.androidshortvideo.pay.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPlayStore;
import com.gd.androidshortvideo.pay.db.OrderCacheDBManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class PayMissManagerTest extends PayTestBase {

    @Test
    public void missedPurchaseIsDeliveredOnceByTheRetryAndCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        // Kept so the very same purchase can be reported a second time below.
        Purchase missed = TestPlayStore.buyOutsideApp(app.getPackageName(), "vshort.points550.cents500");
        // The next purchase (100 points) starts the missed-order check.
        buyFirstItem();
        waitUntil(() -> TestPlayStore.ownedCount() == 0
                && OrderCacheDBManager.getInstance(app).queryAll().isEmpty());
        // 100 from the normal purchase plus 550 from the missed one.
        assertEquals("650", rechargePoints());
        // The store reports the same purchase again: the retry is answered "2522" and nothing is credited twice.
        PayTransactionManager.getInstance().handlerPurchaseResult(app, BillingClient.BillingResponseCode.OK,
                new ArrayList<>(Collections.singletonList(missed)));
        waitUntil(() -> OrderCacheDBManager.getInstance(app).queryAll().isEmpty());
        // Still 650: the second delivery of the same purchase added nothing.
        assertEquals("650", rechargePoints());
    }

    @Test
    public void aPendingPurchaseHoldsBackNoCompletedOneOfItsBatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        buyFirstItem(); // 100 points, and the store is connected
        Purchase completed = TestPlayStore.buyOutsideApp(app.getPackageName(), "vshort.points550.cents500");
        // The pending purchase comes first in the list, so a batch that stopped at it would never
        // reach the completed one.
        PayTransactionManager.getInstance().handlerPurchaseResult(app, BillingClient.BillingResponseCode.OK, new ArrayList<>(Arrays.asList(
                TestPlayStore.pending(app.getPackageName(), "vshort.points1200.cents1000"), completed)));
        waitUntil(() -> TestPlayStore.ownedCount() == 0
                && OrderCacheDBManager.getInstance(app).queryAll().isEmpty());
        // 650 means the completed 550 was credited and the pending 1200 was not.
        assertEquals("650", rechargePoints());
    }
}
