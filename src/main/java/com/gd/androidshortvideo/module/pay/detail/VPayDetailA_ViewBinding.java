/*
 * Binds the six detail text views of the payment detail screen, after the base class binds its own
 * views, and nulls them on unbind.
 */
package com.gd.androidshortvideo.module.pay.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VPayDetailA_ViewBinding extends BaseActivity_ViewBinding {
  private VPayDetailA target;

  @UiThread
  public VPayDetailA_ViewBinding(VPayDetailA target) {
    // Without an explicit root, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VPayDetailA_ViewBinding(VPayDetailA target, View source) {
    // The parent binding runs first, so the base activity's views are set before this screen's
    // views.
    super(target, source);

    this.target = target;

    // Each lookup is required and type-checked. A missing id or a view that is not a TextView
    // throws while binding, not later when text is set.
    target.id_v_pay_detail_price = Utils.findRequiredViewAsType(source, R.id.id_v_pay_detail_price, "field 'id_v_pay_detail_price'", TextView.class);
    target.id_v_pay_detail_productName = Utils.findRequiredViewAsType(source, R.id.id_v_pay_detail_productName, "field 'id_v_pay_detail_productName'", TextView.class);
    target.id_v_pay_detail_status = Utils.findRequiredViewAsType(source, R.id.id_v_pay_detail_status, "field 'id_v_pay_detail_status'", TextView.class);
    target.id_v_pay_detail_way = Utils.findRequiredViewAsType(source, R.id.id_v_pay_detail_way, "field 'id_v_pay_detail_way'", TextView.class);
    target.id_v_pay_detail_time = Utils.findRequiredViewAsType(source, R.id.id_v_pay_detail_time, "field 'id_v_pay_detail_time'", TextView.class);
    target.id_v_pay_detail_order = Utils.findRequiredViewAsType(source, R.id.id_v_pay_detail_order, "field 'id_v_pay_detail_order'", TextView.class);
  }

  @Override
  public void unbind() {
    VPayDetailA target = this.target;
    // Clearing target marks the binding as used, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_pay_detail_price = null;
    target.id_v_pay_detail_productName = null;
    target.id_v_pay_detail_status = null;
    target.id_v_pay_detail_way = null;
    target.id_v_pay_detail_time = null;
    target.id_v_pay_detail_order = null;

    // The parent's fields are cleared last, after this class's fields, the reverse of the binding
    // order.
    super.unbind();
  }
}
