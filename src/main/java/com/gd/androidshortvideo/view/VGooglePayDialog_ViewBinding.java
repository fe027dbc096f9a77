/*
 * Binds VGooglePayDialog's content, retry and confirm TextViews from the inflated layout and
 * routes retry and confirm clicks to its onClick. ButterKnife.bind creates it, unbind undoes it,
 * and a second unbind throws.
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

public class VGooglePayDialog_ViewBinding implements Unbinder {
  private VGooglePayDialog target;

  private View mRetryView;

  private View mConfirmView;

  @UiThread
  public VGooglePayDialog_ViewBinding(final VGooglePayDialog target, View source) {
    this.target = target;

    target.id_v_google_pay_btn2_content = Utils.findRequiredViewAsType(source, R.id.id_v_google_pay_btn2_content, "field 'id_v_google_pay_btn2_content'", TextView.class);
    View view;
    // Both lookups throw at bind time if the layout lacks the id or the view is not a TextView,
    // naming the field in the message.
    view = Utils.findRequiredView(source, R.id.id_v_google_pay_btn2_retry, "field 'id_v_google_pay_btn2_retry' and method 'onClick'");
    target.id_v_google_pay_btn2_retry = Utils.castView(view, R.id.id_v_google_pay_btn2_retry, "field 'id_v_google_pay_btn2_retry'", TextView.class);
    mRetryView = view;
    // Debounced, so a burst of taps reaches onClick once per main-thread pass and one double tap
    // cannot send retry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_google_pay_btn2_confirm, "field 'id_v_google_pay_btn2_confirm' and method 'onClick'");
    target.id_v_google_pay_btn2_confirm = Utils.castView(view, R.id.id_v_google_pay_btn2_confirm, "field 'id_v_google_pay_btn2_confirm'", TextView.class);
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
    VGooglePayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above rejects any later unbind.
    this.target = null;

    target.id_v_google_pay_btn2_content = null;
    target.id_v_google_pay_btn2_retry = null;
    target.id_v_google_pay_btn2_confirm = null;

    // The listeners are removed so the views no longer hold the dialog through the captured
    // target.
    mRetryView.setOnClickListener(null);
    mRetryView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
