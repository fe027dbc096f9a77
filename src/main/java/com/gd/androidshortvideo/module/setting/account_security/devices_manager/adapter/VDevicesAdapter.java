/*
 * Shows the account's devices in a RecyclerView and reports taps on a row's remove text to a
 * listener. The adapter inflates one row layout per item from the list it was handed. Each row
 * shows either the remove controls or the machine id label, depending on whether its machineid
 * equals VApplication.sAndroidId. The adapter only reports the row position to the
 * VDevicesListener; removing the device is up to the listener.
 */
package com.gd.androidshortvideo.module.setting.account_security.devices_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.bean.devices.DevicesBean;

import java.util.List;

public class VDevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is held by reference, not copied, so the caller's later edits appear here,
     * and the caller must notify the adapter after changing it.
     */
    private List<DevicesBean.DataBean> mList;
    /**
     * May be null, in which case remove taps do nothing.
     */
    private VDevicesListener mListener;

    public VDevicesAdapter(Context context, List<DevicesBean.DataBean> list, VDevicesListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v_adapter_item_devices, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only one view type is created, so this check only guards the cast below.
        if (holder instanceof ViewHolder) {
            DevicesBean.DataBean dataBean = mList.get(position);
            ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.id_v_devices_manager_name.setText(dataBean.machineName);

            // The current device cannot be removed from the list
            if (dataBean.machineid.equals(VApplication.sAndroidId)) {
                // Both branches set all three views because holders are recycled; without this, a
                // row reused from the current device would keep its remove controls hidden.
                itemHolder.id_v_devices_manager_remove.setVisibility(View.GONE);
                itemHolder.id_v_devices_manager_remove_icon.setVisibility(View.GONE);
                itemHolder.id_v_devices_manager_remove_machineid.setVisibility(View.VISIBLE);
            } else {
                itemHolder.id_v_devices_manager_remove_machineid.setVisibility(View.GONE);
                itemHolder.id_v_devices_manager_remove.setVisibility(View.VISIBLE);
                itemHolder.id_v_devices_manager_remove_icon.setVisibility(View.VISIBLE);
            }

            // The listener is attached even when the remove text is hidden, and it reports the
            // position passed to this bind.
            itemHolder.id_v_devices_manager_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRemove(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Fields stay non-private so ButterKnife.bind can fill them through
     * VDevicesAdapter$ViewHolder_ViewBinding when the holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_v_devices_manager_name)
        TextView id_v_devices_manager_name;

        @BindView(R.id.id_v_devices_manager_remove_icon)
        ImageView id_v_devices_manager_remove_icon;

        @BindView(R.id.id_v_devices_manager_remove)
        TextView id_v_devices_manager_remove;
        @BindView(R.id.id_v_devices_manager_remove_machineid)
        TextView id_v_devices_manager_remove_machineid;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the row whose remove text was tapped.
     */
    public interface VDevicesListener {
        void onRemove(int position);
    }
}
