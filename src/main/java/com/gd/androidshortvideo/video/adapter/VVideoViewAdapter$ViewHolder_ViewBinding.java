/*
 * Looks up the episode name, detail, status text and episode icon views of a video row holder by
 * id, and sets them back to null on unbind.
 */
package com.gd.androidshortvideo.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VVideoViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VVideoViewAdapter.ViewHolder target;

  public VVideoViewAdapter$ViewHolder_ViewBinding(VVideoViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw, so the collection row
    // layout must contain all four views.
    target.id_v_video_item_episodes_number = Utils.findRequiredViewAsType(source, R.id.id_v_video_item_episodes_number, "field 'id_v_video_item_episodes_number'", TextView.class);
    target.id_v_video_item_detail = Utils.findRequiredViewAsType(source, R.id.id_v_video_item_detail, "field 'id_v_video_item_detail'", TextView.class);
    target.id_v_video_status = Utils.findRequiredViewAsType(source, R.id.id_v_video_status, "field 'id_v_video_status'", TextView.class);
    target.id_v_video_item_episodes_icon = Utils.findRequiredViewAsType(source, R.id.id_v_video_item_episodes_icon, "field 'id_v_video_item_episodes_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    VVideoViewAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_video_item_episodes_number = null;
    target.id_v_video_item_detail = null;
    target.id_v_video_status = null;
    target.id_v_video_item_episodes_icon = null;
  }
}
