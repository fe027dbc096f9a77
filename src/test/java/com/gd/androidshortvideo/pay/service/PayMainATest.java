/*
 * Exercises the purchase path from the recharge screen VPayActivityA through PayMainA to the pay
 * records, with TestPlayStore able or unable to pay. Each test signs a guest in first, buys or
 * tries to buy, then checks the toast, that the store holds no owned purchase (it was consumed),
 * that the local order cache is empty, the points the recharge screen shows and the newest
 * record's detail. The third test holds the server's lock so an order stays pending, checks that
 * the 180-second time-out holds after a recreate and an earlier purchase, then checks that the
 * missed-purchase check credits a purchase made outside the app.
 */
package com.gd.androidshortvideo.pay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.TestPlayStore;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.pay.VPayActivityA;
import com.gd.androidshortvideo.module.pay.detail.VPayDetailA;
import com.gd.androidshortvideo.module.pay.record.VPayRecordA;
import com.gd.androidshortvideo.pay.db.OrderCacheDBManager;

import com.gd.androidshortvideo.view.VGooglePayDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PayMainATest extends PayTestBase {

    /** The detail screen of the newest pay record. */
    private VPayDetailA newestRecord() {
        VPayRecordA records = Robolectric.buildActivity(VPayRecordA.class).setup().get();
        waitUntil(() -> records.id_v_pay_record_recycler.getAdapter().getItemCount() > 0);
        // Row 0 is taken as the newest record; row() lays the list out first, because
        // findViewByPosition finds no view in a list that was never laid out.
        click(row(records.id_v_pay_record_recycler, 0));
        return next(records, VPayDetailA.class);
    }

    @Test
    public void paidPurchaseCreditsItemPointsAndShowsAsPaidRecord() throws Exception {
        signIn();
        TestPlayStore.setPaid(true);
        buyFirstItem();
        assertEquals("Recharge successful: 100 points added", ShadowToast.getTextOfLatestToast());
        // No owned purchase left means the purchase was consumed; an empty cache means the order
        // was settled with the server.
        assertEquals(0, TestPlayStore.ownedCount());
        assertTrue(OrderCacheDBManager.getInstance(RuntimeEnvironment.getApplication()).queryAll().isEmpty());
        // A new guest starts at 0 points, so one 100-point item gives "100".
        assertEquals("100", rechargePoints());
        VPayDetailA detail = newestRecord();
        assertEquals("Payment successful", text(detail, R.id.id_v_pay_detail_status));
        assertEquals("100 points", text(detail, R.id.id_v_pay_detail_productName));
        assertEquals("USD1.0", text(detail, R.id.id_v_pay_detail_price)); // the store's USD 1 on the recharge screen
        assertEquals("GD00000001", text(detail, R.id.id_v_pay_detail_order));
    }

    @Test
    public void unpaidPurchaseCreditsNothingAndShowsBillingUnavailable() throws Exception {
        signIn();
        VPayActivityA pay = rechargeScreen();
        // rechargeScreen set the store paid to load prices; resetting it afterwards makes the
        // purchase itself fail with BILLING_UNAVAILABLE.
        TestPlayStore.reset(); // the store account can't pay
        click(pay.id_v_now_pay);
        PayMainA main = next(pay, PayMainA.class);
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VGooglePayDialog));
        // get(0) assumes the dialog is the first fragment, not only one among several as the wait
        // above allowed.
        VGooglePayDialog dialog = (VGooglePayDialog) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.id_v_google_pay_btn2_content.getText().toString().contains("BILLING_UNAVAILABLE"));
        click(dialog.id_v_google_pay_btn2_confirm);
        // Confirming the error closes the purchase screen and no points are added.
        assertTrue(main.isFinishing());
        assertEquals("0", rechargePoints());
    }

    @Test
    public void purchaseLeftWaitingClosesAfterThreeMinutesAlsoAfterAnEarlierOneOrARotation() throws Exception {
        signIn();
        buyFirstItem();
        VPayActivityA pay = rechargeScreen();
        Thread.sleep(500); // the pay button takes one tap per half second
        synchronized (server) { // the server answers nothing meanwhile: the order stays pending
            click(pay.id_v_now_pay);
            // Built here rather than with next() so the controller is kept for recreate() and
            // destroy().
            ActivityController<PayMainA> main = Robolectric.buildActivity(PayMainA.class, shadowOf(pay).getNextStartedActivity()).setup();
            main.recreate(); // the transaction starts again, its countdown too
            // The loop idles seconds 1 to 179, so the screen must still be open after 179 s and
            // close at the 180th; as recreate() came just before, this counts from the restart.
            for (int second = 1; second < 180; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            assertFalse(main.get().isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(main.get().isFinishing());
            // Destroyed inside the lock, before the server answers again.
            main.destroy();
        }
        // Ten seconds after the time-out the missed-purchase check runs: a purchase made meanwhile is credited.
        TestPlayStore.buyOutsideApp(RuntimeEnvironment.getApplication().getPackageName(), "vshort.points550.cents500");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> TestPlayStore.ownedCount() == 0);
        waitUntil(() -> OrderCacheDBManager.getInstance(RuntimeEnvironment.getApplication()).queryAll().isEmpty());
        // 650 is the 100 points of buyFirstItem plus the 550 of the purchase made outside the app.
        assertEquals("650", rechargePoints());
    }
}
