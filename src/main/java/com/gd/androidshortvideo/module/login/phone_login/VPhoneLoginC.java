/*
 * Declares empty view, model and presenter contracts for the phone login screen.
 */
package com.gd.androidshortvideo.module.login.phone_login;

import com.gd.androidshortvideo.base.BaseMVPView;

public interface VPhoneLoginC {

    interface V extends BaseMVPView {

    }

    interface M {

    }

    interface P {

    }

}
