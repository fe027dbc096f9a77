/*
 * Shows a two-button dialog whose title, content and button labels come from setListener, called
 * on the newInstance result before showing. onCreateView inflates the layout and binds the four
 * text views, onViewCreated fills them from the stored strings, and onClick reports cancel or
 * confirm to the listener before dismissing. Dismissals also send onDialogDismissed, to the host
 * activity when it implements the listener and otherwise to the stored listener.
 */
package com.gd.androidshortvideo.view;

import android.content.DialogInterface;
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

public class VDeepLinkDialog extends DialogFragment implements View.OnClickListener {

    private String mTitle;

    private String mContent;

    private String mNegative;

    private String mPositive;

    private VDeepLinkListener mListener;

    @BindView(R.id.id_v_global_btn2_title)
    public TextView id_v_global_btn2_title;

    @BindView(R.id.id_v_global_btn2_content)
    public TextView id_v_global_btn2_content;

    @BindView(R.id.id_v_global_btn2_cancel)
    public TextView id_v_global_btn2_cancel;

    @BindView(R.id.id_v_global_btn2_confirm)
    public TextView id_v_global_btn2_confirm;

    public static VDeepLinkDialog newInstance() {
        return new VDeepLinkDialog();
    }

    /**
     * Returns this so it can be chained after newInstance(). It must be called before the dialog
     * is created, since onCreate dismisses a dialog with no listener and onViewCreated reads the
     * strings only once.
     */
    public VDeepLinkDialog setListener(String title, String content, String negative, String positive, VDeepLinkListener listener) {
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
        // getDialog() is used with no null check, so the fragment must be shown as a dialog.
        // Clearing the window's default background leaves only the inflated layout's own drawing
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.v_global_btn2_dialog, container, false);
        // Binding must happen here, before onViewCreated calls setText on the bound fields.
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
        // With no listener, a click is ignored and the dialog stays open. Otherwise the listener
        // hears the choice first, and onDialogDismissed arrives after it.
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

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dismissal notice goes to the host activity if it implements the listener, else to
        // mListener. It fires on every dismissal, button clicks included.
        if (getActivity() instanceof VDeepLinkListener) {
            ((VDeepLinkListener) getActivity()).onDialogDismissed();
        } else if (mListener != null) {
            mListener.onDialogDismissed();
        }
    }

    public interface VDeepLinkListener {

        void onNegative();

        void onPositive();

        void onDialogDismissed();

    }

}
