/*
 * Binds the screen's recycler and count label to the activity's fields after the base bindings,
 * and clears them again on unbind.
 */
package com.gd.androidshortvideo.module.setting.account_security.devices_manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VDevicesManagerA_ViewBinding extends BaseActivity_ViewBinding {
  private VDevicesManagerA target;

  public VDevicesManagerA_ViewBinding(VDevicesManagerA target) {
    // With no source view given, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public VDevicesManagerA_ViewBinding(VDevicesManagerA target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.id_v_devices_manager_recycler = Utils.findRequiredViewAsType(source, R.id.id_v_devices_manager_recycler, "field 'id_v_devices_manager_recycler'", RecyclerView.class);
    target.id_v_devices_number = Utils.findRequiredViewAsType(source, R.id.id_v_devices_number, "field 'id_v_devices_number'", TextView.class);
  }

  @Override
  public void unbind() {
    VDevicesManagerA target = this.target;
    // A second unbind fails here; the fields are nulled before the base bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_devices_manager_recycler = null;
    target.id_v_devices_number = null;

    super.unbind();
  }
}
