/*
 * Binds the two TextViews of a pay-key row holder by view id and clears them again on unbind.
 */
package com.gd.androidshortvideo.video.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VPayKeyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VPayKeyAdapter.ViewHolder target;

  public VPayKeyAdapter$ViewHolder_ViewBinding(VPayKeyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or the view found is not a TextView.
    target.id_v_pay_key_item_points = Utils.findRequiredViewAsType(source, R.id.id_v_pay_key_item_points, "field 'id_v_pay_key_item_points'", TextView.class);
    target.id_v_pay_key_item_amount = Utils.findRequiredViewAsType(source, R.id.id_v_pay_key_item_amount, "field 'id_v_pay_key_item_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    VPayKeyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_pay_key_item_points = null;
    target.id_v_pay_key_item_amount = null;
  }
}
