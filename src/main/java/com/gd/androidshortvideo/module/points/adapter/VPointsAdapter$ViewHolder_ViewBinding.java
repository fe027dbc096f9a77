/*
 * Wires the five views of a points list row into VPointsAdapter.ViewHolder and clears them again.
 * The constructor looks up each id in the row view and stores it in the holder's matching field;
 * unbind() drops the holder reference first and then nulls each field, so a binding can be cleared
 * only once.
 */
package com.gd.androidshortvideo.module.points.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VPointsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VPointsAdapter.ViewHolder target;

  @UiThread
  public VPointsAdapter$ViewHolder_ViewBinding(VPointsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view has another type,
    // and the quoted text names the field in that error.
    target.id_v_points_item_title = Utils.findRequiredViewAsType(source, R.id.id_v_points_item_title, "field 'id_v_points_item_title'", TextView.class);
    target.id_v_points_item_number = Utils.findRequiredViewAsType(source, R.id.id_v_points_item_number, "field 'id_v_points_item_number'", TextView.class);
    target.id_v_points_item_time = Utils.findRequiredViewAsType(source, R.id.id_v_points_item_time, "field 'id_v_points_item_time'", TextView.class);
    target.id_v_points_item_order = Utils.findRequiredViewAsType(source, R.id.id_v_points_item_order, "field 'id_v_points_item_order'", TextView.class);
    target.id_v_points_item_icon = Utils.findRequiredViewAsType(source, R.id.id_v_points_item_icon, "field 'id_v_points_item_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VPointsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_points_item_title = null;
    target.id_v_points_item_number = null;
    target.id_v_points_item_time = null;
    target.id_v_points_item_order = null;
    target.id_v_points_item_icon = null;
  }
}
