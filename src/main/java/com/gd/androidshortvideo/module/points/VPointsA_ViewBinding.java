/*
 * Binds the views of a points screen onto fields of VPointsA and sends clicks on five of them to
 * the activity's single onClick method. The constructor looks up each view by id in source and
 * stores it in the matching field. For clickable views it also keeps its own reference, so the
 * listener can be removed later. unbind reverses this: it clears the fields, detaches the five
 * listeners, then lets the base binding clear its own state. The binding holds the target until
 * unbind, which may run only once.
 */
package com.gd.androidshortvideo.module.points;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

/**
 * Passing target and source to the base constructor lets the base binding do its own binding
 * before this class adds the points views.
 */
public class VPointsA_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private VPointsA target;

  /**
   * The five click views below exist only so unbind can remove their listeners; each is the same
   * object as the matching target field.
   */
  private View myPointsClickView;
  private View bindPointsClickView;
  private View giftButtonClickView;
  private View payButtonClickView;
  private View exchangeBindPointsClickView;

  /**
   * Uses the window's decor view as the search root, so every id must be found somewhere in the
   * activity's whole view tree.
   */
  public VPointsA_ViewBinding(VPointsA target) {
    this(target, target.getWindow().getDecorView());
  }

  public VPointsA_ViewBinding(final VPointsA target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field if the id is missing from
    // source, so a layout change that drops or renames one of these ids breaks the screen at bind
    // time rather than later.
    target.id_v_mine_points_bg = Utils.findRequiredViewAsType(source, R.id.id_v_mine_points_bg, "field 'id_v_mine_points_bg'", RelativeLayout.class);
    // For clickable views the view is fetched once, cast for the field and then given a listener;
    // the description names both the field and onClick so a failure reports both uses.
    view = Utils.findRequiredView(source, R.id.id_v_mine_points_my_points, "field 'id_v_mine_points_my_points' and method 'onClick'");
    target.id_v_mine_points_my_points = Utils.castView(view, R.id.id_v_mine_points_my_points, "field 'id_v_mine_points_my_points'", TextView.class);
    myPointsClickView = view;
    // DebouncingOnClickListener suppresses a quick repeat of a click, so a double tap does not run
    // onClick twice; all five listeners call the same target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_points_bind_points, "field 'id_v_mine_points_bind_points' and method 'onClick'");
    target.id_v_mine_points_bind_points = Utils.castView(view, R.id.id_v_mine_points_bind_points, "field 'id_v_mine_points_bind_points'", TextView.class);
    bindPointsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_v_mine_points_text = Utils.findRequiredViewAsType(source, R.id.id_v_mine_points_text, "field 'id_v_mine_points_text'", TextView.class);
    target.id_v_points_icon = Utils.findRequiredViewAsType(source, R.id.id_v_points_icon, "field 'id_v_points_icon'", ImageView.class);
    target.id_v_mine_points_button_linear = Utils.findRequiredViewAsType(source, R.id.id_v_mine_points_button_linear, "field 'id_v_mine_points_button_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_v_mine_points_gift_button, "field 'id_v_mine_points_gift_button' and method 'onClick'");
    target.id_v_mine_points_gift_button = Utils.castView(view, R.id.id_v_mine_points_gift_button, "field 'id_v_mine_points_gift_button'", Button.class);
    giftButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_points_pay_button, "field 'id_v_mine_points_pay_button' and method 'onClick'");
    target.id_v_mine_points_pay_button = Utils.castView(view, R.id.id_v_mine_points_pay_button, "field 'id_v_mine_points_pay_button'", Button.class);
    payButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_exchange_bind_points_button, "field 'id_v_mine_exchange_bind_points_button' and method 'onClick'");
    target.id_v_mine_exchange_bind_points_button = Utils.castView(view, R.id.id_v_mine_exchange_bind_points_button, "field 'id_v_mine_exchange_bind_points_button'", Button.class);
    exchangeBindPointsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler and the two empty-state layouts get no listeners, so they need no reference of
    // their own for unbind.
    target.id_v_mine_points_recycler = Utils.findRequiredViewAsType(source, R.id.id_v_mine_points_recycler, "field 'id_v_mine_points_recycler'", RecyclerView.class);
    target.id_v_points_no_data = Utils.findRequiredViewAsType(source, R.id.id_v_points_no_data, "field 'id_v_points_no_data'", LinearLayout.class);
    target.id_v_points_no_network = Utils.findRequiredViewAsType(source, R.id.id_v_points_no_network, "field 'id_v_points_no_network'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VPointsA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding as unbound first makes any repeat call fail at the check above.
    this.target = null;

    target.id_v_mine_points_bg = null;
    target.id_v_mine_points_my_points = null;
    target.id_v_mine_points_bind_points = null;
    target.id_v_mine_points_text = null;
    target.id_v_points_icon = null;
    target.id_v_mine_points_button_linear = null;
    target.id_v_mine_points_gift_button = null;
    target.id_v_mine_points_pay_button = null;
    target.id_v_mine_exchange_bind_points_button = null;
    target.id_v_mine_points_recycler = null;
    target.id_v_points_no_data = null;
    target.id_v_points_no_network = null;

    // Each anonymous listener holds the activity through the captured target, so removing them
    // stops the views from keeping it reachable.
    myPointsClickView.setOnClickListener(null);
    myPointsClickView = null;
    bindPointsClickView.setOnClickListener(null);
    bindPointsClickView = null;
    giftButtonClickView.setOnClickListener(null);
    giftButtonClickView = null;
    payButtonClickView.setOnClickListener(null);
    payButtonClickView = null;
    exchangeBindPointsClickView.setOnClickListener(null);
    exchangeBindPointsClickView = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
