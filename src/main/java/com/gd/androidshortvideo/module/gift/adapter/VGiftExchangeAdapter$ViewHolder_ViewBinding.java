/*
 * Fills the twelve view fields of a gift list row holder from the row's inflated view and clears
 * them again later. The constructor looks up each view by id and requires it to exist with the
 * stated type. A layout that lacks any of these ids therefore fails when the row is created, not
 * when it is bound. unbind nulls the fields and may run only once.
 */
package com.gd.androidshortvideo.module.gift.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

/**
 * Unlike the activity binding, this one sets no click listeners; the adapter attaches them on each
 * bind.
 */
public class VGiftExchangeAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private VGiftExchangeAdapter.ViewHolder target;

    public VGiftExchangeAdapter$ViewHolder_ViewBinding(VGiftExchangeAdapter.ViewHolder target, View view)
    {
        this.target = target;
        // The quoted string names the field in the error that is raised when the view is missing
        // or has another type.
        target.id_v_gift_icon = Utils.findRequiredViewAsType(view, R.id.id_v_gift_icon, "field 'id_v_gift_icon'", ImageView.class);
        target.id_v_gift_title = Utils.findRequiredViewAsType(view, R.id.id_v_gift_title, "field 'id_v_gift_title'", TextView.class);
        target.id_v_gift_exchange_relative = Utils.findRequiredViewAsType(view, R.id.id_v_gift_exchange_relative, "field 'id_v_gift_exchange_relative'", RelativeLayout.class);
        target.id_v_gift_points = Utils.findRequiredViewAsType(view, R.id.id_v_gift_points, "field 'id_v_gift_points'", TextView.class);
        target.id_v_gift_copy_relative = Utils.findRequiredViewAsType(view, R.id.id_v_gift_copy_relative, "field 'id_v_gift_copy_relative'", RelativeLayout.class);
        target.id_v_gift_code = Utils.findRequiredViewAsType(view, R.id.id_v_gift_code, "field 'id_v_gift_code'", TextView.class);
        target.id_v_gift_exchange_intent = Utils.findRequiredViewAsType(view, R.id.id_v_gift_exchange_intent, "field 'id_v_gift_exchange_intent'", Button.class);
        target.id_v_gift_copy = Utils.findRequiredViewAsType(view, R.id.id_v_gift_copy, "field 'id_v_gift_copy'", Button.class);
        target.id_v_gift_content_title = Utils.findRequiredViewAsType(view, R.id.id_v_gift_content_title, "field 'id_v_gift_content_title'", RelativeLayout.class);
        target.id_v_gift_content = Utils.findRequiredViewAsType(view, R.id.id_v_gift_content, "field 'id_v_gift_content'", TextView.class);
        target.id_v_gift_expand_icon = Utils.findRequiredViewAsType(view, R.id.id_v_gift_expand_icon, "field 'id_v_gift_expand_icon'", ImageView.class);
        target.id_v_gift_linear = Utils.findRequiredViewAsType(view, R.id.id_v_gift_linear, "field 'id_v_gift_linear'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        VGiftExchangeAdapter.ViewHolder target = this.target;

        // target is nulled on the first unbind, so a second call throws instead of quietly doing
        // nothing.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // Dropping the holder reference and then each field leaves no link from this binding
            // to the row's views.
            this.target = null;
            target.id_v_gift_icon = null;
            target.id_v_gift_title = null;
            target.id_v_gift_exchange_relative = null;
            target.id_v_gift_points = null;
            target.id_v_gift_copy_relative = null;
            target.id_v_gift_code = null;
            target.id_v_gift_exchange_intent = null;
            target.id_v_gift_copy = null;
            target.id_v_gift_content_title = null;
            target.id_v_gift_content = null;
            target.id_v_gift_expand_icon = null;
            target.id_v_gift_linear = null;
        }
    }
}
