/*
 * Binds VGooglePayErrorDialog's content and confirm TextViews and sends confirm clicks to its
 * onClick. unbind nulls both fields and removes the listener, and throws if called a second time.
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

public class VGooglePayErrorDialog_ViewBinding implements Unbinder {
  private VGooglePayErrorDialog target;

  private View mConfirmView;

  @UiThread
  public VGooglePayErrorDialog_ViewBinding(final VGooglePayErrorDialog target, View source) {
    this.target = target;

    target.id_v_google_pay_error_content = Utils.findRequiredViewAsType(source, R.id.id_v_google_pay_error_content, "field 'id_v_google_pay_error_content'", TextView.class);
    View view;
    // Throws at bind time if the layout lacks the confirm id or that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.id_v_google_pay_error_confirm, "field 'id_v_google_pay_error_confirm' and method 'onClick'");
    target.id_v_google_pay_error_confirm = Utils.castView(view, R.id.id_v_google_pay_error_confirm, "field 'id_v_google_pay_error_confirm'", TextView.class);
    mConfirmView = view;
    // The debouncing listener drops repeat taps until the main thread re-enables clicks, so one
    // double tap does not send onConfirm twice.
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
    VGooglePayErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_google_pay_error_content = null;
    target.id_v_google_pay_error_confirm = null;

    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
