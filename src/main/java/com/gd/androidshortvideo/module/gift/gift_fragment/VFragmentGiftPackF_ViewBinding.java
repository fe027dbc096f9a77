/*
 * Binds the gift pack fragment's three views by id and clears them on unbind.
 */
package com.gd.androidshortvideo.module.gift.gift_fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VFragmentGiftPackF_ViewBinding implements Unbinder {
    private VFragmentGiftPackF target;

    public VFragmentGiftPackF_ViewBinding(VFragmentGiftPackF target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has
        // another type, and its message names the field.
        target.id_v_gift_exchange = Utils.findRequiredViewAsType(source, R.id.id_v_gift_exchange, "field 'id_v_gift_exchange'", RecyclerView.class);
        target.id_v_gift_no_data = Utils.findRequiredViewAsType(source, R.id.id_v_gift_no_data, "field 'id_v_gift_no_data'", LinearLayout.class);
        target.id_v_gift_no_network = Utils.findRequiredViewAsType(source, R.id.id_v_gift_no_network, "field 'id_v_gift_no_network'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VFragmentGiftPackF target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind hits the check above and throws instead of
        // nulling the fields twice.
        this.target = null;

        target.id_v_gift_exchange = null;
        target.id_v_gift_no_data = null;
        target.id_v_gift_no_network = null;
    }
}
