/*
 * ButterKnife binding for VHistoryAdapter.ViewHolder, run by ButterKnife.bind in the holder's
 * constructor. It finds the row's three text views and its image view under the item view and
 * assigns them to the holder's fields. unbind nulls those fields and can run only once.
 */
package com.gd.androidshortvideo.module.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VHistoryAdapter.ViewHolder target;

  @UiThread
  public VHistoryAdapter$ViewHolder_ViewBinding(VHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at holder creation if v_adapter_item_history lacks the id or the view has
    // another type.
    target.id_v_history_date = Utils.findRequiredViewAsType(source, R.id.id_v_history_date, "field 'id_v_history_date'", TextView.class);
    target.id_v_history_video_title = Utils.findRequiredViewAsType(source, R.id.id_v_history_video_title, "field 'id_v_history_video_title'", TextView.class);
    target.id_v_history_progress = Utils.findRequiredViewAsType(source, R.id.id_v_history_progress, "field 'id_v_history_progress'", TextView.class);
    target.id_v_history_image = Utils.findRequiredViewAsType(source, R.id.id_v_history_image, "field 'id_v_history_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHistoryAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a second call is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_history_date = null;
    target.id_v_history_video_title = null;
    target.id_v_history_progress = null;
    target.id_v_history_image = null;
  }
}
