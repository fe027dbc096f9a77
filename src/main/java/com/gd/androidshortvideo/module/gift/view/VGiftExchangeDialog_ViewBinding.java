/*
 * Binds the dialog's close icon field and forwards its clicks to VGiftExchangeDialog.onClick
 * through a DebouncingOnClickListener, which drops rapid repeat clicks. The one-argument
 * constructor searches the dialog window's decor view. unbind clears the field, removes the
 * listener and nulls the held target.
 */
package com.gd.androidshortvideo.module.gift.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VGiftExchangeDialog_ViewBinding implements Unbinder {
    private VGiftExchangeDialog target;

    private View closeView;

    public VGiftExchangeDialog_ViewBinding(VGiftExchangeDialog dialog) {
        // Requires the dialog to already have a window, since getWindow() is dereferenced
        // directly.
        this(dialog, dialog.getWindow().getDecorView());
    }

    public VGiftExchangeDialog_ViewBinding(VGiftExchangeDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_v_video_gift_exchange_close, "field 'id_v_video_gift_exchange_close' and method 'onClick'");
        target.id_v_video_gift_exchange_close = Utils.castView(view, R.id.id_v_video_gift_exchange_close, "field 'id_v_video_gift_exchange_close'", ImageView.class);
        // Kept so unbind can detach the listener after the field itself has been cleared.
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VGiftExchangeDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_v_video_gift_exchange_close = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
