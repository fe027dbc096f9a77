/*
 * Binds VVideoViewDialog's annotated view fields and routes clicks on its close, share and collect
 * views to its onClick. Each id is looked up in the source view, and the lookup throws if a
 * required view is missing or has the wrong type. The clickable views are kept so unbind can
 * detach their listeners. unbind clears fields and listeners and works once; a second call throws.
 */
package com.gd.androidshortvideo.video.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VVideoViewDialog_ViewBinding implements Unbinder {
  private VVideoViewDialog target;

  private View closeView;

  private View shareView;

  private View collectView;

  @UiThread
  public VVideoViewDialog_ViewBinding(VVideoViewDialog target) {
    // Searches the dialog window's decor view, so the window must exist and the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VVideoViewDialog_ViewBinding(final VVideoViewDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_v_login_dialog_close, "field 'id_v_login_dialog_close' and method 'onClick'");
    target.id_v_login_dialog_close = Utils.castView(view, R.id.id_v_login_dialog_close, "field 'id_v_login_dialog_close'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores a click that arrives right after one already handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list needs no click handler, so only its field is assigned.
    target.id_v_video_recycler = Utils.findRequiredViewAsType(source, R.id.id_v_video_recycler, "field 'id_v_video_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_v_collection_share, "field 'id_v_collection_share' and method 'onClick'");
    target.id_v_collection_share = Utils.castView(view, R.id.id_v_collection_share, "field 'id_v_collection_share'", Button.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_collection_collect, "field 'id_v_collection_collect' and method 'onClick'");
    target.id_v_collection_collect = Utils.castView(view, R.id.id_v_collection_collect, "field 'id_v_collection_collect'", Button.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VVideoViewDialog target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_login_dialog_close = null;
    target.id_v_video_recycler = null;
    target.id_v_collection_share = null;
    target.id_v_collection_collect = null;

    // Listeners are removed through the kept views, since the dialog's own fields were cleared
    // just above.
    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
