/*
 * Shows a bottom sheet with three share options and a close button, built entirely in the
 * constructor. The layout is inflated and set as content, the sheet container's background is
 * cleared, and ButterKnife binds the views and clicks. Share clicks go to the listener and leave
 * the sheet open; only the close button dismisses it here.
 */
package com.gd.androidshortvideo.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VShareDialog extends BottomSheetDialog implements View.OnClickListener {

    @BindView(R.id.id_v_share_line)
    public LinearLayout id_v_share_line;

    @BindView(R.id.id_v_share_messenger)
    public LinearLayout id_v_share_messenger;

    @BindView(R.id.id_v_share_more)
    public LinearLayout id_v_share_more;

    @BindView(R.id.id_v_share_dialog_close)
    public ImageView id_v_share_dialog_close;

    private View mView;

    private final VShareDialogListener mListener;

    public VShareDialog(Context context, VShareDialogListener listener) {
        super(context);
        mListener = listener;
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        mView = getLayoutInflater().inflate(R.layout.v_share_dialog_view, null);
        setContentView(mView);
        if (getWindow() != null) {
            // Looked up after setContentView, which puts the content inside the sheet container
            // that carries this id. Clearing that container's colour leaves only the layout's own
            // background visible.
            getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        }
        ButterKnife.bind(this, mView);
    }

    @OnClick({R.id.id_v_share_line, R.id.id_v_share_messenger, R.id.id_v_share_more, R.id.id_v_share_dialog_close})
    @Override
    public void onClick(View v) {
        // A null listener, which the constructor allows, makes the share options do nothing while
        // close still works.
        switch (v.getId()) {
            case R.id.id_v_share_line:
                if (mListener != null) {
                    mListener.onShareLine();
                }
                break;
            case R.id.id_v_share_messenger:
                if (mListener != null) {
                    mListener.onShareMessenger();
                }
                break;
            case R.id.id_v_share_more:
                if (mListener != null) {
                    mListener.onShareMore();
                }
                break;
            case R.id.id_v_share_dialog_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface VShareDialogListener {

        void onShareLine();

        void onShareMessenger();

        void onShareMore();

    }

}
