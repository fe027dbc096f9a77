/*
 * Binds VUserServiceA's annotated fields to views in its layout and routes the privacy row,
 * service row, close-account row and withdraw button to the activity's onClick. The constructor
 * finds each id under the source view and fails when a view is missing or of another type. The
 * four clickable views are kept in fields. unbind works only once: it nulls the target and its
 * seven fields, detaches the four listeners, then calls the base unbind.
 */
package com.gd.androidshortvideo.module.setting.user_service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VUserServiceA_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its null state is what detects a second unbind.
   */
  private VUserServiceA target;

  /**
   * Each of these four fields holds a clickable view only so that unbind can clear its listener.
   */
  private View view7f090214;

  private View view7f090216;

  private View view7f090213;

  private View view7f090134;

  public VUserServiceA_ViewBinding(VUserServiceA target) {
    // Looks views up from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public VUserServiceA_ViewBinding(final VUserServiceA target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message names both the field and the onClick method, so a missing view reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.id_v_user_service_privacy, "field 'id_v_user_service_privacy' and method 'onClick'");
    // castView fails if the view is not a RelativeLayout, the field's declared type.
    target.id_v_user_service_privacy = Utils.castView(view, R.id.id_v_user_service_privacy, "field 'id_v_user_service_privacy'", RelativeLayout.class);
    view7f090214 = view;
    // The debounced listener passes the clicked view to onClick, which switches on its id; all
    // four clickable views share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_user_service_service, "field 'id_v_user_service_service' and method 'onClick'");
    target.id_v_user_service_service = Utils.castView(view, R.id.id_v_user_service_service, "field 'id_v_user_service_service'", RelativeLayout.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_v_user_service_logout, "field 'id_v_user_service_logout' and method 'onClick'");
    target.id_v_user_service_logout = Utils.castView(view, R.id.id_v_user_service_logout, "field 'id_v_user_service_logout'", RelativeLayout.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views, and the icon bound below, get fields but no listeners.
    target.id_v_close_account_time = Utils.findRequiredViewAsType(source, R.id.id_v_close_account_time, "field 'id_v_close_account_time'", TextView.class);
    target.id_v_close_account = Utils.findRequiredViewAsType(source, R.id.id_v_close_account, "field 'id_v_close_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_v_close_account_button, "field 'id_v_close_account_button' and method 'onClick'");
    // The withdraw control is cast to Button to match its field type in VUserServiceA.
    target.id_v_close_account_button = Utils.castView(view, R.id.id_v_close_account_button, "field 'id_v_close_account_button'", Button.class);
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_v_close_account_icon = Utils.findRequiredViewAsType(source, R.id.id_v_close_account_icon, "field 'id_v_close_account_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    VUserServiceA target = this.target;
    // A repeated unbind throws here instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_v_user_service_privacy = null;
    target.id_v_user_service_service = null;
    target.id_v_user_service_logout = null;
    target.id_v_close_account_time = null;
    target.id_v_close_account = null;
    target.id_v_close_account_button = null;
    target.id_v_close_account_icon = null;

    // Each anonymous listener keeps the final target, so its listener is removed to stop the views
    // from holding the activity.
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;

    // The base cleanup runs after this class's own fields are cleared.
    super.unbind();
  }
}
