/*
 * Fills the five view fields of a redemption record row holder from the row's view and clears them
 * again on unbind. Each lookup requires the view to exist with the given type, so a missing id
 * fails when the row is created.
 */
package com.gd.androidshortvideo.module.gift.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VMyGiftExchangeAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private VMyGiftExchangeAdapter.ViewHolder target;

    public VMyGiftExchangeAdapter$ViewHolder_ViewBinding(VMyGiftExchangeAdapter.ViewHolder target, View view)
    {
        this.target = target;
        // No click listener is set here; the adapter sets the copy button's listener on each bind.
        target.id_v_my_gift_icon = Utils.findRequiredViewAsType(view, R.id.id_v_my_gift_icon, "field 'id_v_my_gift_icon'", ImageView.class);
        target.id_v_my_gift_time = Utils.findRequiredViewAsType(view, R.id.id_v_my_gift_time, "field 'id_v_my_gift_time'", TextView.class);
        target.id_v_my_gift_title = Utils.findRequiredViewAsType(view, R.id.id_v_my_gift_title, "field 'id_v_my_gift_title'", TextView.class);
        target.id_v_my_gift_code = Utils.findRequiredViewAsType(view, R.id.id_v_my_gift_code, "field 'id_v_my_gift_code'", TextView.class);
        target.id_v_my_gift_copy = Utils.findRequiredViewAsType(view, R.id.id_v_my_gift_copy, "field 'id_v_my_gift_copy'", Button.class);
    }

    @Override
    public void unbind()
    {
        VMyGiftExchangeAdapter.ViewHolder target = this.target;

        // The target is dropped on the first unbind, so a second call throws instead of clearing
        // twice.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;
            target.id_v_my_gift_icon = null;
            target.id_v_my_gift_time = null;
            target.id_v_my_gift_title = null;
            target.id_v_my_gift_code = null;
            target.id_v_my_gift_copy = null;
        }
    }
}
