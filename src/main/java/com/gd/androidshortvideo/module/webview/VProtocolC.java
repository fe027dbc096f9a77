package com.gd.androidshortvideo.module.webview;

import com.gd.androidshortvideo.base.BaseMVPView;

/**
 * Contract for the agreement page: view (V), presenter (P) and model (M).
 */
public interface VProtocolC {

    interface V extends BaseMVPView {

    }

    interface P {

    }

    interface M {

    }
}
