/*
 * Wires the fragment's three view fields to views in the inflated layout and clears them again.
 * The constructor looks up and casts each id in source. unbind nulls the fields and the held
 * target, so a second unbind throws IllegalStateException.
 */
package com.gd.androidshortvideo.module.gift.my_gift_fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VFragmentMyGiftPackF_ViewBinding implements Unbinder {
    private VFragmentMyGiftPackF target;

    public VFragmentMyGiftPackF_ViewBinding(VFragmentMyGiftPackF target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted text names the field in that error.
        target.id_v_my_gift_exchange = Utils.findRequiredViewAsType(source, R.id.id_v_my_gift_exchange, "field 'id_v_my_gift_exchange'", RecyclerView.class);
        target.id_v_my_gift_no_data = Utils.findRequiredViewAsType(source, R.id.id_v_my_gift_no_data, "field 'id_v_my_gift_no_data'", LinearLayout.class);
        target.id_v_my_gift_no_network = Utils.findRequiredViewAsType(source, R.id.id_v_my_gift_no_network, "field 'id_v_my_gift_no_network'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VFragmentMyGiftPackF target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_v_my_gift_exchange = null;
        target.id_v_my_gift_no_data = null;
        target.id_v_my_gift_no_network = null;
    }
}
