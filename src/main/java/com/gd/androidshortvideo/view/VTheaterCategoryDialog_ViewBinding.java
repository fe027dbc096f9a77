/*
 * Binds the category dialog's close, clear and confirm buttons and its recycler to the dialog's
 * fields, and sends taps on the three buttons to the dialog's onClick. Each button is found under
 * the given root, cast and stored on the target. Its view is also kept here, so unbind can remove
 * its listener. The recycler gets only a field assignment and no listener. unbind nulls the fields
 * and listeners and throws if it is called again.
 */
package com.gd.androidshortvideo.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VTheaterCategoryDialog_ViewBinding implements Unbinder {
  private VTheaterCategoryDialog target;

  private View mCloseView;

  private View mClearView;

  private View mConfirmView;

  public VTheaterCategoryDialog_ViewBinding(VTheaterCategoryDialog target) {
    // Searches the dialog window's decor view, so the dialog must already have a window.
    this(target, target.getWindow().getDecorView());
  }

  public VTheaterCategoryDialog_ViewBinding(final VTheaterCategoryDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_v_filter_close, "field 'id_v_filter_close' and method 'onClick'");
    target.id_v_filter_close = Utils.castView(view, R.id.id_v_filter_close, "field 'id_v_filter_close'", ImageView.class);
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The recycler is looked up and cast in one step, since it needs no stored view or listener.
    target.id_v_filter_recycler = Utils.findRequiredViewAsType(source, R.id.id_v_filter_recycler, "field 'id_v_filter_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_v_filter_clear, "field 'id_v_filter_clear' and method 'onClick'");
    target.id_v_filter_clear = Utils.castView(view, R.id.id_v_filter_clear, "field 'id_v_filter_clear'", Button.class);
    mClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_filter_confirm, "field 'id_v_filter_confirm' and method 'onClick'");
    target.id_v_filter_confirm = Utils.castView(view, R.id.id_v_filter_confirm, "field 'id_v_filter_confirm'", Button.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VTheaterCategoryDialog target = this.target;
    // The guard makes a repeated unbind fail rather than touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_filter_close = null;
    target.id_v_filter_recycler = null;
    target.id_v_filter_clear = null;
    target.id_v_filter_confirm = null;

    // Listeners are detached through the views kept here, because the target's fields have just
    // been nulled.
    mCloseView.setOnClickListener(null);
    mCloseView = null;
    mClearView.setOnClickListener(null);
    mClearView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
