/*
 * Binds the password login screen's inputs and links on top of the base activity binding, and
 * routes clicks on three views to onClick. unbind clears the fields, detaches the listeners and
 * then hands over to the base class.
 */
package com.gd.androidshortvideo.module.login.password_login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VPasswordLoginA_ViewBinding extends BaseActivity_ViewBinding {
    private VPasswordLoginA target;

    /**
     * These keep the clickable views so unbind can remove their listeners after the fields are
     * cleared.
     */
    private View view7f0901bd;
    private View view7f0901c0;
    private View view7f09017d;

    public VPasswordLoginA_ViewBinding(VPasswordLoginA target) {
        // Without a source view, binding runs against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VPasswordLoginA_ViewBinding(final VPasswordLoginA target, View source) {
        // The base binding runs first, before this screen's own fields are bound.
        super(target, source);

        this.target = target;

        View view;
        target.id_v_password_login_input_phone = Utils.findRequiredViewAsType(source, R.id.id_v_password_login_input_phone, "field 'id_v_password_login_input_phone'", EditText.class);
        target.id_v_password_login_input_password = Utils.findRequiredViewAsType(source, R.id.id_v_password_login_input_password, "field 'id_v_password_login_input_password'", EditText.class);
        // findRequiredView returns a plain View for the listener, and castView then checks and
        // casts it for the typed field.
        view = Utils.findRequiredView(source, R.id.id_v_password_login_forget_password, "field 'id_v_password_login_forget_password' and method 'onClick'");
        target.id_v_password_login_forget_password = Utils.castView(view, R.id.id_v_password_login_forget_password, "field 'id_v_password_login_forget_password'", TextView.class);
        view7f0901bd = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling target.onClick with
        // the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_v_password_login_phone_login, "field 'id_v_password_login_phone_login' and method 'onClick'");
        target.id_v_password_login_phone_login = Utils.castView(view, R.id.id_v_password_login_phone_login, "field 'id_v_password_login_phone_login'", TextView.class);
        view7f0901c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_v_login_confirm, "field 'id_v_login_confirm' and method 'onClick'");
        target.id_v_login_confirm = Utils.castView(view, R.id.id_v_login_confirm, "field 'id_v_login_confirm'", Button.class);
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VPasswordLoginA target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_v_password_login_input_phone = null;
        target.id_v_password_login_input_password = null;
        target.id_v_password_login_forget_password = null;
        target.id_v_password_login_phone_login = null;
        target.id_v_login_confirm = null;

        // The listeners are removed so the views no longer call into the activity.
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        view7f0901c0.setOnClickListener(null);
        view7f0901c0 = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;

        // The base class is unbound last, after this screen's own bindings.
        super.unbind();
    }
}
