/*
 * Exercises the gift centre and its gift and my-gift tabs against the test server, after a tourist
 * login and either some watched episodes or a claimed code. On the gift tab, a row shows a code
 * with a copy button once the pack is claimed, and otherwise shows its exchange area. The my-gift
 * tab lists the packs the account owns. The tests cover copying codes, keeping a row expanded when
 * it is redrawn, refusing a claim before enough episodes are watched, the help dialog, back, and
 * no-network views.
 */
package com.gd.androidshortvideo.module.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.gift.view.VGiftExchangeDialog;
import com.gd.androidshortvideo.module.points.PointsTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VGiftExchangeATest extends PointsTestBase {

    @Test
    public void giftCentreClaimsACodeAndListsItInMyGiftPacks() {
        touristLogin();
        String code = claimGiftCode();
        assertEquals(10, code.length());

        VGiftExchangeA centre = Robolectric.buildActivity(VGiftExchangeA.class).setup().get();
        RecyclerView gifts = centre.findViewById(R.id.id_v_gift_exchange);
        // Two gifts are listed. Row 0 belongs to the claimed code, so its exchange area is gone,
        // while row 1 still offers one.
        waitUntil(() -> gifts.getAdapter().getItemCount() == 2);
        View claimed = row(gifts, 0);
        assertEquals(code, text(claimed, R.id.id_v_gift_code));
        assertEquals(View.GONE, claimed.findViewById(R.id.id_v_gift_exchange_relative).getVisibility());
        assertEquals(View.VISIBLE, row(gifts, 1).findViewById(R.id.id_v_gift_exchange_relative).getVisibility());
        click(claimed.findViewById(R.id.id_v_gift_copy));
        assertEquals(code, clipboard());

        centre.id_v_gift_tab.getTabAt(1).select();
        // The my-gift list may not exist until its tab is selected, so the wait checks that the
        // view exists before it reads the adapter.
        waitUntil(() -> centre.findViewById(R.id.id_v_my_gift_exchange) != null
                && ((RecyclerView) centre.findViewById(R.id.id_v_my_gift_exchange)).getAdapter().getItemCount() == 1);
        RecyclerView mine = centre.findViewById(R.id.id_v_my_gift_exchange);
        assertEquals(code, text(row(mine, 0), R.id.id_v_my_gift_code));
        assertEquals("Binge-watcher pack", text(row(mine, 0), R.id.id_v_my_gift_title));
        // Clearing the clipboard first keeps the second copy assertion from passing on the value
        // the first copy left.
        clip("");
        click(row(mine, 0).findViewById(R.id.id_v_my_gift_copy));
        assertEquals(code, clipboard());
    }

    @Test
    public void anExpandedGiftStaysExpandedWhenItsRowIsRedrawnAfterTheExchange() {
        touristLogin();
        // Three watched episodes of film 101 meet the count that the refusal toast in the next
        // test names.
        watch("101", 3);
        VGiftExchangeA centre = Robolectric.buildActivity(VGiftExchangeA.class).setup().get();
        RecyclerView gifts = centre.findViewById(R.id.id_v_gift_exchange);
        waitUntil(() -> gifts.getAdapter().getItemCount() == 2);
        click(row(gifts, 0).findViewById(R.id.id_v_gift_content_title));
        assertEquals(View.VISIBLE, row(gifts, 0).findViewById(R.id.id_v_gift_content).getVisibility());
        // Exchanging redraws row 0 with its new code. The content must still be visible after that
        // redraw, and a second title click collapses it.
        click(row(gifts, 0).findViewById(R.id.id_v_gift_exchange_intent));
        waitUntil(() -> !text(row(gifts, 0), R.id.id_v_gift_code).isEmpty());
        assertEquals(View.VISIBLE, row(gifts, 0).findViewById(R.id.id_v_gift_content).getVisibility());
        click(row(gifts, 0).findViewById(R.id.id_v_gift_content_title));
        assertEquals(View.GONE, row(gifts, 0).findViewById(R.id.id_v_gift_content).getVisibility());
    }

    @Test
    public void giftCentreRefusesTheCodeBeforeEnoughEpisodesAreWatched() {
        touristLogin();
        // Two episodes are one short of the three the refusal needs.
        watch("101", 2);
        VGiftExchangeA centre = Robolectric.buildActivity(VGiftExchangeA.class).setup().get();
        RecyclerView gifts = centre.findViewById(R.id.id_v_gift_exchange);
        waitUntil(() -> gifts.getAdapter().getItemCount() == 2);
        ShadowToast.reset();
        click(row(gifts, 0).findViewById(R.id.id_v_gift_exchange_intent));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Watch 3 episodes of this film to get its gift pack", ShadowToast.getTextOfLatestToast());
        // The exchange area stays visible because no code was granted, and the my-gift tab then
        // shows its empty view.
        assertEquals(View.VISIBLE, row(gifts, 0).findViewById(R.id.id_v_gift_exchange_relative).getVisibility());

        centre.id_v_gift_tab.getTabAt(1).select();
        waitUntil(() -> centre.findViewById(R.id.id_v_my_gift_no_data) != null
                && centre.findViewById(R.id.id_v_my_gift_no_data).getVisibility() == View.VISIBLE);

        click(centre.id_v_gift_record);
        // The record button opens the help dialog, whose visible text ends with the redeem steps.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VGiftExchangeDialog);
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).endsWith("How to get and redeem a gift pack:\n"
                + "1. Watch the film's gift episodes to get its gift pack.\n2. Copy the pack's code.\n3. Redeem the code under Me > Redeem code.\n"));
        click(centre.id_v_gift_back);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void giftCentreTabsShowNoNetworkWhenTheServerIsDown() {
        touristLogin();
        whileServerDown(() -> {
            VGiftExchangeA centre = Robolectric.buildActivity(VGiftExchangeA.class).setup().get();
            // Both tabs show their no-network views while the server is down. The second tab's
            // view may not exist until the tab is selected, so it is checked for null first.
            waitUntil(() -> centre.findViewById(R.id.id_v_gift_no_network).getVisibility() == View.VISIBLE);
            centre.id_v_gift_tab.getTabAt(1).select();
            waitUntil(() -> centre.findViewById(R.id.id_v_my_gift_no_network) != null
                    && centre.findViewById(R.id.id_v_my_gift_no_network).getVisibility() == View.VISIBLE);
        });
    }
}
