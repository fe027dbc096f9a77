/*
 * Wires the four views of a theater search list row into the holder's fields, and clears them
 * again on unbind. The constructor looks up each view by id in the row. It fails if a view is
 * missing or has the wrong type. unbind may run only once.
 */
package com.gd.androidshortvideo.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VTheaterSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VTheaterSearchAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not the stated class, so the
   * row layout must contain all four.
   */
  public VTheaterSearchAdapter$ViewHolder_ViewBinding(VTheaterSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_v_film_list_image = Utils.findRequiredViewAsType(source, R.id.id_v_film_list_image, "field 'id_v_film_list_image'", ImageView.class);
    target.id_v_film_list_category = Utils.findRequiredViewAsType(source, R.id.id_v_film_list_category, "field 'id_v_film_list_category'", TextView.class);
    target.id_v_film_list_title = Utils.findRequiredViewAsType(source, R.id.id_v_film_list_title, "field 'id_v_film_list_title'", TextView.class);
    target.id_v_film_list_category_text = Utils.findRequiredViewAsType(source, R.id.id_v_film_list_category_text, "field 'id_v_film_list_category_text'", TextView.class);
  }

  @Override
  public void unbind() {
    VTheaterSearchAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_film_list_image = null;
    target.id_v_film_list_category = null;
    target.id_v_film_list_title = null;
    target.id_v_film_list_category_text = null;
  }
}
