/*
 * Shows the account's logged-in devices in a vertical list and lets the user remove one. The
 * presenter fills the screen through getDevicesSuccess, which refills mList, updates the count
 * label and refreshes the adapter. A remove tap builds a signed request for that row's id and
 * hands it to the presenter. When the presenter reports success, the screen signs and requests the
 * list again, so the rows and the count follow the server after each removal. Failures of either
 * call are shown as a toast.
 */
package com.gd.androidshortvideo.module.setting.account_security.devices_manager;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.devices.DevicesBean;
import com.gd.androidshortvideo.module.setting.account_security.devices_manager.adapter.VDevicesAdapter;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理
 */
public class VDevicesManagerA extends BaseActivity<VDevicesManagerP> implements VDevicesManagerC.V {

    @BindView(R.id.id_v_devices_manager_recycler)
    public RecyclerView id_v_devices_manager_recycler;

    @BindView(R.id.id_v_devices_number)
    public TextView id_v_devices_number;


    public static void launch(Context context) {
        Intent intent = new Intent(context, VDevicesManagerA.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_devices_manager;
    }

    /**
     * Created in initData and handed to the adapter in initView, so initData must run first; later
     * updates change this same object rather than replacing it.
     */
    private List<DevicesBean.DataBean> mList;
    private VDevicesAdapter mAdapter;

    @Override
    protected void initData() {
        mList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.v_account_security_device_manager);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new VDevicesAdapter(this, mList, new VDevicesAdapter.VDevicesListener() {
            @Override
            public void onRemove(int pos) {
                String machineId = VApplication.sAndroidId;
                // The timestamp is read at tap time and is part of the signed text, so each
                // removal carries its own signature.
                String timeStamp = DateUtil.getCurTimeLong() + "";
                String language = VUtils.getLanguage(VDevicesManagerA.this);
                String openid = VUtils.newInstance().getLoginInfoSP(VDevicesManagerA.this).getOpenId();
                String token = VUtils.newInstance().getLoginInfoSP(VDevicesManagerA.this).getToken();
                // pos indexes mList directly, so it must match a row in the list the adapter
                // currently shows.
                String id = mList.get(pos).id + "";

                // The removal signature is the MD5 of row id, platform string, source string,
                // timestamp and salt joined with no separators; for row id 42 the text begins with
                // 42. Unlike the list signature, it leaves out openid, token and machine id.
                String signature = MD5Util.md5(id + "Google" + "android" + timeStamp + "YOUR_SIGN_SALT");
                mPresenter.updateDevices(VDevicesManagerA.this, "android", machineId, timeStamp, signature, language, id, openid, token, "Google");
            }
        });
        id_v_devices_manager_recycler.setAdapter(mAdapter);
        id_v_devices_manager_recycler.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        id_v_devices_manager_recycler.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected VDevicesManagerP createPresenter() {
        return new VDevicesManagerP(this);
    }

    @Override
    public void getDevicesSuccess(List<DevicesBean.DataBean> data) {
        // Cleared and refilled rather than reassigned, because the adapter was built on this same
        // list object.
        mList.clear();
        mList.addAll(data);
        // Label is the localized prefix, then the row count, then a fixed "/3" suffix; two devices
        // give prefix + "2/3".
        id_v_devices_number.setText(getString(R.string.v_account_security_login_devices) + mList.size() + "/3");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDevicesFail(String err) {
        VToast.makeText(this, err);
    }

    /**
     * Left empty: if the server reports success with no devices, the list, label and rows keep
     * what they showed before.
     */
    @Override
    public void getDevicesNull() {

    }

    @Override
    public void updateDevicesSuccess(String message) {
        // Rebuilds the list request the same way the presenter's resume does, with an empty id and
        // the signature over openid, token, platform, source, machine id, timestamp and salt.
        String machineId = VApplication.sAndroidId;
        String timeStamp = DateUtil.getCurTimeLong() + "";
        String language = VUtils.getLanguage(this);
        String openid = VUtils.newInstance().getLoginInfoSP(VDevicesManagerA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VDevicesManagerA.this).getToken();
        String id = "";

        String signature = MD5Util.md5(openid + token + "Google" + "android" + machineId + timeStamp + "YOUR_SIGN_SALT");
        mPresenter.getDevicesList(VDevicesManagerA.this, "android", machineId, timeStamp, signature, language, id, openid, token, "Google");
        VToast.makeText(this, message);
    }

    @Override
    public void updateDevicesFail(String err) {
        VToast.makeText(this, err);
    }

    @Override
    public Context mContext() {
        return this;
    }

}
