/*
 * Shows an error message with a single confirm button. setListener stores the message and
 * listener, onCreateView inflates and binds the layout, onViewCreated shows the message, and a
 * confirm click calls onConfirm and then dismisses. Nothing is saved for recreation, so a
 * recreated dialog shows an empty message and cannot be closed by its button.
 */
package com.gd.androidshortvideo.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;

public class VGooglePayErrorDialog extends DialogFragment implements View.OnClickListener {

    private String mContent;

    private VGooglePayErrorListener mListener;

    @BindView(R.id.id_v_google_pay_error_content)
    public TextView id_v_google_pay_error_content;

    @BindView(R.id.id_v_google_pay_error_confirm)
    public TextView id_v_google_pay_error_confirm;

    public static VGooglePayErrorDialog newInstance() {
        return new VGooglePayErrorDialog();
    }

    /**
     * Chainable after newInstance(). Call it before showing, since the message is read only in
     * onViewCreated.
     */
    public VGooglePayErrorDialog setListener(String content, VGooglePayErrorListener listener) {
        this.mContent = content;
        this.mListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs a dialog, as getDialog() is not null-checked. The window background is cleared to
        // leave only the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.v_google_pay_error_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id_v_google_pay_error_content.setText(mContent);
    }

    @OnClick(R.id.id_v_google_pay_error_confirm)
    @Override
    public void onClick(View view) {
        // With mListener null, a confirm click is ignored and the dialog stays open.
        switch (view.getId()) {
            case R.id.id_v_google_pay_error_confirm:
                if (mListener != null) {
                    mListener.onConfirm();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface VGooglePayErrorListener {

        void onConfirm();
    }

}
