package com.gd.androidshortvideo.module.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

/**
 * Ties `VPayActivityA`'s view fields to the inflated layout and routes clicks on the back arrow,
 * record link, pay button and agreement text to `target.onClick` through
 * `DebouncingOnClickListener`. The constructor looks up each view in `source`, stores it in the
 * matching activity field, and keeps the four clickable views in its own fields. `unbind` clears
 * all of this in reverse: it nulls the activity fields, removes the listeners, drops its own
 * references and then calls the base unbind.
 */
public class VPayActivityA_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; `unbind` sets it to null and uses that to detect a second call.
   */
  private VPayActivityA target;

  /**
   * The four `view…` fields keep the clickable views so their listeners can be removed in
   * `unbind`.
   */
  private View view7f0901c1;

  private View view7f0901d1;

  private View view7f0901bb;

  private View view7f090110;

  public VPayActivityA_ViewBinding(VPayActivityA target) {
    // Uses the window's decor view as the lookup root when no other root view is given.
    this(target, target.getWindow().getDecorView());
  }

  public VPayActivityA_ViewBinding(final VPayActivityA target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's `findRequired…` helpers throw `IllegalStateException`, naming the field in the
    // message, when the id is missing from the layout or the view has the wrong type.
    target.id_v_pay_recycler = Utils.findRequiredViewAsType(source, R.id.id_v_pay_recycler, "field 'id_v_pay_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_v_pay_back, "field 'id_v_pay_back' and method 'onClick'");
    target.id_v_pay_back = Utils.castView(view, R.id.id_v_pay_back, "field 'id_v_pay_back'", ImageView.class);
    view7f0901c1 = view;
    // The debouncing listener drops further clicks that come right after an accepted one, across
    // all views using it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_pay_record, "field 'id_v_pay_record' and method 'onClick'");
    target.id_v_pay_record = Utils.castView(view, R.id.id_v_pay_record, "field 'id_v_pay_record'", TextView.class);
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.id_v_pay_point = Utils.findRequiredViewAsType(source, R.id.id_v_pay_point, "field 'id_v_pay_point'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_v_now_pay, "field 'id_v_now_pay' and method 'onClick'");
    target.id_v_now_pay = Utils.castView(view, R.id.id_v_now_pay, "field 'id_v_now_pay'", Button.class);
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.id_v_pay_check = Utils.findRequiredViewAsType(source, R.id.id_v_pay_check, "field 'id_v_pay_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.id_pay_point_agreement, "field 'id_pay_point_agreement' and method 'onClick'");
    target.id_pay_point_agreement = Utils.castView(view, R.id.id_pay_point_agreement, "field 'id_pay_point_agreement'", TextView.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VPayActivityA target = this.target;
    // A second `unbind` fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_pay_recycler = null;
    target.id_v_pay_back = null;
    target.id_v_pay_record = null;
    target.id_v_pay_point = null;
    target.id_v_now_pay = null;
    target.id_v_pay_check = null;
    target.id_pay_point_agreement = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // point back at the activity.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;

    // The base class unbinds last, after this class has released its own views.
    super.unbind();
  }
}
