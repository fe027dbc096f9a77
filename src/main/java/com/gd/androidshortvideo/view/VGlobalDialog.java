/*
 * Shows a two-button dialog whose title, content and button labels are given by setListener, which
 * must be called on the newInstance result before showing. onCreateView inflates the same layout
 * and ids as VDeepLinkDialog and binds the views, onViewCreated copies the stored strings into
 * them, and onClick passes cancel or confirm to the listener and then dismisses. It has no
 * dismissal callback, so closing it by back press or an outside touch reaches no listener.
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

public class VGlobalDialog extends DialogFragment implements View.OnClickListener {

    private String mTitle;

    private String mContent;

    private String mNegative;

    private String mPositive;

    private VGlobalListener mListener;

    @BindView(R.id.id_v_global_btn2_title)
    public TextView id_v_global_btn2_title;

    @BindView(R.id.id_v_global_btn2_content)
    public TextView id_v_global_btn2_content;

    @BindView(R.id.id_v_global_btn2_cancel)
    public TextView id_v_global_btn2_cancel;

    @BindView(R.id.id_v_global_btn2_confirm)
    public TextView id_v_global_btn2_confirm;

    public static VGlobalDialog newInstance() {
        return new VGlobalDialog();
    }

    /**
     * Chainable after newInstance(). The values are held only in fields and are read once, in
     * onViewCreated.
     */
    public VGlobalDialog setListener(
            String title, String content,
            String negative, String positive,
            VGlobalListener listener) {
        this.mTitle = title;
        this.mContent = content;
        this.mNegative = negative;
        this.mPositive = positive;
        this.mListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (a rotation, a process restart), the dialog has lost what
        // setListener gave it: it closes instead of showing blank text and buttons that do nothing.
        if (mListener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the fragment to be shown as a dialog, since getDialog() is not null-checked.
        // Clearing the window background leaves only the layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.v_global_btn2_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id_v_global_btn2_title.setText(mTitle);
        id_v_global_btn2_content.setText(mContent);
        id_v_global_btn2_cancel.setText(mNegative);
        id_v_global_btn2_confirm.setText(mPositive);
    }

    @OnClick({R.id.id_v_global_btn2_cancel, R.id.id_v_global_btn2_confirm})
    @Override
    public void onClick(View view) {
        // A click dismisses only when a listener is set, and the listener runs first, while the
        // dialog is still on screen.
        switch (view.getId()) {
            case R.id.id_v_global_btn2_cancel:
                if (mListener != null) {
                    mListener.onNegative();
                    dismiss();
                }
                break;
            case R.id.id_v_global_btn2_confirm:
                if (mListener != null) {
                    mListener.onPositive();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface VGlobalListener {

        void onNegative();

        void onPositive();

    }

}
