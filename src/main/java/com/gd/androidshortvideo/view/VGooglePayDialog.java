/*
 * Shows a dialog with one message and retry and confirm buttons. setListener stores the message
 * and listener, onViewCreated puts the message into the bound content view, and onClick reports
 * the button to the listener and dismisses. There is no onCreate check, so after being recreated
 * without setListener the dialog shows an empty message and its buttons do nothing.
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

public class VGooglePayDialog extends DialogFragment implements View.OnClickListener {

    private String mContent;

    private VGooglePayListener mListener;

    @BindView(R.id.id_v_google_pay_btn2_content)
    public TextView id_v_google_pay_btn2_content;

    @BindView(R.id.id_v_google_pay_btn2_retry)
    public TextView id_v_google_pay_btn2_retry;

    @BindView(R.id.id_v_google_pay_btn2_confirm)
    public TextView id_v_google_pay_btn2_confirm;

    public static VGooglePayDialog newInstance() {
        return new VGooglePayDialog();
    }

    /**
     * Call this before showing. The message is read only once, in onViewCreated, though a later
     * listener change still applies to clicks.
     */
    public VGooglePayDialog setListener(String content, VGooglePayListener listener) {
        this.mContent = content;
        this.mListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() must be non-null here, so the fragment has to be shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.v_google_pay_btn2_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id_v_google_pay_btn2_content.setText(mContent);
    }

    @OnClick({R.id.id_v_google_pay_btn2_retry, R.id.id_v_google_pay_btn2_confirm})
    @Override
    public void onClick(View view) {
        // Retry and confirm both close the dialog after their callback, and neither does anything
        // while mListener is null.
        switch (view.getId()) {
            case R.id.id_v_google_pay_btn2_retry:
                if (mListener != null) {
                    mListener.onRetry();
                    dismiss();
                }
                break;
            case R.id.id_v_google_pay_btn2_confirm:
                if (mListener != null) {
                    mListener.onConfirm();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface VGooglePayListener {
        void onRetry();

        void onConfirm();

    }

}
