/*
 * Runs the settings screen: notification and auto-next switches, cache size and clearing, version
 * display, account pages and logout. Each switch change hashes openId, platform, source, timestamp
 * and SIGN_KEY with MD5, then sends the signed status update through the presenter. On success the
 * screen fetches the user's point info and sets both switches from the reply. Turning
 * notifications on passes through the system permission check first, and the permission dialog or
 * app settings result completes the request. mTimeStamp and mSignature are shared state that the
 * switch listeners set and requestUpdate reuses.
 */
package com.gd.androidshortvideo.module.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.module.login.VLoginA;
import com.gd.androidshortvideo.module.setting.account_security.VAccountSecurityA;
import com.gd.androidshortvideo.module.setting.account_setting.VAccountSettingA;
import com.gd.androidshortvideo.module.setting.user_service.VUserServiceA;
import com.gd.androidshortvideo.utils.CacheUtils;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;
import com.gd.androidshortvideo.utils.VersionUtils;
import com.gd.androidshortvideo.view.VGlobalDialog;

public class VSettingA extends BaseActivity<VSettingP> implements VSettingC.V, View.OnClickListener {
    private static final String TAG = "VSettingA";
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Request code for the app details screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_NOTIFICATION_SETTINGS = 123;
    // Salt appended to request signatures
    private static final String SIGN_KEY = "YOUR_SIGN_SALT";
    /**
     * 1 means notifications on and anything else off. It is read from the launch intent and then
     * updated by the notify switch and by the permission results.
     */
    private int mNotifyStatus;
    private int mNextStatus;
    private String mOpenId;
    private String mPlatForm;
    private String mComeFrom;
    /**
     * Set by each switch listener just before mSignature. requestUpdate reuses both, so it must
     * follow a listener call that filled them.
     */
    private String mTimeStamp;
    private String mSignature;
    /**
     * Holds the runtime permission name. requestNotificationPermission reads it, so it must be set
     * before that call.
     */
    private String permission;
    @BindView(R.id.id_v_setting_account_setting)
    public RelativeLayout id_v_setting_account_setting;
    @BindView(R.id.id_v_setting_account_security)
    public RelativeLayout id_v_setting_account_security;
    @BindView(R.id.id_v_notify_switch)
    public SwitchCompat id_v_notify_switch;
    @BindView(R.id.id_v_next_switch)
    public SwitchCompat id_v_next_switch;
    @BindView(R.id.id_v_setting_clear_cache)
    public RelativeLayout id_v_setting_clear_cache;
    @BindView(R.id.id_v_cache)
    public TextView id_v_cache;
    @BindView(R.id.id_v_version)
    public TextView id_v_version;
    @BindView(R.id.id_v_setting_user_service)
    public RelativeLayout id_v_setting_user_service;
    @BindView(R.id.id_v_logout)
    public Button id_v_logout;

