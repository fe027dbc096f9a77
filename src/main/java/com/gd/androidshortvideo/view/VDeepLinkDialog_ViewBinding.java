/*
 * Connects VDeepLinkDialog's four TextView fields to the views of its inflated layout and sends
 * clicks on the cancel and confirm views to its onClick. ButterKnife.bind builds it, and unbind
 * clears the fields and both click listeners; a second unbind throws.
 */
package com.gd.androidshortvideo.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VDeepLinkDialog_ViewBinding implements Unbinder {
  private VDeepLinkDialog target;

  private View mCancelView;

  private View mConfirmView;

  @UiThread
  public VDeepLinkDialog_ViewBinding(final VDeepLinkDialog target, View source) {
    this.target = target;

    target.id_v_global_btn2_title = Utils.findRequiredViewAsType(source, R.id.id_v_global_btn2_title, "field 'id_v_global_btn2_title'", TextView.class);
    target.id_v_global_btn2_content = Utils.findRequiredViewAsType(source, R.id.id_v_global_btn2_content, "field 'id_v_global_btn2_content'", TextView.class);
    View view;
    // findRequiredView throws an IllegalStateException naming the field when source lacks the id,
    // and castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.id_v_global_btn2_cancel, "field 'id_v_global_btn2_cancel' and method 'onClick'");
    target.id_v_global_btn2_cancel = Utils.castView(view, R.id.id_v_global_btn2_cancel, "field 'id_v_global_btn2_cancel'", TextView.class);
    mCancelView = view;
    // The debouncing listener drops further clicks on debounced views until the main thread
    // re-enables them, so a quick double tap cannot reach onClick twice in one pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_global_btn2_confirm, "field 'id_v_global_btn2_confirm' and method 'onClick'");
    target.id_v_global_btn2_confirm = Utils.castView(view, R.id.id_v_global_btn2_confirm, "field 'id_v_global_btn2_confirm'", TextView.class);
    mConfirmView = view;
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
    VDeepLinkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so the check above fails on any later call.
    this.target = null;

    target.id_v_global_btn2_title = null;
    target.id_v_global_btn2_content = null;
    target.id_v_global_btn2_cancel = null;
    target.id_v_global_btn2_confirm = null;

    // Removing the listeners drops the views' references to the anonymous listeners that hold the
    // dialog.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
