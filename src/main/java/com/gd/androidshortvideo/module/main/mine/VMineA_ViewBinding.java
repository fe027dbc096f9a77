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

/**
 * Binds VMineA's views from its layout and sends every clickable one to onClick. unbind undoes all
 * of this.
 */
public class VMineA_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbind has run. A second unbind throws.
   */
  private VMineA target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  private View viewSource9;

  private View viewSource10;

  private View viewSource11;

  private View viewSource12;

  private View viewSource13;

  private View viewSource14;

  private View viewSource15;

  private View viewSource16;

  /**
   * Binds against the window's decor view, so all the ids must be present in the activity's
   * content.
   */
  public VMineA_ViewBinding(VMineA target) {
    this(target, target.getWindow().getDecorView());
  }

  public VMineA_ViewBinding(final VMineA target, View source) {
    // The base binding runs first, so its fields are set before these.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.id_v_mine_switch_account, "field 'id_v_mine_switch_account' and method 'onClick'");
    target.id_v_mine_switch_account = Utils.castView(view, R.id.id_v_mine_switch_account, "field 'id_v_mine_switch_account'", LinearLayout.class);
    viewSource = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables,
    // across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_copy, "field 'id_v_mine_copy' and method 'onClick'");
    target.id_v_mine_copy = Utils.castView(view, R.id.id_v_mine_copy, "field 'id_v_mine_copy'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_bind_phone, "field 'id_v_mine_bind_phone' and method 'onClick'");
    target.id_v_mine_bind_phone = Utils.castView(view, R.id.id_v_mine_bind_phone, "field 'id_v_mine_bind_phone'", LinearLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_my_points_intent, "field 'id_v_mine_my_points_intent' and method 'onClick'");
    target.id_v_mine_my_points_intent = Utils.castView(view, R.id.id_v_mine_my_points_intent, "field 'id_v_mine_my_points_intent'", RelativeLayout.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three labels are display-only. They get no listener and no saved reference.
    target.id_v_mine_my_points = Utils.findRequiredViewAsType(source, R.id.id_v_mine_my_points, "field 'id_v_mine_my_points'", TextView.class);
    target.id_v_mine_bind_points = Utils.findRequiredViewAsType(source, R.id.id_v_mine_bind_points, "field 'id_v_mine_bind_points'", TextView.class);
    target.id_v_mine_nickname = Utils.findRequiredViewAsType(source, R.id.id_v_mine_nickname, "field 'id_v_mine_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_v_mine_pay_next, "field 'id_v_mine_pay_next' and method 'onClick'");
    target.id_v_mine_pay_next = Utils.castView(view, R.id.id_v_mine_pay_next, "field 'id_v_mine_pay_next'", ImageView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_pay, "field 'id_v_mine_pay' and method 'onClick'");
    target.id_v_mine_pay = Utils.castView(view, R.id.id_v_mine_pay, "field 'id_v_mine_pay'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_bind_points_intent, "field 'id_v_mine_bind_points_intent' and method 'onClick'");
    target.id_v_mine_bind_points_intent = Utils.castView(view, R.id.id_v_mine_bind_points_intent, "field 'id_v_mine_bind_points_intent'", RelativeLayout.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_exchange_next, "field 'id_v_mine_exchange_next' and method 'onClick'");
    target.id_v_mine_exchange_next = Utils.castView(view, R.id.id_v_mine_exchange_next, "field 'id_v_mine_exchange_next'", ImageView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_exchange, "field 'id_v_mine_exchange' and method 'onClick'");
    target.id_v_mine_exchange = Utils.castView(view, R.id.id_v_mine_exchange, "field 'id_v_mine_exchange'", TextView.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_history, "field 'id_v_mine_history' and method 'onClick'");
    target.id_v_mine_history = Utils.castView(view, R.id.id_v_mine_history, "field 'id_v_mine_history'", LinearLayout.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_collect, "field 'id_v_mine_collect' and method 'onClick'");
    target.id_v_mine_collect = Utils.castView(view, R.id.id_v_mine_collect, "field 'id_v_mine_collect'", LinearLayout.class);
    viewSource10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_gift_intent, "field 'id_v_mine_gift_intent' and method 'onClick'");
    target.id_v_mine_gift_intent = Utils.castView(view, R.id.id_v_mine_gift_intent, "field 'id_v_mine_gift_intent'", RelativeLayout.class);
    viewSource11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_redeem_code_intent, "field 'id_v_mine_redeem_code_intent' and method 'onClick'");
    target.id_v_mine_redeem_code_intent = Utils.castView(view, R.id.id_v_mine_redeem_code_intent, "field 'id_v_mine_redeem_code_intent'", RelativeLayout.class);
    viewSource12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_contact_intent, "field 'id_v_mine_contact_intent' and method 'onClick'");
    target.id_v_mine_contact_intent = Utils.castView(view, R.id.id_v_mine_contact_intent, "field 'id_v_mine_contact_intent'", RelativeLayout.class);
    viewSource13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_mine_setting_intent, "field 'id_v_mine_setting_intent' and method 'onClick'");
    target.id_v_mine_setting_intent = Utils.castView(view, R.id.id_v_mine_setting_intent, "field 'id_v_mine_setting_intent'", RelativeLayout.class);
    viewSource14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_player_home, "field 'id_v_player_home' and method 'onClick'");
    target.id_v_player_home = Utils.castView(view, R.id.id_v_player_home, "field 'id_v_player_home'", LinearLayout.class);
    viewSource15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_player_theater, "field 'id_v_player_theater' and method 'onClick'");
    target.id_v_player_theater = Utils.castView(view, R.id.id_v_player_theater, "field 'id_v_player_theater'", LinearLayout.class);
    viewSource16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters. target is cleared first so a repeat call fails fast, then the fields are
   * released, then the listeners are detached, and the base class unbinds last.
   */
  @Override
  public void unbind() {
    VMineA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners stops later clicks from reaching the activity through onClick after
    // unbinding.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
    viewSource11.setOnClickListener(null);
    viewSource11 = null;
    viewSource12.setOnClickListener(null);
    viewSource12 = null;
    viewSource13.setOnClickListener(null);
    viewSource13 = null;
    viewSource14.setOnClickListener(null);
    viewSource14 = null;
    viewSource15.setOnClickListener(null);
    viewSource15 = null;
    viewSource16.setOnClickListener(null);
    viewSource16 = null;

    // Runs last so the base binding's own views are released after this class's views.
    super.unbind();
  }
}
