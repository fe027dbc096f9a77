/*
 * Binds the settings screen's views to the activity's fields and routes taps on five of them to
 * its onClick; unbind undoes all of it. The base binding is set up first and torn down last. Each
 * clickable view is also kept in its own field, so unbind can remove the listener after the
 * activity's fields are nulled.
 */
package com.gd.androidshortvideo.module.setting;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VSettingA_ViewBinding extends BaseActivity_ViewBinding {
  private VSettingA target;

  private View accountSettingView;

  private View accountSecurityView;

  private View clearCacheView;

  private View userServiceView;

  private View logoutView;

  /**
   * Uses the window's decor view as the root, so every id is searched within the whole activity
   * layout.
   */
  public VSettingA_ViewBinding(VSettingA target) {
    this(target, target.getWindow().getDecorView());
  }

  public VSettingA_ViewBinding(final VSettingA target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then throws if the view is not a
    // RelativeLayout. The message names both the field and onClick, so a failure points at either
    // use.
    view = Utils.findRequiredView(source, R.id.id_v_setting_account_setting, "field 'id_v_setting_account_setting' and method 'onClick'");
    target.id_v_setting_account_setting = Utils.castView(view, R.id.id_v_setting_account_setting, "field 'id_v_setting_account_setting'", RelativeLayout.class);
    accountSettingView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely and passes
    // the rest to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_setting_account_security, "field 'id_v_setting_account_security' and method 'onClick'");
    target.id_v_setting_account_security = Utils.castView(view, R.id.id_v_setting_account_security, "field 'id_v_setting_account_security'", RelativeLayout.class);
    accountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switches get no click binding here; the activity attaches their change listeners itself.
    target.id_v_notify_switch = Utils.findRequiredViewAsType(source, R.id.id_v_notify_switch, "field 'id_v_notify_switch'", SwitchCompat.class);
    target.id_v_next_switch = Utils.findRequiredViewAsType(source, R.id.id_v_next_switch, "field 'id_v_next_switch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.id_v_setting_clear_cache, "field 'id_v_setting_clear_cache' and method 'onClick'");
    target.id_v_setting_clear_cache = Utils.castView(view, R.id.id_v_setting_clear_cache, "field 'id_v_setting_clear_cache'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain text labels are looked up and cast in one step.
    target.id_v_cache = Utils.findRequiredViewAsType(source, R.id.id_v_cache, "field 'id_v_cache'", TextView.class);
    target.id_v_version = Utils.findRequiredViewAsType(source, R.id.id_v_version, "field 'id_v_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_v_setting_user_service, "field 'id_v_setting_user_service' and method 'onClick'");
    target.id_v_setting_user_service = Utils.castView(view, R.id.id_v_setting_user_service, "field 'id_v_setting_user_service'", RelativeLayout.class);
    userServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout view is cast to Button rather than RelativeLayout, matching the field's type.
    view = Utils.findRequiredView(source, R.id.id_v_logout, "field 'id_v_logout' and method 'onClick'");
    target.id_v_logout = Utils.castView(view, R.id.id_v_logout, "field 'id_v_logout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VSettingA target = this.target;
    // Throws on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_setting_account_setting = null;
    target.id_v_setting_account_security = null;
    target.id_v_notify_switch = null;
    target.id_v_next_switch = null;
    target.id_v_setting_clear_cache = null;
    target.id_v_cache = null;
    target.id_v_version = null;
    target.id_v_setting_user_service = null;
    target.id_v_logout = null;

    // Listeners are cleared through the saved views, since the activity's fields were already set
    // to null above.
    accountSettingView.setOnClickListener(null);
    accountSettingView = null;
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    userServiceView.setOnClickListener(null);
    userServiceView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    // Base bindings are released last, in reverse order of setup.
    super.unbind();
  }
}
