/*
 * Fills the two text fields of a payment list row holder from the row's inflated view, and clears
 * them again on unbind.
 */
package com.gd.androidshortvideo.module.pay.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VPayAdapter.ViewHolder target;

  public VPayAdapter$ViewHolder_ViewBinding(VPayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.id_v_pay_item_points = Utils.findRequiredViewAsType(source, R.id.id_v_pay_item_points, "field 'id_v_pay_item_points'", TextView.class);
    target.id_v_pay_item_amount = Utils.findRequiredViewAsType(source, R.id.id_v_pay_item_amount, "field 'id_v_pay_item_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    VPayAdapter.ViewHolder target = this.target;
    // The held target doubles as the bound flag, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_pay_item_points = null;
    target.id_v_pay_item_amount = null;
  }
}
