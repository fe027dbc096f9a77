/*
 * Binds the exchange dialog's three views and routes its close icon and exchange button to
 * VExchangePointsDialog.onClick. The constructor stores each view in the dialog's field and keeps
 * the two clickable views so unbind() can remove their listeners. unbind() may run only once; it
 * nulls the fields and listeners.
 */
package com.gd.androidshortvideo.module.points.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VExchangePointsDialog_ViewBinding implements Unbinder {
  private VExchangePointsDialog target;

  private View closeView;

  private View exchangeButtonView;

  @UiThread
  public VExchangePointsDialog_ViewBinding(VExchangePointsDialog target) {
    // The one-argument form searches the dialog window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VExchangePointsDialog_ViewBinding(final VExchangePointsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_v_account_setting_dialog_close, "field 'id_v_account_setting_dialog_close' and method 'onClick'");
    target.id_v_account_setting_dialog_close = Utils.castView(view, R.id.id_v_account_setting_dialog_close, "field 'id_v_account_setting_dialog_close'", ImageView.class);
    closeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click in the same frame, then
    // forwards the view to the dialog, whose switch tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_v_exchange_input_edittext = Utils.findRequiredViewAsType(source, R.id.id_v_exchange_input_edittext, "field 'id_v_exchange_input_edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_v_exchange_button, "field 'id_v_exchange_button' and method 'onClick'");
    target.id_v_exchange_button = Utils.castView(view, R.id.id_v_exchange_button, "field 'id_v_exchange_button'", Button.class);
    exchangeButtonView = view;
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
    VExchangePointsDialog target = this.target;
    // A second unbind() finds target already null and throws instead of touching the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_account_setting_dialog_close = null;
    target.id_v_exchange_input_edittext = null;
    target.id_v_exchange_button = null;

    closeView.setOnClickListener(null);
    closeView = null;
    exchangeButtonView.setOnClickListener(null);
    exchangeButtonView = null;
  }
}
