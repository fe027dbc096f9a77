/*
 * Wires the share dialog's close, line, messenger and more views into the dialog's public fields
 * and sends their taps to the dialog's onClick. The two-argument constructor looks up each view by
 * id under the given root, casts it to the field's type and stores it on the target. It also keeps
 * its own reference to that view so unbind can remove the listener later. unbind clears the
 * target's fields and the listeners in a single pass and may run only once.
 */
package com.gd.androidshortvideo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

public class VShareDialog_ViewBinding implements Unbinder {
  private VShareDialog target;

  private View mCloseView;

  private View mLineView;

  private View mMessengerView;

  private View mMoreView;

  public VShareDialog_ViewBinding(VShareDialog target) {
    // Uses the dialog window's decor view as the search root, so the whole window's view tree is
    // searched; the dialog must already have a window.
    this(target, target.getWindow().getDecorView());
  }

  public VShareDialog_ViewBinding(final VShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_v_share_dialog_close, "field 'id_v_share_dialog_close' and method 'onClick'");
    target.id_v_share_dialog_close = Utils.castView(view, R.id.id_v_share_dialog_close, "field 'id_v_share_dialog_close'", ImageView.class);
    mCloseView = view;
    // A debouncing listener ignores a second tap that comes before the first one has been handled,
    // so one quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_share_line, "field 'id_v_share_line' and method 'onClick'");
    target.id_v_share_line = Utils.castView(view, R.id.id_v_share_line, "field 'id_v_share_line'", LinearLayout.class);
    mLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_share_messenger, "field 'id_v_share_messenger' and method 'onClick'");
    target.id_v_share_messenger = Utils.castView(view, R.id.id_v_share_messenger, "field 'id_v_share_messenger'", LinearLayout.class);
    mMessengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_share_more, "field 'id_v_share_more' and method 'onClick'");
    target.id_v_share_more = Utils.castView(view, R.id.id_v_share_more, "field 'id_v_share_more'", LinearLayout.class);
    mMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VShareDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_share_dialog_close = null;
    target.id_v_share_line = null;
    target.id_v_share_messenger = null;
    target.id_v_share_more = null;

    // Listeners are removed from the stored view references because the target's fields are
    // already null at this point; each listener still holds the dialog until it is removed.
    mCloseView.setOnClickListener(null);
    mCloseView = null;
    mLineView.setOnClickListener(null);
    mLineView = null;
    mMessengerView.setOnClickListener(null);
    mMessengerView = null;
    mMoreView.setOnClickListener(null);
    mMoreView = null;
  }
}
