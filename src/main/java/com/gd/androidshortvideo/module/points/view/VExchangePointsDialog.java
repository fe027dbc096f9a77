/*
 * Bottom sheet that lets the user enter a code and hand it to a listener. The constructor inflates
 * v_points_bottom_dialog and binds its views. It fills the input with the passed content and, when
 * the flag is "0", empties the clipboard. A layout listener lifts the sheet above a large
 * on-screen keyboard. The close icon dismisses the sheet; the exchange button checks the input and
 * passes the trimmed code to VExchangePointsDialogListener.onExchange without dismissing, so
 * closing is left to the caller.
 */
package com.gd.androidshortvideo.module.points.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.VToast;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VExchangePointsDialog extends BottomSheetDialog implements View.OnClickListener {
    @BindView(R.id.id_v_account_setting_dialog_close)
    public ImageView id_v_account_setting_dialog_close;
    @BindView(R.id.id_v_exchange_input_edittext)
    public EditText id_v_exchange_input_edittext;
    @BindView(R.id.id_v_exchange_button)
    public Button id_v_exchange_button;
    private View mView;
    private VExchangePointsDialogListener mListener;
    private String mContent;
    private String mFlag;

    public VExchangePointsDialog(Context context, String flag, String content, VExchangePointsDialogListener listener) {
        super(context);
        this.mListener = listener;
        this.mContent = content;
        this.mFlag = flag;
        mView = getLayoutInflater().inflate(R.layout.v_points_bottom_dialog, null);
        setContentView(mView);
        if (getWindow() != null) {
            View view = getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            // The sheet container gets a transparent background so only the inflated layout's own
            // background shows.
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        // This must come before initView, which writes to the bound input field.
        ButterKnife.bind(this, mView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getHeight();
                // The gap between the decor view's height and the visible frame's bottom is taken
                // as the keyboard height.
                int keypadHeight = screenHeight - r.bottom;
                // Only gaps over 1000 pixels move the sheet. For example, a 2400-pixel decor view
                // with a visible bottom at 1300 gives 1100, so the sheet shifts up by 1100; any
                // smaller gap resets the shift to 0.
                if (keypadHeight > 1000) {
                    mView.setTranslationY(-keypadHeight);
                } else {
                    mView.setTranslationY(0);
                }
            }
        });
        initView();
    }

    private void initView() {
        id_v_exchange_input_edittext.setText(mContent);
        if (mFlag.equals("0")) {//自己清空数据
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                // The current clip is replaced with an empty plain-text clip instead of being left
                // in place.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        }
    }

    @OnClick({R.id.id_v_account_setting_dialog_close, R.id.id_v_exchange_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_v_account_setting_dialog_close:
                dismiss();
                break;
            case R.id.id_v_exchange_button:
                // When ClickUtils.isClickAllowed returns false, the tap does nothing.
                if (ClickUtils.isClickAllowed()) {
                    String editValue = id_v_exchange_input_edittext.getText().toString().trim();
                    // Whitespace-only input trims to empty, so it is refused with a toast and the
                    // listener is not called.
                    if (editValue.isEmpty()) {
                        VToast.makeText(getContext(), getContext().getResources().getString(R.string.v_exchange_code_no_null));
                        return;
                    }
                    if (mListener != null) {
                        mListener.onExchange(editValue);
                    }
                }
                break;
        }

    }

    public interface VExchangePointsDialogListener {
        void onExchange(String code);
    }
}
