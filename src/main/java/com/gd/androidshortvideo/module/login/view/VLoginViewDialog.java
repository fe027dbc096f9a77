/*
 * Bottom sheet that offers phone, tourist and Facebook login and hands each choice to a
 * VLoginViewDialogListener. The constructor stores its flags, inflates v_login_bottom_dialog,
 * binds the views and then calls initView(). initView() uses the two int flags and the app config
 * to decide which views show and what the title says. Clicks reach onClick() through
 * VLoginViewDialog_ViewBinding. The dialog dismisses itself only for the close button and leaves
 * the other choices to the listener.
 */
package com.gd.androidshortvideo.module.login.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.VUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VLoginViewDialog extends BottomSheetDialog implements View.OnClickListener {

    @BindView(R.id.id_v_login_phone)
    public Button id_v_login_phone;
    @BindView(R.id.id_v_login_dialog_close)
    public ImageView id_v_login_dialog_close;
    @BindView(R.id.id_v_login_tourist)
    public ImageView id_v_login_tourist;
    @BindView(R.id.id_v_login_title)
    public TextView id_v_login_title;
    @BindView(R.id.id_v_login_mobile)
    public TextView id_v_login_mobile;
    @BindView(R.id.id_v_login_facebook)
    public ImageView id_v_login_facebook;
    private final View mView;
    /**
     * May be null, because each click branch checks it, so the dialog still opens without a
     * listener.
     */
    private final VLoginViewDialogListener mListener;
    /**
     * 0 shows the login tip title and the phone number; any other value shows the switch account
     * title and hides the number.
     */
    private int mIsPhone;
    /**
     * 0 hides the close button; any other value shows it.
     */
    private int mIsClose;
    private String mPhone;

    public VLoginViewDialog(Context context, int isClose, int isPhone, String phone, VLoginViewDialogListener listener) {
        super(context);
        mListener = listener;
        mIsPhone = isPhone;
        mIsClose = isClose;
        mPhone = phone;
        mView = getLayoutInflater().inflate(R.layout.v_login_bottom_dialog, null);
        setContentView(mView);
        if (getWindow() != null) {
            // Clears the bottom sheet container's background so only the inflated layout's own
            // background is drawn.
            getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        }
        // Binding must follow setContentView and come before initView(), because initView()
        // dereferences the bound fields and would throw NullPointerException if they were still
        // unset.
        ButterKnife.bind(this, mView);
        initView();
    }

    private void initView() {
        if (mIsClose == 0) {
            id_v_login_dialog_close.setVisibility(View.GONE);
        } else {
            id_v_login_dialog_close.setVisibility(View.VISIBLE);
        }
        if (mIsPhone == 0) {
            id_v_login_title.setText(getContext().getResources().getString(R.string.v_login_tip));
            id_v_login_mobile.setVisibility(View.VISIBLE);
            // mPhone is shown as given, with no formatting.
            id_v_login_mobile.setText(mPhone);
        } else {
            id_v_login_title.setText(getContext().getResources().getString(R.string.v_mine_switch_account));
            id_v_login_mobile.setVisibility(View.GONE);
        }
        // Facebook login is hidden when the app version status is 2
        if (VUtils.newInstance().getConfigInfo(getContext()).getAppVersionStatus() == 2) {
            id_v_login_facebook.setVisibility(View.GONE);
        } else {
            id_v_login_facebook.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.id_v_login_dialog_close, R.id.id_v_login_phone, R.id.id_v_login_tourist, R.id.id_v_login_facebook})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_v_login_dialog_close:
                // Close dismisses without calling the listener, so the listener hears nothing when
                // the user leaves this way.
                if (ClickUtils.isClickAllowed()) {
                    dismiss();
                }
                break;
            case R.id.id_v_login_tourist:
                if (ClickUtils.isClickAllowed()) {
                    if (mListener != null) mListener.onTouristLogin();
                }
                break;
            case R.id.id_v_login_phone:
                if (ClickUtils.isClickAllowed()) {
                    if (mListener != null) mListener.onPhoneLogin();
                }
                break;
            case R.id.id_v_login_facebook:
                if (ClickUtils.isClickAllowed()) {
                    if (mListener != null) mListener.onFacebookLogin();
                }
                break;
        }
    }

    public interface VLoginViewDialogListener {
        void onPhoneLogin();

        void onFacebookLogin();

        void onTouristLogin();
    }
}
