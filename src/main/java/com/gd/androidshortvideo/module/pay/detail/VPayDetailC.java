/*
 * Contract between the payment detail view, model and presenter; all three are empty.
 */
package com.gd.androidshortvideo.module.pay.detail;

import com.gd.androidshortvideo.base.BaseMVPView;

//支付 详情
public interface VPayDetailC {

    interface V extends BaseMVPView {

    }

    interface M {


    }

    interface P {

    }
}
