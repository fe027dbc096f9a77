/*
 * Presenter for the agreement page; start does nothing, because the activity loads its URL
 * directly.
 */
package com.gd.androidshortvideo.module.webview;

import com.gd.androidshortvideo.base.BaseMVPPresenter;

public class VProtocolP extends BaseMVPPresenter<VProtocolC.V> implements VProtocolC.P {

    protected VProtocolP(VProtocolC.V view) {
        super(view);
    }

    @Override
    protected void start() {

    }
}
