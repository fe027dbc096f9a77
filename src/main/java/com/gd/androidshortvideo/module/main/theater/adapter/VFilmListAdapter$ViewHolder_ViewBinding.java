/*
 * Fills the four view fields of VFilmListAdapter.ViewHolder (cover image, category label, title
 * and description) from a row view, and clears them again in unbind.
 */
package com.gd.androidshortvideo.module.main.theater.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VFilmListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VFilmListAdapter.ViewHolder target;

  public VFilmListAdapter$ViewHolder_ViewBinding(VFilmListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another class, and the
    // quoted string names the field in that error.
    target.id_v_film_list_image = Utils.findRequiredViewAsType(source, R.id.id_v_film_list_image, "field 'id_v_film_list_image'", ImageView.class);
    target.id_v_film_list_category = Utils.findRequiredViewAsType(source, R.id.id_v_film_list_category, "field 'id_v_film_list_category'", TextView.class);
    target.id_v_film_list_title = Utils.findRequiredViewAsType(source, R.id.id_v_film_list_title, "field 'id_v_film_list_title'", TextView.class);
    target.id_v_film_list_category_text = Utils.findRequiredViewAsType(source, R.id.id_v_film_list_category_text, "field 'id_v_film_list_category_text'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies this.target and then nulls it before clearing the fields, so a second unbind sees
    // null and throws.
    VFilmListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_film_list_image = null;
    target.id_v_film_list_category = null;
    target.id_v_film_list_title = null;
    target.id_v_film_list_category_text = null;
  }
}
