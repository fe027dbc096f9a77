/*
 * Connects VModifyPasswordA's three password fields and its confirm button to the activity layout,
 * and undoes this later. The constructor first lets BaseActivity_ViewBinding bind the base fields.
 * It then looks up each view by id in the given root and routes confirm clicks through a
 * debouncing listener to target.onClick. unbind reverses the steps: it clears the fields, detaches
 * the listener, then runs the base unbind.
 */
package com.gd.androidshortvideo.module.setting.account_security.modify_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VModifyPasswordA_ViewBinding extends BaseActivity_ViewBinding {
  private VModifyPasswordA target;

  /**
   * Keeps the button so unbind can still detach its click listener after the target field has been
   * cleared.
   */
  private View view7f0901a9;

  public VModifyPasswordA_ViewBinding(VModifyPasswordA target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public VModifyPasswordA_ViewBinding(final VModifyPasswordA target, View source) {
    super(target, source);

    this.target = target;

    target.id_v_modify_password_input_old_password = Utils.findRequiredViewAsType(source, R.id.id_v_modify_password_input_old_password, "field 'id_v_modify_password_input_old_password'", EditText.class);
    target.id_v_modify_password_input_password = Utils.findRequiredViewAsType(source, R.id.id_v_modify_password_input_password, "field 'id_v_modify_password_input_password'", EditText.class);
    target.id_v_modify_password_input_password_again = Utils.findRequiredViewAsType(source, R.id.id_v_modify_password_input_password_again, "field 'id_v_modify_password_input_password_again'", EditText.class);
    View view;
    // An untyped lookup followed by castView, because the plain view is also needed to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.id_v_modify_password_confirm, "field 'id_v_modify_password_confirm' and method 'onClick'");
    target.id_v_modify_password_confirm = Utils.castView(view, R.id.id_v_modify_password_confirm, "field 'id_v_modify_password_confirm'", Button.class);
    view7f0901a9 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VModifyPasswordA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_modify_password_input_old_password = null;
    target.id_v_modify_password_input_password = null;
    target.id_v_modify_password_input_password_again = null;
    target.id_v_modify_password_confirm = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;

    // Base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
