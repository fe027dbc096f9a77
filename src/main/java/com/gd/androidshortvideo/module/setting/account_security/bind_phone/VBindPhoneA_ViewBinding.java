/*
 * Binds VBindPhoneA's views from a root view. It looks up each annotated field by id and casts it
 * to its declared type. It routes clicks on the send-code text and the bind button to the
 * activity's onClick through debouncing listeners. unbind reverses this by clearing the activity's
 * fields and both listeners, and it may run only once.
 */
package com.gd.androidshortvideo.module.setting.account_security.bind_phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.base.BaseActivity_ViewBinding;

public class VBindPhoneA_ViewBinding extends BaseActivity_ViewBinding {
    private VBindPhoneA target;

    public VBindPhoneA_ViewBinding(VBindPhoneA target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public VBindPhoneA_ViewBinding(VBindPhoneA target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails when the layout has no view with that id, or when the view has a
        // different type.
        target.id_v_area_spinner = Utils.findRequiredViewAsType(source, R.id.id_v_area_spinner, "field 'id_v_area_spinner'", Spinner.class);
        target.id_v_input_phone = Utils.findRequiredViewAsType(source, R.id.id_v_input_phone, "field 'id_v_input_phone'", EditText.class);
        target.id_v_please_input_verification_code = Utils.findRequiredViewAsType(source, R.id.id_v_please_input_verification_code, "field 'id_v_please_input_verification_code'", EditText.class);
        View viewSendVerificationCode = Utils.findRequiredView(source, R.id.id_v_send_verification_code, "field 'id_v_send_verification_code' and method 'onClick'");
        target.id_v_send_verification_code = Utils.castView(viewSendVerificationCode, R.id.id_v_send_verification_code, "field 'id_v_send_verification_code'", TextView.class);
        // The raw view is kept so unbind can remove its click listener.
        sendVerificationCodeView = viewSendVerificationCode;
        // The debouncing listener drops a click that follows another too closely before calling
        // the activity.
        viewSendVerificationCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.id_v_bind_phone_login_password = Utils.findRequiredViewAsType(source, R.id.id_v_bind_phone_login_password, "field 'id_v_bind_phone_login_password'", EditText.class);
        View viewBindPhoneButton = Utils.findRequiredView(source, R.id.id_v_bind_phone_button, "field 'id_v_bind_phone_button' and method 'onClick'");
        target.id_v_bind_phone_button = Utils.castView(viewBindPhoneButton, R.id.id_v_bind_phone_button, "field 'id_v_bind_phone_button'", Button.class);
        bindPhoneButtonView = viewBindPhoneButton;
        viewBindPhoneButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VBindPhoneA target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_v_area_spinner = null;
        target.id_v_input_phone = null;
        target.id_v_please_input_verification_code = null;
        target.id_v_send_verification_code = null;
        target.id_v_bind_phone_login_password = null;
        target.id_v_bind_phone_button = null;

        // Removing the listeners drops their reference to the activity captured from the
        // constructor.
        sendVerificationCodeView.setOnClickListener(null);
        sendVerificationCodeView = null;
        bindPhoneButtonView.setOnClickListener(null);
        bindPhoneButtonView = null;
        super.unbind();
    }

    private View sendVerificationCodeView;
    private View bindPhoneButtonView;
}
