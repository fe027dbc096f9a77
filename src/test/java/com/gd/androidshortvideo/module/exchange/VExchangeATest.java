/*
 * Tests the redeem-code screen against the test server after a tourist login. A claimed gift code
 * redeems only once. The first redeem shows a 50-point bonus toast and finishes the screen. The
 * second redeem is refused and leaves the screen open, and the mine screen then shows 50 bind
 * points. A blank code, an unknown code and an unreachable server each leave the screen open with
 * their own toast.
 */
package com.gd.androidshortvideo.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.main.mine.VMineA;
import com.gd.androidshortvideo.module.points.PointsTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VExchangeATest extends PointsTestBase {

    @Test
    public void redeemsAGiftCodeOnceForBindPoints() {
        touristLogin();
        String code = claimGiftCode();
        VExchangeA first = redeem(code);
        waitUntil(first::isFinishing);
        assertEquals("Redeemed 50 bonus points", ShadowToast.getTextOfLatestToast());

        // Resetting the toasts makes the next wait stop only on the toast of the second request,
        // not on the one left by the first.
        ShadowToast.reset();
        VExchangeA second = redeem(code);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This gift code has already been redeemed", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        VMineA mine = Robolectric.buildActivity(VMineA.class).setup().get();
        waitUntil(() -> "50".equals(mine.id_v_mine_bind_points.getText().toString()));
    }

    @Test
    public void refusesAnEmptyOrUnknownCodeAndTellsAFailedRequest() {
        touristLogin();
        // The blank code's toast is asserted without any wait, so it is expected as soon as redeem
        // returns.
        VExchangeA exchange = redeem("  ");
        assertEquals(exchange.getString(R.string.v_exchange_code_no_null), ShadowToast.getTextOfLatestToast());
        assertFalse(exchange.isFinishing());

        ShadowToast.reset();
        exchange = redeem("NOSUCHCODE");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This gift code does not exist", ShadowToast.getTextOfLatestToast());
        assertFalse(exchange.isFinishing());

        ShadowToast.reset();
        whileServerDown(() -> {
            VExchangeA offline = redeem("NOSUCHCODE");
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(offline.isFinishing());
        });
        // This is checked after whileServerDown has returned. Only the start of the connection
        // error is compared, and the text after it is left open.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect to "));
    }
}
