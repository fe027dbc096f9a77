package com.gd.androidshortvideo.module.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VCustomerATest extends AppTestBase {

    @Test
    public void opensWithToolbarAndTitle() {
        VCustomerA activity = Robolectric.buildActivity(VCustomerA.class).setup().get();
        assertNotNull(activity.mToolbar);
        assertEquals(activity.getString(R.string.v_mine_contact_us), text(activity, R.id.id_toolbar_title));
    }
}
