/*
 * Wires VPhoneLoginA's two views to its fields and its click handler, on top of what
 * BaseActivity_ViewBinding binds. The constructor looks up each view in the source, casts it into
 * the activity's field and attaches a DebouncingOnClickListener that forwards to onClick(). The
 * views are also kept here so unbind() can later detach those listeners. unbind() reverses all of
 * this and may run only once.
 */
package com.gd.androidshortvideo.module.login.phone_login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VPhoneLoginA_ViewBinding extends BaseActivity_ViewBinding {
    private VPhoneLoginA target;

    private View view7f0901db;
    private View view7f0901dc;

    public VPhoneLoginA_ViewBinding(VPhoneLoginA target) {
        // Without an explicit source the whole window decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VPhoneLoginA_ViewBinding(final VPhoneLoginA target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so a layout change breaks binding
        // when the screen opens, not on the first click.
        view = Utils.findRequiredView(source, R.id.id_v_phone_login_confirm, "field 'id_v_phone_login_confirm' and method 'onClick'");
        target.id_v_phone_login_confirm = Utils.castView(view, R.id.id_v_phone_login_confirm, "field 'id_v_phone_login_confirm'", Button.class);
        view7f0901db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_v_phone_login_password_login, "field 'id_v_phone_login_password_login' and method 'onClick'");
        target.id_v_phone_login_password_login = Utils.castView(view, R.id.id_v_phone_login_password_login, "field 'id_v_phone_login_password_login'", TextView.class);
        view7f0901dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VPhoneLoginA target = this.target;
        // Clearing target first makes a second unbind() call throw instead of touching views that
        // are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_v_phone_login_confirm = null;
        target.id_v_phone_login_password_login = null;

        view7f0901db.setOnClickListener(null);
        view7f0901db = null;
        view7f0901dc.setOnClickListener(null);
        view7f0901dc = null;

        super.unbind();
    }
}
