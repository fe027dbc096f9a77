/*
 * Binds the record list, the no-data view and the no-network view of the payment record screen on
 * top of the base bindings, and clears them on unbind.
 */
package com.gd.androidshortvideo.module.pay.record;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VPayRecordA_ViewBinding extends BaseActivity_ViewBinding {
  private VPayRecordA target;

  @UiThread
  public VPayRecordA_ViewBinding(VPayRecordA target) {
    // The decor view is used as the search root for the single-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VPayRecordA_ViewBinding(VPayRecordA target, View source) {
    super(target, source);

    this.target = target;

    // Each view is required and type-checked, so a layout without these ids, or with other view
    // types, fails when binding.
    target.id_v_pay_record_recycler = Utils.findRequiredViewAsType(source, R.id.id_v_pay_record_recycler, "field 'id_v_pay_record_recycler'", RecyclerView.class);
    target.id_v_pay_record_no_data = Utils.findRequiredViewAsType(source, R.id.id_v_pay_record_no_data, "field 'id_v_pay_record_no_data'", LinearLayout.class);
    target.id_v_pay_record_no_network = Utils.findRequiredViewAsType(source, R.id.id_v_pay_record_no_network, "field 'id_v_pay_record_no_network'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VPayRecordA target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_pay_record_recycler = null;
    target.id_v_pay_record_no_data = null;
    target.id_v_pay_record_no_network = null;

    // The base fields are cleared after this class's own, the reverse of the constructor's order.
    super.unbind();
  }
}
