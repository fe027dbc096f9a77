/*
 * ButterKnife binding that fills VHistoryA's three @BindView fields from the inflated view tree
 * and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * search root. The base class binding runs first, so its own fields are bound before these.
 */
package com.gd.androidshortvideo.module.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VHistoryA_ViewBinding extends BaseActivity_ViewBinding {
  private VHistoryA target;

  @UiThread
  public VHistoryA_ViewBinding(VHistoryA target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VHistoryA_ViewBinding(VHistoryA target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.id_v_history_recycler = Utils.findRequiredViewAsType(source, R.id.id_v_history_recycler, "field 'id_v_history_recycler'", RecyclerView.class);
    target.id_v_history_no_data = Utils.findRequiredViewAsType(source, R.id.id_v_history_no_data, "field 'id_v_history_no_data'", LinearLayout.class);
    target.id_v_history_no_network = Utils.findRequiredViewAsType(source, R.id.id_v_history_no_network, "field 'id_v_history_no_network'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VHistoryA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws.
    this.target = null;

    target.id_v_history_recycler = null;
    target.id_v_history_no_data = null;
    target.id_v_history_no_network = null;

    // The subclass fields are released before the base binding releases its own.
    super.unbind();
  }
}
