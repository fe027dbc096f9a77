/*
 * Checks the pay records screen: paging of the record list, the detail screen for a record, the
 * no-data view and the no-network view. Orders are created with post before the screen opens. The
 * tests poll with waitUntil because the list fills asynchronously.
 */
package com.gd.androidshortvideo.module.pay.record;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.pay.detail.VPayDetailA;
import com.gd.androidshortvideo.pay.service.PayTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

public class VPayRecordATest extends PayTestBase {

    @Test
    public void recordsLoadTheNextPageAtTheBottomAndOpenTheirDetail() throws Exception {
        signIn();
        // Eleven orders, with item ids cycling 1, 2, 3, 4, 1 and so on, make one full page of ten
        // plus one record on a second page.
        for (int i = 0; i < 11; i++) {
            post("/google/order", "\"itemid\":\"" + (i % 4 + 1) + "\"");
        }
        VPayRecordA records = Robolectric.buildActivity(VPayRecordA.class).setup().get();
        waitUntil(() -> records.id_v_pay_record_recycler.getAdapter().getItemCount() == 10);
        // A fling at the bottom of a full first page asks for the next one, again after it failed.
        row(records.id_v_pay_record_recycler, 9);
        // The first fling's page request fails while the login is expired. The second fling must
        // ask again, bringing the one remaining record for a total of 11.
        whileLoginExpired(() -> {
            records.id_v_pay_record_recycler.fling(0, 8000);
        });
        records.id_v_pay_record_recycler.fling(0, 8000);
        waitUntil(() -> records.id_v_pay_record_recycler.getAdapter().getItemCount() == 11);
        // The record in row 10 opens a detail for the first order posted, item id 1: order
        // GD00000001, 100 points, USD1.0.
        click(row(records.id_v_pay_record_recycler, 10));
        VPayDetailA detail = next(records, VPayDetailA.class);
        assertEquals("GD00000001", text(detail, R.id.id_v_pay_detail_order));
        assertEquals("100 points", text(detail, R.id.id_v_pay_detail_productName));
        assertEquals("USD1.0", text(detail, R.id.id_v_pay_detail_price));
        assertEquals("Payment failed", text(detail, R.id.id_v_pay_detail_status));
    }

    @Test
    public void noRecordsShowsTheNoDataView() throws Exception {
        signIn();
        ActivityController<VPayRecordA> controller = Robolectric.buildActivity(VPayRecordA.class).setup();
        VPayRecordA records = controller.get();
        waitUntil(() -> records.id_v_pay_record_no_data.getVisibility() == View.VISIBLE);
        // A record made later is listed on return, without the no-data view over it.
        post("/google/order", "\"itemid\":\"1\"");
        // Pausing and resuming makes the screen reload, which is how the record posted later gets
        // listed.
        controller.pause().resume();
        waitUntil(() -> records.id_v_pay_record_recycler.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, records.id_v_pay_record_no_data.getVisibility());
    }

    @Test
    public void unreachableServerShowsTheNoNetworkView() throws Exception {
        signIn();
        // The port is kept so that finally restarts the server on the same address the app already
        // uses.
        int port = server.port();
        server.stop();
        try {
            VPayRecordA records = Robolectric.buildActivity(VPayRecordA.class).setup().get();
            waitUntil(() -> records.id_v_pay_record_no_network.getVisibility() == View.VISIBLE);
        } finally {
            server = StubServer.start(port);
        }
    }
}
