/*
 * Butter Knife binding that finds the four record text views in a row view and stores them on the
 * adapter's ViewHolder. The constructor fills the holder's fields through findRequiredViewAsType,
 * which fails when an id is absent or has another type. unbind() nulls those fields and the
 * target. A second unbind() call throws IllegalStateException, because the first call has already
 * cleared target.
 */
package com.gd.androidshortvideo.module.pay.record.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VPayRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VPayRecordAdapter.ViewHolder target;

  public VPayRecordAdapter$ViewHolder_ViewBinding(VPayRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_v_pay_record_name = Utils.findRequiredViewAsType(source, R.id.id_v_pay_record_name, "field 'id_v_pay_record_name'", TextView.class);
    target.id_v_pay_record_amount = Utils.findRequiredViewAsType(source, R.id.id_v_pay_record_amount, "field 'id_v_pay_record_amount'", TextView.class);
    target.id_v_pay_record_time = Utils.findRequiredViewAsType(source, R.id.id_v_pay_record_time, "field 'id_v_pay_record_time'", TextView.class);
    target.id_v_pay_record_order = Utils.findRequiredViewAsType(source, R.id.id_v_pay_record_order, "field 'id_v_pay_record_order'", TextView.class);
  }

  @Override
  public void unbind() {
    VPayRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_pay_record_name = null;
    target.id_v_pay_record_amount = null;
    target.id_v_pay_record_time = null;
    target.id_v_pay_record_order = null;
  }
}
