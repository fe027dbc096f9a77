/*
 * Binds the activity's four views from a root view and sends apply-button clicks through a
 * debouncing listener to the activity's onClick. unbind clears those fields and the listener in
 * the reverse direction.
 */
package com.gd.androidshortvideo.module.setting.user_service.detail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VUserServiceDetailA_ViewBinding extends BaseActivity_ViewBinding {
  private VUserServiceDetailA target;

  private View viewIdVApplyLogout;

  public VUserServiceDetailA_ViewBinding(VUserServiceDetailA target) {
    // With no explicit source, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  public VUserServiceDetailA_ViewBinding(final VUserServiceDetailA target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.id_v_apply_logout, "field 'id_v_apply_logout' and method 'onClick'");
    target.id_v_apply_logout = Utils.castView(view, R.id.id_v_apply_logout, "field 'id_v_apply_logout'", Button.class);
    viewIdVApplyLogout = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.id_v_user_service_check = Utils.findRequiredViewAsType(source, R.id.id_v_user_service_check, "field 'id_v_user_service_check'", CheckBox.class);
    target.id_v_user_service_relative = Utils.findRequiredViewAsType(source, R.id.id_v_user_service_relative, "field 'id_v_user_service_relative'", RelativeLayout.class);
    target.id_web_user_service_relative = Utils.findRequiredViewAsType(source, R.id.id_web_user_service_relative, "field 'id_web_user_service_relative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VUserServiceDetailA target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_apply_logout = null;
    target.id_v_user_service_check = null;
    target.id_v_user_service_relative = null;
    target.id_web_user_service_relative = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    viewIdVApplyLogout.setOnClickListener(null);
    viewIdVApplyLogout = null;

    super.unbind();
  }
}
