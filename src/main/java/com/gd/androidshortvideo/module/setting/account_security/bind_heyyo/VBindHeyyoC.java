/*
 * Contract grouping the view, presenter and model interfaces of the Heyyo binding screen; none of
 * them declares a member.
 */
package com.gd.androidshortvideo.module.setting.account_security.bind_heyyo;

import com.gd.androidshortvideo.base.BaseMVPView;

public interface VBindHeyyoC {
    interface V extends BaseMVPView {

    }

    interface P {

    }

    interface M {

    }
}
