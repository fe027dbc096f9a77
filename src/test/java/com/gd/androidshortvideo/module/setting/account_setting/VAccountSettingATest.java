/*
 * Checks that the settings row opens the account setting screen with its title, and that the
 * profile photo view can draw a drawable that is not a bitmap.
 */
package com.gd.androidshortvideo.module.setting.account_setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.setting.VSettingA;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VAccountSettingATest extends AppTestBase {

    @Test
    public void settingsRowOpensAccountSetting() {
        VSettingA settings = Robolectric.buildActivity(VSettingA.class).setup().get();
        clickPastGuard(settings.findViewById(R.id.id_v_setting_account_setting));
        VAccountSettingA activity = Robolectric.buildActivity(VAccountSettingA.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.v_setting_account_setting), text(activity, R.id.id_toolbar_title));
    }

    @Test
    public void photoDrawsADrawableThatIsNotABitmap() {
        VAccountSettingA activity = Robolectric.buildActivity(VAccountSettingA.class).setup().get();
        activity.id_v_photo.setImageDrawable(new ColorDrawable(Color.GRAY));
        // There is no assertion: the test passes if drawing a plain ColorDrawable onto a 96 by 96
        // canvas does not throw.
        activity.id_v_photo.draw(new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)));
    }
}
