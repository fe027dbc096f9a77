/*
 * Checks the pay screen against TestPlayStore: the item list with store prices and points, the
 * pay-now label that follows the selected item, the agreement check that gates a purchase, the
 * error toasts when loading fails, and the links to records and the agreement. The open helper
 * signs in, marks the store as paid and builds VPayActivityA. It then waits until the price label
 * carries a USD amount and the points label is filled. Every test that uses open therefore starts
 * from a loaded screen.
 */
package com.gd.androidshortvideo.module.pay;

import com.android.billingclient.api.TestPlayStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.module.pay.record.VPayRecordA;
import com.gd.androidshortvideo.module.webview.VProtocolA;
import com.gd.androidshortvideo.pay.service.PayMainA;
import com.gd.androidshortvideo.pay.service.PayTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VPayActivityATest extends PayTestBase {

    private VPayActivityA open() throws Exception {
        signIn();
        TestPlayStore.setPaid(true);
        VPayActivityA pay = Robolectric.buildActivity(VPayActivityA.class).setup().get();
        waitUntil(() -> text(pay, R.id.id_v_now_pay).contains("USD") && !text(pay, R.id.id_v_pay_point).isEmpty());
        return pay;
    }

    /**
     * Reads the text of one view inside the item row at this position, found through the base
     * class's row helper.
     */
    private static String itemText(VPayActivityA pay, int position, int id) {
        return ((TextView) row(pay.id_v_pay_recycler, position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsPayItemsWithStorePricesPointsAndSelection() throws Exception {
        VPayActivityA pay = open();
        assertEquals(4, pay.id_v_pay_recycler.getAdapter().getItemCount());
        assertEquals("USD 1", itemText(pay, 0, R.id.id_v_pay_item_amount));
        assertEquals("550", itemText(pay, 1, R.id.id_v_pay_item_points));
        assertEquals("Pay now: USD 1", text(pay, R.id.id_v_now_pay));
        assertEquals("0", text(pay, R.id.id_v_pay_point));
        // Selecting row 2 moves the pay-now label to that item's price. Row 0's price is the one
        // shown before any tap.
        click(row(pay.id_v_pay_recycler, 2));
        assertEquals("Pay now: USD 10", text(pay, R.id.id_v_now_pay));
    }

    @Test
    public void payNowNeedsTheAgreementThenBuysTheSelectedItem() throws Exception {
        VPayActivityA pay = open();
        click(row(pay.id_v_pay_recycler, 1));
        // With the agreement unticked, the tap only shows the login-checkbox string as a toast and
        // starts nothing.
        click(pay.id_v_now_pay);
        assertEquals(pay.getString(R.string.v_pwd_login_checkbox), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        Thread.sleep(500); // the pay button takes one tap per half second
        pay.id_v_pay_check.setChecked(true);
        click(pay.id_v_now_pay);
        Intent intent = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayMainA.class.getName(), intent.getComponent().getClassName());
        // The started pay screen receives the row-1 item as its paylist extra, identified by its
        // store product id.
        assertEquals("vshort.points550.cents500", ((PayListBean.DataBean) intent.getSerializableExtra("paylist")).channelProductId);
    }

    @Test
    public void failedItemListAndPointsRequestsAreBothTold() throws Exception {
        signIn();
        // The item list and the points balance each fail while the server is down, so two toasts
        // are awaited. The latest one must be a connection failure message.
        whileServerDown(() -> {
            Robolectric.buildActivity(VPayActivityA.class).setup();
            waitUntil(() -> ShadowToast.shownToastCount() == 2);
        });
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect to "));
    }

    @Test
    public void linksOpenPayRecordsAndThePayAgreement() throws Exception {
        VPayActivityA pay = open();
        click(pay.id_v_pay_record);
        assertEquals(VPayRecordA.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        click(pay.id_pay_point_agreement);
        Intent agreement = shadowOf(pay).getNextStartedActivity();
        assertEquals(VProtocolA.class.getName(), agreement.getComponent().getClassName());
        assertEquals("2", agreement.getStringExtra("type"));
    }
}
