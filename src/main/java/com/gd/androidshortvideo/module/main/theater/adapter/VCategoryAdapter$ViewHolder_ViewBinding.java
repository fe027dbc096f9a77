/*
 * Looks up the two views of VCategoryAdapter.ViewHolder in a row view and stores them in its
 * fields; unbind empties those fields again and drops the holder reference.
 */
package com.gd.androidshortvideo.module.main.theater.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VCategoryAdapter.ViewHolder target;

  public VCategoryAdapter$ViewHolder_ViewBinding(VCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source lacks the id or the view is not a TextView; the quoted field name appears
    // in that error.
    target.id_v_theater_list_text = Utils.findRequiredViewAsType(source, R.id.id_v_theater_list_text, "field 'id_v_theater_list_text'", TextView.class);
    target.id_v_theater_list_relative = Utils.findRequiredViewAsType(source, R.id.id_v_theater_list_relative, "field 'id_v_theater_list_relative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VCategoryAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_theater_list_text = null;
    target.id_v_theater_list_relative = null;
  }
}
