/*
 * Presenter for the Heyyo binding screen; it passes its view to the base presenter, and start does
 * nothing.
 */
package com.gd.androidshortvideo.module.setting.account_security.bind_heyyo;

import com.gd.androidshortvideo.base.BaseMVPPresenter;

public class VBindHeyyoP extends BaseMVPPresenter<VBindHeyyoC.V> implements VBindHeyyoC.P {
    protected VBindHeyyoP(VBindHeyyoC.V view) {
        super(view);
    }

    @Override
    protected void start() {

    }
}
