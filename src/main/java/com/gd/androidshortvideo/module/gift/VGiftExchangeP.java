/*
 * Presenter for the gift screen: it passes its view to the base presenter, creates its model only
 * when start runs, and leaves resume to the base class.
 */
package com.gd.androidshortvideo.module.gift;

import com.gd.androidshortvideo.base.BaseMVPPresenter;

public class VGiftExchangeP extends BaseMVPPresenter<VGiftExchangeC.V>
        implements VGiftExchangeC.P
{
    private static final String TAG = "VGiftExchangeP";
    private VGiftExchangeM model;

    protected VGiftExchangeP(VGiftExchangeC.V view)
    {
        super(view);
    }

    @Override
    protected void start()
    {
        model = new VGiftExchangeM();
    }

    @Override
    protected void resume()
    {
        super.resume();
    }
}
