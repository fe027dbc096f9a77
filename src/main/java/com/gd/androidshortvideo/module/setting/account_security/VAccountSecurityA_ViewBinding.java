/*
 * ButterKnife binding for VAccountSecurityA. The constructor looks up each required view in the
 * source view, casts it and stores it in the activity's public fields. It also gives the five rows
 * a click listener that calls the activity's onClick. The one-argument constructor uses the
 * window's decor view as the source. The five row views are kept in this object, so unbind can
 * detach their listeners after nulling every field in the activity. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.gd.androidshortvideo.module.setting.account_security;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VAccountSecurityA_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; null marks the bindings as already
   * cleared.
   */
  private VAccountSecurityA target;

  /**
   * The five row views are held only so unbind can remove their click listeners after the
   * activity's fields are nulled.
   */
  private View viewBindPhone;
  private View viewBindHeyyo;
  private View viewSettingPassword;
  private View viewShareDevice;
  private View viewBindFacebook;

  public VAccountSecurityA_ViewBinding(VAccountSecurityA target) {
    this(target, target.getWindow().getDecorView());
  }

  public VAccountSecurityA_ViewBinding(VAccountSecurityA target, View source) {
    // The base binding's constructor runs before any of this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.id_v_account_security_bind_phone, "field 'id_v_account_security_bind_phone' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, so the layout must keep these ids
    // on RelativeLayouts.
    target.id_v_account_security_bind_phone = Utils.castView(view, R.id.id_v_account_security_bind_phone, "field 'id_v_account_security_bind_phone'", RelativeLayout.class);
    viewBindPhone = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // dispatched. onClick then applies its own isClickAllowed check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onClick's switch on its id chooses the row's action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_account_security_bind_heyyo_relative, "field 'id_v_account_security_bind_heyyo_relative' and method 'onClick'");
    target.id_v_account_security_bind_heyyo_relative = Utils.castView(view, R.id.id_v_account_security_bind_heyyo_relative, "field 'id_v_account_security_bind_heyyo_relative'", RelativeLayout.class);
    viewBindHeyyo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_account_security_setting_password_relative, "field 'id_v_account_security_setting_password_relative' and method 'onClick'");
    target.id_v_account_security_setting_password_relative = Utils.castView(view, R.id.id_v_account_security_setting_password_relative, "field 'id_v_account_security_setting_password_relative'", RelativeLayout.class);
    viewSettingPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_account_security_share_device, "field 'id_v_account_security_share_device' and method 'onClick'");
    target.id_v_account_security_share_device = Utils.castView(view, R.id.id_v_account_security_share_device, "field 'id_v_account_security_share_device'", RelativeLayout.class);
    viewShareDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_account_security_bind_facebook_relative, "field 'id_v_account_security_bind_facebook_relative' and method 'onClick'");
    target.id_v_account_security_bind_facebook_relative = Utils.castView(view, R.id.id_v_account_security_bind_facebook_relative, "field 'id_v_account_security_bind_facebook_relative'", RelativeLayout.class);
    viewBindFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only display state, so each is looked up and cast in one step and gets
    // no listener.
    target.id_v_bind_phone_image = Utils.findRequiredViewAsType(source, R.id.id_v_bind_phone_image, "field 'id_v_bind_phone_image'", ImageView.class);
    target.id_v_setting_password_image = Utils.findRequiredViewAsType(source, R.id.id_v_setting_password_image, "field 'id_v_setting_password_image'", ImageView.class);
    target.id_v_bind_facebook_image = Utils.findRequiredViewAsType(source, R.id.id_v_bind_facebook_image, "field 'id_v_bind_facebook_image'", ImageView.class);
    target.id_v_bind_phone_icon = Utils.findRequiredViewAsType(source, R.id.id_v_bind_phone_icon, "field 'id_v_bind_phone_icon'", ImageView.class);
    target.id_v_password_icon = Utils.findRequiredViewAsType(source, R.id.id_v_password_icon, "field 'id_v_password_icon'", ImageView.class);
    target.id_v_bind_facebook_icon = Utils.findRequiredViewAsType(source, R.id.id_v_bind_facebook_icon, "field 'id_v_bind_facebook_icon'", ImageView.class);
    target.id_v_account_security_password_text = Utils.findRequiredViewAsType(source, R.id.id_v_account_security_password_text, "field 'id_v_account_security_password_text'", TextView.class);
    target.id_v_modify_password = Utils.findRequiredViewAsType(source, R.id.id_v_modify_password, "field 'id_v_modify_password'", TextView.class);
    target.id_v_account_security_phone_text = Utils.findRequiredViewAsType(source, R.id.id_v_account_security_phone_text, "field 'id_v_account_security_phone_text'", TextView.class);
    target.id_v_account_security_setting_password = Utils.findRequiredViewAsType(source, R.id.id_v_account_security_setting_password, "field 'id_v_account_security_setting_password'", TextView.class);
    target.id_v_account_security_bind_facebook = Utils.findRequiredViewAsType(source, R.id.id_v_account_security_bind_facebook, "field 'id_v_account_security_bind_facebook'", TextView.class);
    target.id_v_account_security_bind_facebook_button = Utils.findRequiredViewAsType(source, R.id.id_v_account_security_bind_facebook_button, "field 'id_v_account_security_bind_facebook_button'", Button.class);
    target.id_v_account_security_bind_phone_button = Utils.findRequiredViewAsType(source, R.id.id_v_account_security_bind_phone_button, "field 'id_v_account_security_bind_phone_button'", Button.class);
  }

  @Override
  public void unbind() {
    VAccountSecurityA target = this.target;
    // The guard that makes a second unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeated call reaches the guard above.
    this.target = null;

    target.id_v_account_security_bind_phone = null;
    target.id_v_account_security_bind_heyyo_relative = null;
    target.id_v_account_security_setting_password_relative = null;
    target.id_v_account_security_share_device = null;
    target.id_v_account_security_bind_facebook_relative = null;
    target.id_v_bind_phone_image = null;
    target.id_v_setting_password_image = null;
    target.id_v_bind_facebook_image = null;
    target.id_v_bind_phone_icon = null;
    target.id_v_password_icon = null;
    target.id_v_bind_facebook_icon = null;
    target.id_v_account_security_password_text = null;
    target.id_v_modify_password = null;
    target.id_v_account_security_phone_text = null;
    target.id_v_account_security_setting_password = null;
    target.id_v_account_security_bind_facebook = null;
    target.id_v_account_security_bind_facebook_button = null;
    target.id_v_account_security_bind_phone_button = null;

    // The saved row views still reach the real views after the activity fields were nulled, so the
    // listeners are removed through them.
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewBindHeyyo.setOnClickListener(null);
    viewBindHeyyo = null;
    viewSettingPassword.setOnClickListener(null);
    viewSettingPassword = null;
    viewShareDevice.setOnClickListener(null);
    viewShareDevice = null;
    viewBindFacebook.setOnClickListener(null);
    viewBindFacebook = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
