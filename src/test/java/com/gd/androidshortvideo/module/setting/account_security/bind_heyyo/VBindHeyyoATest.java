/*
 * Checks that the heyyo binding screen opens with its own toolbar title.
 */
package com.gd.androidshortvideo.module.setting.account_security.bind_heyyo;

import static org.junit.Assert.assertEquals;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VBindHeyyoATest extends AppTestBase {

    @Test
    public void bindAccountOpensWithItsTitle() {
        VBindHeyyoA bind = Robolectric.buildActivity(VBindHeyyoA.class).setup().get();
        assertEquals(bind.getString(R.string.v_account_security_bind_heyyogame_account), text(bind, R.id.id_toolbar_title));
    }
}
