/*
 * Wires VPhoneVerificationA's four view fields to views found by id and sends clicks on the
 * confirm button and the send-code text to target.onClick through ButterKnife's
 * DebouncingOnClickListener. The two clickable views are also kept in their own fields so unbind
 * can later remove their listeners. unbind undoes this wiring and may be called only once.
 */
package com.gd.androidshortvideo.module.setting.account_security.phone_verification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VPhoneVerificationA_ViewBinding extends BaseActivity_ViewBinding {
    private VPhoneVerificationA target;

    /**
     * Kept only so unbind can remove the click listener after the target's fields have been
     * cleared.
     */
    private View view7f0901dd;

    private View view7f0901f2;

    public VPhoneVerificationA_ViewBinding(VPhoneVerificationA target) {
        // Uses the window's decor view as the root that all ids are looked up in.
        this(target, target.getWindow().getDecorView());
    }

    public VPhoneVerificationA_ViewBinding(final VPhoneVerificationA target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description text names the field
        // and method that need it.
        view = Utils.findRequiredView(source, R.id.id_v_phone_verification_confirm, "field 'id_v_phone_verification_confirm' and method 'onClick'");
        target.id_v_phone_verification_confirm = Utils.castView(view, R.id.id_v_phone_verification_confirm, "field 'id_v_phone_verification_confirm'", Button.class);
        view7f0901dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.id_v_verification_phone = Utils.findRequiredViewAsType(source, R.id.id_v_verification_phone, "field 'id_v_verification_phone'", TextView.class);
        target.id_v_please_input_verification_code = Utils.findRequiredViewAsType(source, R.id.id_v_please_input_verification_code, "field 'id_v_please_input_verification_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_v_send_verification_code, "field 'id_v_send_verification_code' and method 'onClick'");
        target.id_v_send_verification_code = Utils.castView(view, R.id.id_v_send_verification_code, "field 'id_v_send_verification_code'", TextView.class);
        view7f0901f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VPhoneVerificationA target = this.target;
        // A second unbind call fails here because target was set to null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.id_v_phone_verification_confirm = null;
        target.id_v_verification_phone = null;
        target.id_v_please_input_verification_code = null;
        target.id_v_send_verification_code = null;

        // Removing the listeners stops the views from still calling the activity's onClick after
        // unbinding.
        view7f0901dd.setOnClickListener(null);
        view7f0901dd = null;
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;

        // The base binding is released last, after this class has cleared its own references.
        super.unbind();
    }
}
