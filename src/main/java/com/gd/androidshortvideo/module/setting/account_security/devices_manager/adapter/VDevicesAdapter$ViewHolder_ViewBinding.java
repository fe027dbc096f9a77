/*
 * Binds the four device-row views of VDevicesAdapter.ViewHolder to the row layout and later
 * releases them. The constructor looks up each view by resource id inside the given source view
 * and assigns it to the matching holder field; unbind clears those fields and works only once.
 */
package com.gd.androidshortvideo.module.setting.account_security.devices_manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VDevicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VDevicesAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has another
   * type, so a layout change fails here when the row is bound.
   */
  public VDevicesAdapter$ViewHolder_ViewBinding(VDevicesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.id_v_devices_manager_name = Utils.findRequiredViewAsType(source, R.id.id_v_devices_manager_name, "field 'id_v_devices_manager_name'", TextView.class);
    target.id_v_devices_manager_remove = Utils.findRequiredViewAsType(source, R.id.id_v_devices_manager_remove, "field 'id_v_devices_manager_remove'", TextView.class);
    target.id_v_devices_manager_remove_icon = Utils.findRequiredViewAsType(source, R.id.id_v_devices_manager_remove_icon, "field 'id_v_devices_manager_remove_icon'", ImageView.class);
    target.id_v_devices_manager_remove_machineid = Utils.findRequiredViewAsType(source, R.id.id_v_devices_manager_remove_machineid, "field 'id_v_devices_manager_remove_machineid'", TextView.class);
  }

  @Override
  public void unbind() {
    VDevicesAdapter.ViewHolder target = this.target;
    // target doubles as the "still bound" flag: it is nulled before the fields, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_devices_manager_name = null;
    target.id_v_devices_manager_remove = null;
    target.id_v_devices_manager_remove_icon = null;
    target.id_v_devices_manager_remove_machineid = null;
  }
}
