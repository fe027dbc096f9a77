package com.gd.androidshortvideo.module.setting.account_setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
}
