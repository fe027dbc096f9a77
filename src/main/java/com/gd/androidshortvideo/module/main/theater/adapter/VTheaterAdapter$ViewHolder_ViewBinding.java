/*
 * Fills and clears the single text field of VTheaterAdapter.ViewHolder.
 */
package com.gd.androidshortvideo.module.main.theater.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VTheaterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VTheaterAdapter.ViewHolder target;

  public VTheaterAdapter$ViewHolder_ViewBinding(VTheaterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no TextView with this id, and the message names the quoted field.
    target.id_v_theater_item_text = Utils.findRequiredViewAsType(source, R.id.id_v_theater_item_text, "field 'id_v_theater_item_text'", TextView.class);
  }

  @Override
  public void unbind() {
    VTheaterAdapter.ViewHolder target = this.target;
    // unbind works once per instance; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_theater_item_text = null;
  }
}
