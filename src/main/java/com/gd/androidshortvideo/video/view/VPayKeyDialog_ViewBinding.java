/*
 * Binds VPayKeyDialog's four annotated views and routes close and agreement clicks to its onClick,
 * then clears both on unbind. The one-argument constructor searches the dialog window's decor
 * view. The two-argument one searches any given root, such as the inflated layout VPayKeyDialog
 * binds against. Only the close icon and the agreement text get debounced listeners, and they are
 * stored here so unbind can remove them.
 */
package com.gd.androidshortvideo.video.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;

/**
 * 充值弹窗
 */
public class VPayKeyDialog_ViewBinding implements Unbinder {
  private VPayKeyDialog target;

  private View closeView;

  private View agreementView;

  /**
   * Searches the whole window, which holds the content installed by setContentView, so
   * setContentView must already have run.
   */
  public VPayKeyDialog_ViewBinding(VPayKeyDialog fragment) {
    this(fragment, fragment.getWindow().getDecorView());
  }

  public VPayKeyDialog_ViewBinding(VPayKeyDialog target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.id_v_video_pay_key_close, "field 'id_v_video_pay_key_close' and method 'onClick'");
    target.id_v_video_pay_key_close = Utils.castView(view, R.id.id_v_video_pay_key_close, "field 'id_v_video_pay_key_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The recycler and checkbox have no click binding, so they are only looked up and
    // type-checked.
    target.id_v_video_pay_key_recycler = Utils.findRequiredViewAsType(source, R.id.id_v_video_pay_key_recycler, "field 'id_v_video_pay_key_recycler'", RecyclerView.class);
    target.id_v_video_pay_key_check = Utils.findRequiredViewAsType(source, R.id.id_v_video_pay_key_check, "field 'id_v_video_pay_key_check'", CheckBox.class);

    view = Utils.findRequiredView(source, R.id.id_pay_view_agreement, "field 'id_pay_view_agreement' and method 'onClick'");
    target.id_pay_view_agreement = Utils.castView(view, R.id.id_pay_view_agreement, "field 'id_pay_view_agreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VPayKeyDialog target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_video_pay_key_close = null;
    target.id_v_video_pay_key_recycler = null;
    target.id_v_video_pay_key_check = null;
    target.id_pay_view_agreement = null;

    // The listeners are removed through the references kept here, because the dialog's own fields
    // were nulled just above.
    closeView.setOnClickListener(null);
    closeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
