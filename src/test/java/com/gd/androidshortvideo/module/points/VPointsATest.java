/*
 * Checks the points screen: its balance and ledger for each tab, the buttons each tab shows,
 * paging of the ledger, and its no-data and no-network views. Ledger entries are produced through
 * the app's own models. Gift codes are claimed by getPack and redeemed by addPoints, and episodes
 * are unlocked by keyVideo; each call runs with blockingFirst. open builds VPointsA with the given
 * flag extra, and the tests poll with waitUntil for the asynchronous loads.
 */
package com.gd.androidshortvideo.module.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.exchange.VExchangeA;
import com.gd.androidshortvideo.module.exchange.VExchangeM;
import com.gd.androidshortvideo.module.gift.VGiftExchangeA;
import com.gd.androidshortvideo.module.main.home.VHomeM;
import com.gd.androidshortvideo.module.pay.VPayActivityA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class VPointsATest extends PointsTestBase {

    private static VPointsA open(String flag) {
        return Robolectric.buildActivity(VPointsA.class, new Intent(app(), VPointsA.class).putExtra("flag", flag)).setup().get();
    }

    @Test
    public void pointsShowsTheBalanceAndLedgerOfEachTabAndItsButtons() {
        touristLogin();
        String code = claimGiftCode();
        // Redeeming finishes the exchange screen. Waiting on that ensures the points are booked
        // before the points screen opens.
        waitUntil(redeem(code)::isFinishing);

        // Flag 1 opens on the redeemed points: a balance of 50 and one ledger entry whose order
        // field is the gift code.
        VPointsA points = open("1");
        waitUntil(() -> "50".equals(points.id_v_mine_points_text.getText().toString())
                && points.id_v_mine_points_recycler.getAdapter().getItemCount() == 1);
        View entry = row(points.id_v_mine_points_recycler, 0);
        assertEquals("Binge-watcher pack", text(entry, R.id.id_v_points_item_title));
        assertEquals("+50", text(entry, R.id.id_v_points_item_number));
        assertEquals(code, text(entry, R.id.id_v_points_item_order));
        assertEquals(View.GONE, points.id_v_mine_points_button_linear.getVisibility());
        click(points.id_v_mine_exchange_bind_points_button);
        assertEquals("1", started(points, VExchangeA.class).getStringExtra("flag"));

        // The my-points tab shows 0 and hides the exchange button, while its pay and gift buttons
        // start their screens.
        click(points.id_v_mine_points_my_points);
        assertEquals("0", points.id_v_mine_points_text.getText().toString());
        assertEquals(View.GONE, points.id_v_mine_exchange_bind_points_button.getVisibility());
        click(points.id_v_mine_points_pay_button);
        started(points, VPayActivityA.class);
        click(points.id_v_mine_points_gift_button);
        started(points, VGiftExchangeA.class);

        // Back on the other tab, the 50 and the exchange button return.
        click(points.id_v_mine_points_bind_points);
        assertEquals("50", points.id_v_mine_points_text.getText().toString());
        assertEquals(View.VISIBLE, points.id_v_mine_exchange_bind_points_button.getVisibility());
    }

    @Test
    public void pointsLedgerLoadsTheNextPageAtItsEnd() {
        touristLogin();
        // Twelve entries: four gift codes redeemed, eight episodes unlocked with their points.
        watch("101", 3);
        claimAndRedeem("101", "1");
        claimAndRedeem("101", "2");
        unlock("104", 2, 3, 4);
        watch("104", 4);
        claimAndRedeem("104", "1");
        claimAndRedeem("104", "2");
        unlock("101", 4, 5, 6, 7, 8);

        VPointsA points = open("0");
        RecyclerView list = points.id_v_mine_points_recycler;
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // row measures and lays the list out at 1080 by 1920. The returned view is unused; only
        // that layout matters before scrolling.
        row(list, 9);
        // A next page that fails is asked for again by the next scroll.
        whileLoginExpired(() -> {
            list.smoothScrollBy(0, 2000);
            // idleFor runs the main looper two seconds ahead, so the smooth scroll finishes and
            // its scroll callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        });
        list.smoothScrollBy(0, 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Twelve entries are one page of ten plus two on the next. The newest entry, the last
        // unlock, is first with -20, and the oldest, the first redeemed pack, is last with +50.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("+50", text(row(list, 11), R.id.id_v_points_item_number));
        assertEquals("-20", text(row(list, 0), R.id.id_v_points_item_number));
    }

    @Test
    public void pointsLedgerShowsNoDataAndNoNetwork() {
        touristLogin();
        ActivityController<VPointsA> empty = Robolectric.buildActivity(VPointsA.class,
                new Intent(app(), VPointsA.class).putExtra("flag", "0")).setup();
        waitUntil(() -> empty.get().id_v_points_no_data.getVisibility() == View.VISIBLE);
        // An entry made later is listed on return, without the no-data view over it.
        watch("101", 3);
        claimAndRedeem("101", "1");
        // Pausing and resuming reloads the ledger, so the entry made after the empty load is
        // listed.
        empty.pause().resume();
        waitUntil(() -> empty.get().id_v_mine_points_recycler.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.get().id_v_points_no_data.getVisibility());

        whileServerDown(() -> {
            // Earlier toasts are cleared so the null check below waits only for a toast from this
            // offline screen.
            ShadowToast.reset();
            VPointsA offline = open("0");
            waitUntil(() -> offline.id_v_points_no_network.getVisibility() == View.VISIBLE);
            // The balance that could not be loaded says so too.
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect to "));
        });
    }

    /**
     * Claims a gift pack of the film through VHomeM.getPack and redeems the returned code through
     * VExchangeM.addPoints. The redeem must answer code 1000.
     */
    private static void claimAndRedeem(String filmId, String giftpackId) {
        String code = new VHomeM().getPack(app(), filmId, giftpackId, "", "android", DEVICE, "0", "1", "",
                "en_US", openId(), token(), "Google").blockingFirst().data.giftpackNum;
        assertEquals("1000", new VExchangeM().addPoints(app(), openId(), token(), "android", DEVICE, "0", "", "en_US",
                code, "Google").blockingFirst().code);
    }

    /**
     * Unlocks each listed episode with keyVideo. The episode id is filmId, then "0", then the
     * number, so film 104 episode 2 is "10402". Each unlock must answer code 1000.
     */
    private static void unlock(String filmId, int... episodes) {
        for (int episode : episodes) {
            assertEquals("1000", new VHomeM().keyVideo(app(), openId(), token(), "android", DEVICE, "0", "", "en_US",
                    "Google", filmId + "0" + episode, "", filmId).blockingFirst().code);
        }
    }
}
