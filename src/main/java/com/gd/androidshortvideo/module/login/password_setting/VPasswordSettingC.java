/*
 * Declares empty view, model and presenter contracts for the password setting screen.
 */
package com.gd.androidshortvideo.module.login.password_setting;

import com.gd.androidshortvideo.base.BaseMVPView;

public interface VPasswordSettingC {

    interface V extends BaseMVPView {
    }

    interface M {
    }

    interface P {
    }

}
