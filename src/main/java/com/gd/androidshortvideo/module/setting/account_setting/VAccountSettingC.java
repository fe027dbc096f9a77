/*
 * Groups the view, presenter and model contracts for the account settings screen; the three
 * declare no methods here, and V inherits only what BaseMVPView defines.
 */
package com.gd.androidshortvideo.module.setting.account_setting;

import com.gd.androidshortvideo.base.BaseMVPView;

public interface VAccountSettingC {
    interface V extends BaseMVPView {

    }

    interface P {

    }

    interface M {

    }
}
