/*
 * Groups the view, presenter and model contracts for the gift screen; none of the three declares
 * methods of its own.
 */
package com.gd.androidshortvideo.module.gift;

import com.gd.androidshortvideo.base.BaseMVPView;

public interface VGiftExchangeC
{
    interface V extends BaseMVPView
    {
        ///和View的交互
    }

    interface P
    {
        ///和Model进行交互
    }

    interface M
    {
    }
}
