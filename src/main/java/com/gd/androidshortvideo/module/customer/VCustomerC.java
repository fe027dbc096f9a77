/*
 * Empty view, presenter and model contracts that tie the customer screen's MVP classes together.
 */
package com.gd.androidshortvideo.module.customer;

import com.gd.androidshortvideo.base.BaseMVPView;

public interface VCustomerC {

    interface V extends BaseMVPView {

    }

    interface P {

    }

    interface M {

    }
}
