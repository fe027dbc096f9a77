/*
 * Bottom sheet showing the gift exchange progress layout, which closes when its close icon is
 * tapped. The constructor inflates the layout and sets it as content. It makes the sheet container
 * transparent so only the layout's own background shows, then binds the close icon and its click
 * handler through ButterKnife.
 */
package com.gd.androidshortvideo.module.gift.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VGiftExchangeDialog extends BottomSheetDialog implements View.OnClickListener {


    @BindView(R.id.id_v_video_gift_exchange_close)
    public ImageView id_v_video_gift_exchange_close;


    private final View mView;

    public VGiftExchangeDialog(Context context) {
        super(context);

        mView = getLayoutInflater().inflate(R.layout.v_gift_exchange_progress_view, null);
        setContentView(mView);
        // getWindow() may return null; the sheet container is found by the material bottom-sheet
        // id.
        if (null!=getWindow()){
            getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet)
                    .setBackgroundColor(Color.TRANSPARENT);
        }

        // Binding runs after setContentView and uses mView as the source, so the ids are looked up
        // in the inflated layout.
        ButterKnife.bind(this, mView);
    }


    @OnClick({R.id.id_v_video_gift_exchange_close})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the close icon is bound to this handler, and it dismisses the dialog.
        if (id == R.id.id_v_video_gift_exchange_close) {
            dismiss();
        }
    }
}
