/*
 * Connects the account screen's views for ButterKnife. The constructor finds each view by id under
 * a source view and stores it in the matching public field of VMineA. For each clickable view it
 * also attaches a debouncing listener that forwards to VMineA.onClick and keeps that view in a
 * private field. unbind nulls the activity's fields, removes the listeners from the kept views and
 * then calls the base unbind. It may run only once, because a second call finds target null and
 * throws.
 */
package com.gd.androidshortvideo.module.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VMineA_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind, where null means the bindings are already
   * released.
   */
  private VMineA target;

  /**
   * Each of these private fields keeps a clickable view only so that unbind can remove its
   * listener after the activity's own fields are nulled.
   */
  private View switchAccountView;

  private View copyView;

  private View bindPhoneView;

  private View myPointsIntentView;

  private View payNextView;

  private View payView;

  private View bindPointsIntentView;

  private View exchangeNextView;

  private View exchangeView;

  private View historyView;

  private View collectView;

  private View giftIntentView;

  private View redeemCodeIntentView;

  private View contactIntentView;

  private View settingIntentView;

  private View playerHomeView;

  private View playerTheaterView;

  public VMineA_ViewBinding(VMineA target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // resolve; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VMineA_ViewBinding(final VMineA target, View source) {
    // The base binding runs first and binds the base activity's views before any of these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.id_v_mine_switch_account, "field 'id_v_mine_switch_account' and method 'onClick'");
    // castView checks the widget type, so a layout that uses a different view class for this id
    // fails here rather than at first use.
    target.id_v_mine_switch_account = Utils.castView(view, R.id.id_v_mine_switch_account, "field 'id_v_mine_switch_account'", LinearLayout.class);
    switchAccountView = view;
    // ButterKnife's debouncing listener ignores a click that comes before its re-enable has run,
    // so a fast double tap reaches onClick once; onClick's own click check comes on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onClick switches on its id to choose the branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_copy, "field 'id_v_mine_copy' and method 'onClick'");
    target.id_v_mine_copy = Utils.castView(view, R.id.id_v_mine_copy, "field 'id_v_mine_copy'", ImageView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_bind_phone, "field 'id_v_mine_bind_phone' and method 'onClick'");
    target.id_v_mine_bind_phone = Utils.castView(view, R.id.id_v_mine_bind_phone, "field 'id_v_mine_bind_phone'", LinearLayout.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_my_points_intent, "field 'id_v_mine_my_points_intent' and method 'onClick'");
    target.id_v_mine_my_points_intent = Utils.castView(view, R.id.id_v_mine_my_points_intent, "field 'id_v_mine_my_points_intent'", RelativeLayout.class);
    myPointsIntentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three TextViews only display data, so they are bound by type with no listener and have
    // no private field to clear in unbind.
    target.id_v_mine_my_points = Utils.findRequiredViewAsType(source, R.id.id_v_mine_my_points, "field 'id_v_mine_my_points'", TextView.class);
    target.id_v_mine_bind_points = Utils.findRequiredViewAsType(source, R.id.id_v_mine_bind_points, "field 'id_v_mine_bind_points'", TextView.class);
    target.id_v_mine_nickname = Utils.findRequiredViewAsType(source, R.id.id_v_mine_nickname, "field 'id_v_mine_nickname'", TextView.class);
    // pay_next and pay (next block) both forward to onClick, where they share the recharge branch.
    view = Utils.findRequiredView(source, R.id.id_v_mine_pay_next, "field 'id_v_mine_pay_next' and method 'onClick'");
    target.id_v_mine_pay_next = Utils.castView(view, R.id.id_v_mine_pay_next, "field 'id_v_mine_pay_next'", ImageView.class);
    payNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_pay, "field 'id_v_mine_pay' and method 'onClick'");
    target.id_v_mine_pay = Utils.castView(view, R.id.id_v_mine_pay, "field 'id_v_mine_pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_bind_points_intent, "field 'id_v_mine_bind_points_intent' and method 'onClick'");
    target.id_v_mine_bind_points_intent = Utils.castView(view, R.id.id_v_mine_bind_points_intent, "field 'id_v_mine_bind_points_intent'", RelativeLayout.class);
    bindPointsIntentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // exchange_next, exchange and redeem_code_intent all reach the same exchange branch in
    // onClick.
    view = Utils.findRequiredView(source, R.id.id_v_mine_exchange_next, "field 'id_v_mine_exchange_next' and method 'onClick'");
    target.id_v_mine_exchange_next = Utils.castView(view, R.id.id_v_mine_exchange_next, "field 'id_v_mine_exchange_next'", ImageView.class);
    exchangeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_exchange, "field 'id_v_mine_exchange' and method 'onClick'");
    target.id_v_mine_exchange = Utils.castView(view, R.id.id_v_mine_exchange, "field 'id_v_mine_exchange'", TextView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_history, "field 'id_v_mine_history' and method 'onClick'");
    target.id_v_mine_history = Utils.castView(view, R.id.id_v_mine_history, "field 'id_v_mine_history'", LinearLayout.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_collect, "field 'id_v_mine_collect' and method 'onClick'");
    target.id_v_mine_collect = Utils.castView(view, R.id.id_v_mine_collect, "field 'id_v_mine_collect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_gift_intent, "field 'id_v_mine_gift_intent' and method 'onClick'");
    target.id_v_mine_gift_intent = Utils.castView(view, R.id.id_v_mine_gift_intent, "field 'id_v_mine_gift_intent'", RelativeLayout.class);
    giftIntentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_redeem_code_intent, "field 'id_v_mine_redeem_code_intent' and method 'onClick'");
    target.id_v_mine_redeem_code_intent = Utils.castView(view, R.id.id_v_mine_redeem_code_intent, "field 'id_v_mine_redeem_code_intent'", RelativeLayout.class);
    redeemCodeIntentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_contact_intent, "field 'id_v_mine_contact_intent' and method 'onClick'");
    target.id_v_mine_contact_intent = Utils.castView(view, R.id.id_v_mine_contact_intent, "field 'id_v_mine_contact_intent'", RelativeLayout.class);
    contactIntentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_setting_intent, "field 'id_v_mine_setting_intent' and method 'onClick'");
    target.id_v_mine_setting_intent = Utils.castView(view, R.id.id_v_mine_setting_intent, "field 'id_v_mine_setting_intent'", RelativeLayout.class);
    settingIntentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Home and theater also forward to onClick, where they launch another screen and finish this
    // one.
    view = Utils.findRequiredView(source, R.id.id_v_player_home, "field 'id_v_player_home' and method 'onClick'");
    target.id_v_player_home = Utils.castView(view, R.id.id_v_player_home, "field 'id_v_player_home'", LinearLayout.class);
    playerHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_player_theater, "field 'id_v_player_theater' and method 'onClick'");
    target.id_v_player_theater = Utils.castView(view, R.id.id_v_player_theater, "field 'id_v_player_theater'", LinearLayout.class);
    playerTheaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared first while the views are still
    // released through the local.
    VMineA target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so code that touches
    // them after unbind sees null.
    target.id_v_mine_switch_account = null;
    target.id_v_mine_copy = null;
    target.id_v_mine_bind_phone = null;
    target.id_v_mine_my_points_intent = null;
    target.id_v_mine_my_points = null;
    target.id_v_mine_bind_points = null;
    target.id_v_mine_nickname = null;
    target.id_v_mine_pay_next = null;
    target.id_v_mine_pay = null;
    target.id_v_mine_bind_points_intent = null;
    target.id_v_mine_exchange_next = null;
    target.id_v_mine_exchange = null;
    target.id_v_mine_history = null;
    target.id_v_mine_collect = null;
    target.id_v_mine_gift_intent = null;
    target.id_v_mine_redeem_code_intent = null;
    target.id_v_mine_contact_intent = null;
    target.id_v_mine_setting_intent = null;
    target.id_v_player_home = null;
    target.id_v_player_theater = null;

    // Each listener was created as an anonymous class that captures target, so removing it keeps
    // the views from holding the activity.
    switchAccountView.setOnClickListener(null);
    switchAccountView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    myPointsIntentView.setOnClickListener(null);
    myPointsIntentView = null;
    payNextView.setOnClickListener(null);
    payNextView = null;
    payView.setOnClickListener(null);
    payView = null;
    bindPointsIntentView.setOnClickListener(null);
    bindPointsIntentView = null;
    exchangeNextView.setOnClickListener(null);
    exchangeNextView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    giftIntentView.setOnClickListener(null);
    giftIntentView = null;
    redeemCodeIntentView.setOnClickListener(null);
    redeemCodeIntentView = null;
    contactIntentView.setOnClickListener(null);
    contactIntentView = null;
    settingIntentView.setOnClickListener(null);
    settingIntentView = null;
    playerHomeView.setOnClickListener(null);
    playerHomeView = null;
    playerTheaterView.setOnClickListener(null);
    playerTheaterView = null;

    // The base unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
