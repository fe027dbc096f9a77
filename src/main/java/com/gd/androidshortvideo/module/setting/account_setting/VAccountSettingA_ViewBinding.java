/*
 * Binds VAccountSettingA's annotated fields to views in its layout and wires the nickname and sex
 * rows to the activity's onClick. The constructor looks up each id under the source view and fails
 * on a missing or wrongly typed view. It keeps the two clickable rows in fields so unbind can
 * detach their listeners later. unbind works only once: it nulls the target and its fields, clears
 * both listeners, then calls the base unbind.
 */
package com.gd.androidshortvideo.module.setting.account_setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;
import com.gd.androidshortvideo.view.VCircleImageView;

public class VAccountSettingA_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private VAccountSettingA target;

  /**
   * Kept only so unbind can remove this row's click listener; the field below does the same for
   * the sex row.
   */
  private View view7f090124;

  private View view7f090127;

  public VAccountSettingA_ViewBinding(VAccountSettingA target) {
    // Uses the window's decor view as the root, so any view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public VAccountSettingA_ViewBinding(final VAccountSettingA target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.id_v_account_setting_photo_relative = Utils.findRequiredViewAsType(source, R.id.id_v_account_setting_photo_relative, "field 'id_v_account_setting_photo_relative'", RelativeLayout.class);
    target.id_v_photo = Utils.findRequiredViewAsType(source, R.id.id_v_photo, "field 'id_v_photo'", VCircleImageView.class);
    // If the view is absent, ButterKnife throws IllegalStateException, and the quoted text names
    // the field and method in that message.
    view = Utils.findRequiredView(source, R.id.id_v_account_setting_nickname, "field 'id_v_account_setting_nickname' and method 'onClick'");
    // castView then checks that the found view is a RelativeLayout, failing with the same kind of
    // description if it is not.
    target.id_v_account_setting_nickname = Utils.castView(view, R.id.id_v_account_setting_nickname, "field 'id_v_account_setting_nickname'", RelativeLayout.class);
    view7f090124 = view;
    // The debouncing listener filters rapid repeat clicks and passes the clicked view to the
    // activity's onClick, which tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_v_nickname = Utils.findRequiredViewAsType(source, R.id.id_v_nickname, "field 'id_v_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_v_account_setting_sex, "field 'id_v_account_setting_sex' and method 'onClick'");
    target.id_v_account_setting_sex = Utils.castView(view, R.id.id_v_account_setting_sex, "field 'id_v_account_setting_sex'", RelativeLayout.class);
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_v_sex = Utils.findRequiredViewAsType(source, R.id.id_v_sex, "field 'id_v_sex'", TextView.class);
    target.id_v_phone = Utils.findRequiredViewAsType(source, R.id.id_v_phone, "field 'id_v_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    VAccountSettingA target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer holds the activity.
    this.target = null;

    target.id_v_account_setting_photo_relative = null;
    target.id_v_photo = null;
    target.id_v_account_setting_nickname = null;
    target.id_v_nickname = null;
    target.id_v_account_setting_sex = null;
    target.id_v_sex = null;
    target.id_v_phone = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the activity reachable.
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090127.setOnClickListener(null);
    view7f090127 = null;

    // The base binding is released last, after this class's own references are cleared.
    super.unbind();
  }
}
