/*
 * Checks the contact-us screen after a full Robolectric setup: the toolbar field is set, the
 * toolbar title shows the contact-us string, and the visible text of the whole window ends with
 * the email label followed by the support address.
 */
package com.gd.androidshortvideo.module.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VCustomerATest extends AppTestBase {

    @Test
    public void opensWithToolbarTitleAndSupportEmail() {
        VCustomerA activity = Robolectric.buildActivity(VCustomerA.class).setup().get();
        assertNotNull(activity.mToolbar);
        assertEquals(activity.getString(R.string.v_mine_contact_us), text(activity, R.id.id_toolbar_title));
        assertTrue(shownTexts(activity.getWindow().getDecorView()).endsWith("Email\nsupport@media.example\n"));
    }
}
