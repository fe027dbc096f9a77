/*
 * Wires the three views of one collect-list row into a VCollectAdapter.ViewHolder and later clears
 * them. The constructor looks each view up by id in the row view and stores it in the holder's
 * fields, and unbind nulls those fields again.
 */
package com.gd.androidshortvideo.module.collect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VCollectAdapter.ViewHolder target;

  @UiThread
  public VCollectAdapter$ViewHolder_ViewBinding(VCollectAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in the row or the view is not of the
    // given class. The quoted field name is only used in that error message.
    target.id_v_collect_video_title = Utils.findRequiredViewAsType(source, R.id.id_v_collect_video_title, "field 'id_v_collect_video_title'", TextView.class);
    target.id_v_collect_progress = Utils.findRequiredViewAsType(source, R.id.id_v_collect_progress, "field 'id_v_collect_progress'", TextView.class);
    target.id_v_collect_image = Utils.findRequiredViewAsType(source, R.id.id_v_collect_image, "field 'id_v_collect_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    VCollectAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_collect_video_title = null;
    target.id_v_collect_progress = null;
    target.id_v_collect_image = null;
  }
}
