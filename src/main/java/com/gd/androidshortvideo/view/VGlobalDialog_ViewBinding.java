/*
 * Wires VGlobalDialog to its layout. The constructor fills the four TextView fields from source
 * and routes clicks on cancel and confirm to onClick. unbind sets the fields to null and removes
 * both click listeners. ButterKnife.bind creates it, and unbind may be called only once.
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

public class VGlobalDialog_ViewBinding implements Unbinder {
  private VGlobalDialog target;

  private View mCancelView;

  private View mConfirmView;

  @UiThread
  public VGlobalDialog_ViewBinding(final VGlobalDialog target, View source) {
    this.target = target;

    target.id_v_global_btn2_title = Utils.findRequiredViewAsType(source, R.id.id_v_global_btn2_title, "field 'id_v_global_btn2_title'", TextView.class);
    target.id_v_global_btn2_content = Utils.findRequiredViewAsType(source, R.id.id_v_global_btn2_content, "field 'id_v_global_btn2_content'", TextView.class);
    View view;
    // A missing id, or a view that is not a TextView, throws at bind time with the quoted field
    // description in the message.
    view = Utils.findRequiredView(source, R.id.id_v_global_btn2_cancel, "field 'id_v_global_btn2_cancel' and method 'onClick'");
    target.id_v_global_btn2_cancel = Utils.castView(view, R.id.id_v_global_btn2_cancel, "field 'id_v_global_btn2_cancel'", TextView.class);
    mCancelView = view;
    // Debounced: after one click, further clicks on debounced views are dropped until a posted
    // task re-enables them.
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
    VGlobalDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_global_btn2_title = null;
    target.id_v_global_btn2_content = null;
    target.id_v_global_btn2_cancel = null;
    target.id_v_global_btn2_confirm = null;

    // Clearing the listeners lets the views stop referencing the dialog through the captured
    // target.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