    /**
     * Passes both statuses as extras that initData reads back; 1 stands for on.
     */
    public static void launch(int notifyStatus, int nextStatus, Context context) {
        Intent intent = new Intent(context, VSettingA.class);
        intent.putExtra("notifyStatus", notifyStatus);
        intent.putExtra("nextStatus", nextStatus);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // A missing extra reads as 0, which leaves the matching switch off.
            mNotifyStatus = getIntent().getIntExtra("notifyStatus", 0);
            mNextStatus = getIntent().getIntExtra("nextStatus", 0);
        }
    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.v_mine_setting);
        }
        // The notify switch shows on only when the stored status is 1 and notifications are
        // actually enabled on the device, so status 1 with notifications blocked shows off.
        if (mNotifyStatus == 1 && VUtils.isOpenPermission(VSettingA.this)) {
            id_v_notify_switch.setChecked(true);
        } else {
            id_v_notify_switch.setChecked(false);
        }
        if (mNextStatus == 1) {
            id_v_next_switch.setChecked(true);
        } else {
            id_v_next_switch.setChecked(false);
        }
        // The cache size lookup may throw; the label then keeps its layout text.
        try {
            id_v_cache.setText(CacheUtils.getTotalCacheSize(VSettingA.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        id_v_version.setText(VersionUtils.getVersionName(VSettingA.this));
        mOpenId = VUtils.newInstance().getLoginInfoSP(VSettingA.this).getOpenId();
        mPlatForm = "Google";
        mComeFrom = "android";

        // Listeners are attached after the initial setChecked calls, so setting the starting state
        // sends no request.
        id_v_next_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged() called with: compoundButton = [" + compoundButton + "], isChecked = [" + isChecked + "]");
                if (isChecked) {
                    mNextStatus = 1;
                } else {
                    mNextStatus = 0;
                }
                // The signed string is openId, "Google", "android" and the timestamp in that
                // order, followed by SIGN_KEY. For openId u1 at timestamp 1000, the hashed input
                // is "u1Googleandroid1000" plus the key.
                mTimeStamp = DateUtil.getCurTimeLong() + "";
                mSignature = MD5Util.md5(mOpenId + mPlatForm + mComeFrom + mTimeStamp + SIGN_KEY);
                // Sends the current notify status unchanged alongside the new next status.
                // Nickname and picture url go as empty strings.
                mPresenter.updateStatus(VSettingA.this, mNotifyStatus + "", mNextStatus + "",
                        "", mComeFrom, VApplication.sAndroidId, mTimeStamp, mSignature, VUtils.getLanguage(VSettingA.this),
                        mOpenId, VUtils.newInstance().getLoginInfoSP(VSettingA.this).getToken(),
                        mPlatForm, "");
            }
        });
        id_v_notify_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged() called with: compoundButton = [" + compoundButton + "], isChecked = [" + isChecked + "]");
                // Timestamp and signature are computed before the branch, so requestUpdate,
                // onRequestPermissionsResult and onActivityResult can reuse them later.
                mTimeStamp = DateUtil.getCurTimeLong() + "";
                mSignature = MD5Util.md5(mOpenId + mPlatForm + mComeFrom + mTimeStamp + SIGN_KEY);
                if (isChecked) {
                    // From Android 13, notifications need the POST_NOTIFICATIONS runtime
                    // permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Once the flag is set, a blocked state sends the user to the app settings
                        // screen instead of asking again.
                        if (VUtils.newInstance().getIsFirstOpen(VSettingA.this).getIsRequestPermission()) {
                            if (VUtils.isOpenPermission(VSettingA.this)) {
                                mNotifyStatus = 1;
                                requestUpdate(1);
                            } else {
                                openPermission();
                            }
                        } else {
                            // On the first attempt, the code checks the runtime permission and, if
                            // it is missing, shows the system dialog. The answer arrives in
                            // onRequestPermissionsResult.
                            permission = "android.permission.POST_NOTIFICATIONS";
                            if (ContextCompat.checkSelfPermission(VSettingA.this, permission) == PackageManager.PERMISSION_GRANTED) {
                                mNotifyStatus = 1;
                                requestUpdate(1);
                            } else {
                                // not granted yet: ask the user
                                requestNotificationPermission();
                            }
                            // Set after the first attempt whatever its outcome, so later toggles
                            // take the settings-screen path.
                            VUtils.newInstance().getIsFirstOpen(VSettingA.this).setIsRequestPermission(true);
                        }
                    } else {
                        // Below Android 13 there is no runtime dialog, so a blocked state can only
                        // be changed in app settings.
                        if (VUtils.isOpenPermission(VSettingA.this)) {
                            mNotifyStatus = 1;
                            requestUpdate(1);
                        } else {
                            openPermission();
                        }
                    }
                } else {
                    // Turning notifications off needs no permission check and is sent at once.
                    mNotifyStatus = 0;
                    requestUpdate(0);
                }
            }
        });
    }

    /**
     * Builds the same status update as the next switch, but with the given notify status. It
     * reuses the mTimeStamp and mSignature set by the last switch change.
     */
    private void requestUpdate(int notifyStatus) {
        mPresenter.updateStatus(VSettingA.this, notifyStatus + "", mNextStatus + "",
                "", mComeFrom, VApplication.sAndroidId, mTimeStamp, mSignature, VUtils.getLanguage(VSettingA.this),
                mOpenId, VUtils.newInstance().getLoginInfoSP(VSettingA.this).getToken(),
                mPlatForm, "");
    }

    private void requestNotificationPermission() {
        // Activity.requestPermissions exists from API 23; below that nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {permission};
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Opens this app's details page in system settings; the result comes back to onActivityResult
     * with REQUEST_CODE_NOTIFICATION_SETTINGS. Returns false, after logging, if the screen cannot
     * be started.
     */
    private boolean openPermission() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getApplication().getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, REQUEST_CODE_NOTIFICATION_SETTINGS);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "openPermission: e", e);
            return false;
        }
    }

    @Override
    protected VSettingP createPresenter() {
        return new VSettingP(this);
    }

    @OnClick({R.id.id_v_setting_account_setting, R.id.id_v_setting_account_security,
            R.id.id_v_setting_clear_cache, R.id.id_v_setting_user_service, R.id.id_v_logout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_v_setting_account_setting:
                // Each navigation runs only when ClickUtils.isClickAllowed returns true.
                if (ClickUtils.isClickAllowed()) {
                    VAccountSettingA.launch(VSettingA.this);
                }
                break;
            case R.id.id_v_setting_account_security:
                if (ClickUtils.isClickAllowed()) {
                    VAccountSecurityA.launch(VSettingA.this);
                }
                break;
            case R.id.id_v_setting_clear_cache:
                if (ClickUtils.isClickAllowed()) {
                    VGlobalDialog.newInstance().setListener(getString(R.string.v_setting_clear_cache),
                            getString(R.string.v_setting_confirm_clear_cache),
                            getString(R.string.v_close_account_cancel),
                            getString(R.string.v_account_security_confirm),
                            new VGlobalDialog.VGlobalListener() {
                                @Override
                                public void onNegative() {
                                }

                                @Override
                                public void onPositive() {
                                    // After clearing, the size is read again so the label shows
                                    // what remains.
                                    CacheUtils.clearAllCache(VSettingA.this);
                                    try {
                                        id_v_cache.setText(CacheUtils.getTotalCacheSize(VSettingA.this));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.id_v_setting_user_service:
                if (ClickUtils.isClickAllowed()) {
                    VUserServiceA.launch(VSettingA.this);
                }
                break;
            // Logout is not gated by ClickUtils. It clears the login and binding preferences,
            // opens the login screen and closes this one.
            case R.id.id_v_logout:
                VUtils.newInstance().getLoginInfoSP(VSettingA.this).clearSP();
                VUtils.newInstance().getBindInfoSP(VSettingA.this).clearSP();
                VLoginA.launchForResult(VSettingA.this, 0);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_setting;
    }

    @Override
    public void updateStatusSuccess() {
        // This signature differs from the switch one. It hashes openid, token, the literal
        // "Googleandroid", machine id and a fresh timestamp in that order, then SIGN_KEY.
        String machineId = VApplication.sAndroidId;
        String timestamp = DateUtil.getCurTimeLong() + "";
        String language = VUtils.getLanguage(VSettingA.this);
        String openid = VUtils.newInstance().getLoginInfoSP(VSettingA.this).getOpenId();
        String token = VUtils.newInstance().getLoginInfoSP(VSettingA.this).getToken();
        String signature = MD5Util.md5(openid + token + "Googleandroid" + machineId + timestamp + SIGN_KEY);
        mPresenter.getPoint(VSettingA.this, "android", machineId, timestamp, signature, language,
                openid, token, "Google");
    }

    @Override
    public void updateStatusFail(String msg) {
        VToast.makeText(VSettingA.this, msg);
    }

    @Override
    public void getPointSuccess(PointBean pointBean) {
        // Stores the server's next status, then sets both switches from the reply. Any change made
        // here fires the switch listeners.
        VUtils.newInstance().getPointsInfo(VSettingA.this).setKeyStatus(pointBean.data.nextStatus);
        if (pointBean.data.pushStatus == 1) {
            id_v_notify_switch.setChecked(true);
        } else {
            id_v_notify_switch.setChecked(false);
        }
        if (pointBean.data.nextStatus == 1) {
            id_v_next_switch.setChecked(true);
        } else {
            id_v_next_switch.setChecked(false);
        }
    }

    @Override
    public void getPointFail(String msg) {
        VToast.makeText(VSettingA.this, msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                mNotifyStatus = 1;
                requestUpdate(1);
            } else {
                // Permission denied
                mNotifyStatus = 0;
                // Unchecking fires the notify listener's off branch, which sets status 0 and sends
                // it.
                id_v_notify_switch.setChecked(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_NOTIFICATION_SETTINGS) {
            // Back from the app settings screen: check whether notifications were enabled
            if (VUtils.isOpenPermission(VSettingA.this)) {
                // The update reuses the timestamp and signature set when the switch was turned on.
                mNotifyStatus = 1;
                requestUpdate(1);
            } else {
                mNotifyStatus = 0;
                id_v_notify_switch.setChecked(false);
            }
        }
    }
}
