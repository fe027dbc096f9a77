/*
 * Connects VForgetPasswordA's annotated fields and its click handler to the views in the layout,
 * using ButterKnife helpers. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the activity. The four clickable views also get a listener that
 * forwards to target.onClick. unbind reverses all this: it clears the target's fields, removes the
 * listeners and then calls the base cleanup, and each binding can be unbound only once.
 */
package com.gd.androidshortvideo.module.login.forget_password;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VForgetPasswordA_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private VForgetPasswordA target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * fields have been cleared.
     */
    private View view7f0901f2;
    private View view7f090151;
    private View view7f0901f3;
    private View view7f0901f4;

    public VForgetPasswordA_ViewBinding(VForgetPasswordA target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public VForgetPasswordA_ViewBinding(final VForgetPasswordA target, View source) {
        // The base binding runs first, before this class sets its own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // a different type; the quoted string only names the field in that message.
        target.id_v_area_spinner = Utils.findRequiredViewAsType(source, R.id.id_v_area_spinner, "field 'id_v_area_spinner'", Spinner.class);
        target.id_v_input_phone = Utils.findRequiredViewAsType(source, R.id.id_v_input_phone, "field 'id_v_input_phone'", EditText.class);
        target.id_v_please_input_verification_code = Utils.findRequiredViewAsType(source, R.id.id_v_please_input_verification_code, "field 'id_v_please_input_verification_code'", EditText.class);
        // The send-code view is looked up once and used twice: it is cast into its field and given
        // the click listener, because it is both a bound field and an onClick target.
        View view = Utils.findRequiredView(source, R.id.id_v_send_verification_code, "field 'id_v_send_verification_code' and method 'onClick'");
        target.id_v_send_verification_code = Utils.castView(view, R.id.id_v_send_verification_code, "field 'id_v_send_verification_code'", TextView.class);
        view7f0901f2 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click is still pending on the main thread. Otherwise it forwards to the activity's
        // single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.id_v_forget_pwd_input_pwd = Utils.findRequiredViewAsType(source, R.id.id_v_forget_pwd_input_pwd, "field 'id_v_forget_pwd_input_pwd'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.id_v_forget_pwd_confirm, "field 'id_v_forget_pwd_confirm' and method 'onClick'");
        target.id_v_forget_pwd_confirm = Utils.castView(view2, R.id.id_v_forget_pwd_confirm, "field 'id_v_forget_pwd_confirm'", Button.class);
        view7f090151 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.id_v_pwd_login_agreement = Utils.findRequiredViewAsType(source, R.id.id_v_pwd_login_agreement, "field 'id_v_pwd_login_agreement'", CheckBox.class);
        View view3 = Utils.findRequiredView(source, R.id.id_v_service_agreement_text, "field 'id_v_service_agreement_text' and method 'onClick'");
        target.id_v_service_agreement_text = Utils.castView(view3, R.id.id_v_service_agreement_text, "field 'id_v_service_agreement_text'", TextView.class);
        view7f0901f3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.id_v_service_privacy_text, "field 'id_v_service_privacy_text' and method 'onClick'");
        target.id_v_service_privacy_text = Utils.castView(view4, R.id.id_v_service_privacy_text, "field 'id_v_service_privacy_text'", TextView.class);
        view7f0901f4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VForgetPasswordA target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_v_area_spinner = null;
        target.id_v_input_phone = null;
        target.id_v_please_input_verification_code = null;
        target.id_v_send_verification_code = null;
        target.id_v_forget_pwd_input_pwd = null;
        target.id_v_forget_pwd_confirm = null;
        target.id_v_pwd_login_agreement = null;
        target.id_v_service_agreement_text = null;
        target.id_v_service_privacy_text = null;

        // Removing the listeners stops the views from holding a reference to the activity through
        // the anonymous listener classes.
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
        view7f090151.setOnClickListener(null);
        view7f090151 = null;
        view7f0901f3.setOnClickListener(null);
        view7f0901f3 = null;
        view7f0901f4.setOnClickListener(null);
        view7f0901f4 = null;

        // The base cleanup runs last, after this class's own references are gone.
        super.unbind();
    }
}
