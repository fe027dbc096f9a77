/*
 * Tests buying points from the pay dialog on a locked episode of film 102, for a signed-in guest
 * with no points. The test waits for the episode list and scrolls to episode 3. It opens the
 * dialog from that episode's pay button and checks the dialog's four items and the first item's
 * price and points. Choosing an item is refused until the dialog's agreement box is ticked. After
 * that it starts the purchase screen with the chosen item's product id.
 */
package com.gd.androidshortvideo.module.theater;

import com.android.billingclient.api.TestPlayStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.pay.service.PayTestBase;
import com.gd.androidshortvideo.video.view.VPayKeyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying points from inside the player, on a film's locked episode. */
public class TheaterVideoAPayTest extends PayTestBase {

    @Test
    public void lockedEpisodePayDialogListsPayItemsAndStartsTheirPurchase() throws Exception {
        signIn();
        // Sets TestPlayStore's paid flag before the player is built.
        TestPlayStore.setPaid(true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TheaterVideoA.class).putExtra("filmId", "102");
        TheaterVideoA film = Robolectric.buildActivity(TheaterVideoA.class, start).setup().get();
        RecyclerView episodes = film.findViewById(R.id.rv_super_short_video);
        // The episode list loads asynchronously, so it is empty right after setup.
        waitUntil(() -> episodes.getAdapter().getItemCount() > 0);
        episodes.scrollToPosition(2); // episode 3: locked, and the guest has no points
        View pay = row(episodes, 2).findViewById(R.id.id_v_video_item_pay);
        assertTrue(pay.isShown());
        click(pay);
        // The dialog appears after an asynchronous step, so the test waits until the latest dialog
        // is the pay dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VPayKeyDialog);
        VPayKeyDialog dialog = (VPayKeyDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, dialog.id_v_video_pay_key_recycler.getAdapter().getItemCount());
        View first = row(dialog.id_v_video_pay_key_recycler, 0);
        // The first item costs USD 1 for 100 points.
        assertEquals("USD 1", ((TextView) first.findViewById(R.id.id_v_pay_key_item_amount)).getText().toString());
        assertEquals("100", ((TextView) first.findViewById(R.id.id_v_pay_key_item_points)).getText().toString());
        click(first);
        assertEquals(film.getString(R.string.v_pwd_login_checkbox), ShadowToast.getTextOfLatestToast());
        // With the box unticked, choosing an item only toasts and starts nothing.
        assertNull(shadowOf(film).getNextStartedActivity());
        dialog.id_v_video_pay_key_check.setChecked(true);
        click(first);
        Intent purchase = shadowOf(film).getNextStartedActivity();
        // The purchase screen gets the chosen item as a serializable "paylist" extra; its product
        // id identifies what is bought.
        assertEquals("vshort.points100.cents100", ((PayListBean.DataBean) purchase.getSerializableExtra("paylist")).channelProductId);
    }
}
