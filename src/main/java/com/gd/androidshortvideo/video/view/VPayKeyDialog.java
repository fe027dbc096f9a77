/*
 * Shows a bottom-sheet dialog listing recharge options in a two-column grid, with an agreement
 * checkbox, an agreement link and a close icon. The constructor inflates and installs the layout,
 * clears the sheet's background and binds the views. It then builds the adapter over the given
 * list. A tap on a grid item reaches the listener's onPay only when the checkbox is ticked;
 * otherwise a toast is shown. The agreement link forwards to onAgreement and the close icon
 * dismisses the dialog.
 */
package com.gd.androidshortvideo.video.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.video.adapter.VPayKeyAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * 充值弹窗
 */
public class VPayKeyDialog extends BottomSheetDialog implements View.OnClickListener {

    // 关闭
    @BindView(R.id.id_v_video_pay_key_close)
    public ImageView id_v_video_pay_key_close;

    // 列表
    @BindView(R.id.id_v_video_pay_key_recycler)
    public RecyclerView id_v_video_pay_key_recycler;

    // 协议是否勾选
    @BindView(R.id.id_v_video_pay_key_check)
    public CheckBox id_v_video_pay_key_check;

    /**
     * Agreement link; its click is forwarded to the listener's onAgreement.
     */
    @BindView(R.id.id_pay_view_agreement)
    public TextView id_pay_view_agreement;

    /**
     * Receives pay and agreement events; when null, both events are dropped.
     */
    private final VPayKeyDialogListener mListener;

    private final View mView;

    /**
     * Handed straight to the adapter in initView; no other method in this class reads it.
     */
    private List<PayListBean.DataBean> mList;
    private VPayKeyAdapter mAdapter;

    public VPayKeyDialog(Context context, List<PayListBean.DataBean> list, VPayKeyDialogListener listener) {
        super(context);
        this.mListener = listener;
        this.mList = list;
        // Inflated with a null parent because setContentView supplies the container.
        this.mView = getLayoutInflater().inflate(R.layout.v_video_pay_key_view, null);
        setContentView(this.mView);
        if (null != getWindow()) {
            // Clears the Material sheet container's own background so only the inflated layout's
            // drawing shows.
            getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        }
        // Must come after inflation and before initView, which uses the bound recycler and
        // checkbox.
        ButterKnife.bind(this, mView);
        initView();
    }

    private void initView() {

        mAdapter = new VPayKeyAdapter(mList, new VPayKeyAdapter.VPayKeyListener() {
            @Override
            public void onPay(int position) {
                // The checkbox is read at tap time, so ticking it after the list is shown is
                // enough to allow payment.
                if (!id_v_video_pay_key_check.isChecked()) {
                    Toast.makeText(getContext(), R.string.v_pwd_login_checkbox, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (null != mListener) mListener.onPay(position);
            }
        });
        // Two items per row.
        id_v_video_pay_key_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        id_v_video_pay_key_recycler.setAdapter(mAdapter);
    }

    public interface VPayKeyDialogListener {
        // 去充值
        void onPay(int position);

        // 充值协议
        void onAgreement();
    }

    @OnClick({R.id.id_v_video_pay_key_close, R.id.id_pay_view_agreement})
    @Override
    public void onClick(final View view) {
        // Only the close icon and the agreement link are bound to this handler; item taps arrive
        // through the adapter callback instead.
        switch (view.getId()) {
            case R.id.id_v_video_pay_key_close:
                dismiss();
                break;
            case R.id.id_pay_view_agreement:
                if (null != mListener) mListener.onAgreement();
                break;
        }
    }
}
