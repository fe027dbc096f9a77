/*
 * Account security screen that shows whether a phone number and a Facebook account are bound. From
 * it the user can open the bind-phone, Heyyo, password and device screens, or start a Facebook
 * bind. bindResult reads the stored bind list into two flags and turns them into each row's icon,
 * text, colour and clickability; initView decides whether the Facebook row is shown at all. A
 * Facebook bind runs from fbBind through FacebookLogin to the presenter's thirdBind.
 * thirdBindSuccess then stores the returned login and bind data and marks the Facebook row as
 * bound.
 */
package com.gd.androidshortvideo.module.setting.account_security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.VApplication;
import com.gd.androidshortvideo.base.BaseActivity;
import com.gd.androidshortvideo.bean.bind.BindInfoBean;
import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.module.login.facebook.FacebookLogin;
import com.gd.androidshortvideo.module.setting.account_security.bind_heyyo.VBindHeyyoA;
import com.gd.androidshortvideo.module.setting.account_security.bind_phone.VBindPhoneA;
import com.gd.androidshortvideo.module.setting.account_security.devices_manager.VDevicesManagerA;
import com.gd.androidshortvideo.module.setting.account_security.modify_password.VModifyPasswordA;
import com.gd.androidshortvideo.utils.ClickUtils;
import com.gd.androidshortvideo.utils.DateUtil;
import com.gd.androidshortvideo.utils.MD5Util;
import com.gd.androidshortvideo.utils.RepeatCharUtil;
import com.gd.androidshortvideo.utils.VToast;
import com.gd.androidshortvideo.utils.VUtils;

import java.util.ArrayList;
import java.util.List;

public class VAccountSecurityA extends BaseActivity<VAccountSecurityP> implements VAccountSecurityC.V, View.OnClickListener {


    @BindView(R.id.id_v_account_security_bind_phone)
    public RelativeLayout id_v_account_security_bind_phone;
    @BindView(R.id.id_v_account_security_bind_heyyo_relative)
    public RelativeLayout id_v_account_security_bind_heyyo_relative;
    @BindView(R.id.id_v_account_security_setting_password_relative)
    public RelativeLayout id_v_account_security_setting_password_relative;
    @BindView(R.id.id_v_account_security_share_device)
    public RelativeLayout id_v_account_security_share_device;
    @BindView(R.id.id_v_account_security_bind_facebook_relative)
    public RelativeLayout id_v_account_security_bind_facebook_relative;

    @BindView(R.id.id_v_bind_phone_image)
    public ImageView id_v_bind_phone_image;
    @BindView(R.id.id_v_setting_password_image)
    public ImageView id_v_setting_password_image;
    @BindView(R.id.id_v_bind_facebook_image)
    public ImageView id_v_bind_facebook_image;
    @BindView(R.id.id_v_bind_phone_icon)
    public ImageView id_v_bind_phone_icon;
    @BindView(R.id.id_v_password_icon)
    public ImageView id_v_password_icon;
    @BindView(R.id.id_v_bind_facebook_icon)
    public ImageView id_v_bind_facebook_icon;
    @BindView(R.id.id_v_account_security_password_text)
    public TextView id_v_account_security_password_text;
    @BindView(R.id.id_v_modify_password)
    public TextView id_v_modify_password;
    @BindView(R.id.id_v_account_security_phone_text)
    public TextView id_v_account_security_phone_text;
    @BindView(R.id.id_v_account_security_setting_password)
    public TextView id_v_account_security_setting_password;
    @BindView(R.id.id_v_account_security_bind_facebook)
    public TextView id_v_account_security_bind_facebook;
    @BindView(R.id.id_v_account_security_bind_facebook_button)
    public Button id_v_account_security_bind_facebook_button;
    @BindView(R.id.id_v_account_security_bind_phone_button)
    public Button id_v_account_security_bind_phone_button;

    /**
     * Rebuilt from the stored bind list on each bindResult call and read only there, to find the
     * "phone" and "fb" entries.
     */
    private List<BindInfoBean> mList;
    /**
     * Only ever set to true, by bindResult, when a "phone" entry is found; together with isBindFb
     * it drives every row's bound or unbound look.
     */
    private boolean isBindPhone = false;
    private boolean isBindFb = false;
    /**
     * Holds the bound number after bindResult finds a phone entry, or the unbound label text
     * otherwise. It is passed to VModifyPasswordA when the password row is tapped.
     */
    private String phone = "";
    private String area = "";
    /**
     * Null until the first Facebook row tap; each fbBind call replaces it, and onActivityResult
     * forwards results to it only once it exists.
     */
    private FacebookLogin facebookLogin;


    /**
     * Starts the screen with no extras, because everything it shows is read from VUtils' stored
     * login and bind info.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, VAccountSecurityA.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The list must exist before bindResult runs, since bindResult clears it first; the bound
        // views must also be in place, because bindResult writes to them.
        mList = new ArrayList<>();
        bindResult();

    }

    @Override
    protected void initView() {
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.v_setting_account_security);
        }

        // A version status of 2 hides the Facebook row and any other value shows it. bindResult
        // and thirdBindSuccess still update the row's views either way.
        if (VUtils.newInstance().getConfigInfo(VAccountSecurityA.this).getAppVersionStatus() == 2) {
            id_v_account_security_bind_facebook_relative.setVisibility(View.GONE);
        } else {
            id_v_account_security_bind_facebook_relative.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Clears mList, copies each stored bind entry into it, and sets the flags from entries whose
     * siteCode is "phone" or "fb". It then styles the phone, password and Facebook rows to match.
     * If several "phone" entries exist, the last one supplies phone and area. A null stored list
     * skips the scan and leaves both flags as they were.
     */
    private void bindResult() {
        mList.clear();
        if (VUtils.newInstance().getBindInfoSP(this).getBindList() != null) {
            for (LoginBindBean.DataBean.BindInfoListBean bean : VUtils.newInstance().getBindInfoSP(this).getBindList()) {
                mList.add(new BindInfoBean(bean.areacode, bean.userName, bean.sitecode));
            }
            if (mList != null && mList.size() > 0) {
                for (BindInfoBean bean : mList) {
                    if (bean.siteCode.equals("phone")) {
                        isBindPhone = true;
                        phone = bean.userName;
                        area = bean.areaCode;

                    } else if (bean.siteCode.equals("fb")) {
                        isBindFb = true;
                    }
                }

            }
        }

        // A bound phone makes the phone row unclickable and the password row clickable, showing
        // the modify option; an unbound phone reverses both. So the password screen can only be
        // reached once a phone is bound.
        if (isBindPhone) {
            id_v_bind_phone_image.setImageResource(R.drawable.v_svg_setting_bind_icon);
            // Shows the area code, a space, then the number as masked by
            // RepeatCharUtil.maskPhoneNumber; the raw number stays in phone.
            id_v_account_security_phone_text.setText(area + " " + RepeatCharUtil.maskPhoneNumber(phone));
            id_v_account_security_phone_text.setTextColor(getResources().getColor(R.color.v_global_account_bind));
            id_v_bind_phone_icon.setVisibility(View.GONE);
            id_v_account_security_bind_phone_button.setVisibility(View.VISIBLE);

            id_v_setting_password_image.setImageResource(R.drawable.v_svg_setting_bind_icon);
            id_v_account_security_setting_password.setText(getString(R.string.v_account_security_yes_password));
            id_v_account_security_setting_password.setTextColor(getResources().getColor(R.color.v_global_account_bind));
            id_v_account_security_password_text.setVisibility(View.GONE);
            id_v_modify_password.setVisibility(View.VISIBLE);
            id_v_password_icon.setVisibility(View.VISIBLE);
            id_v_account_security_bind_phone.setClickable(false);
            id_v_account_security_setting_password_relative.setClickable(true);
        } else {
            id_v_account_security_bind_phone.setClickable(true);
            id_v_account_security_setting_password_relative.setClickable(false);
            id_v_bind_phone_image.setImageResource(R.drawable.v_svg_setting_unbind_icon);
            // Replaces phone with the unbound label, which the row then displays.
            phone = getString(R.string.v_account_security_unbind_phone);
            id_v_account_security_phone_text.setText(phone);
            id_v_account_security_phone_text.setTextColor(getResources().getColor(R.color.v_global_setting_unbind));
            id_v_bind_phone_icon.setVisibility(View.VISIBLE);
            id_v_account_security_bind_phone_button.setVisibility(View.GONE);

            id_v_setting_password_image.setImageResource(R.drawable.v_svg_setting_unbind_icon);
            id_v_account_security_setting_password.setText(getString(R.string.v_account_security_unsetting_password));
            id_v_account_security_setting_password.setTextColor(getResources().getColor(R.color.v_global_setting_unbind));
            id_v_account_security_password_text.setVisibility(View.VISIBLE);
            id_v_modify_password.setVisibility(View.GONE);
            id_v_password_icon.setVisibility(View.GONE);

        }

        // A bound account disables the Facebook row so that no second bind can be started from it;
        // unbound leaves it clickable so a tap reaches fbBind.
        if (isBindFb) {
            id_v_bind_facebook_image.setImageResource(R.drawable.v_svg_setting_bind_icon);
            id_v_account_security_bind_facebook.setText(getString(R.string.v_account_security_setting_permission_bind));
            id_v_account_security_bind_facebook.setTextColor(getResources().getColor(R.color.v_global_account_bind));
            id_v_bind_facebook_icon.setVisibility(View.GONE);
            id_v_account_security_bind_facebook_button.setVisibility(View.VISIBLE);
            id_v_account_security_bind_facebook_relative.setClickable(false);
        } else {
            id_v_bind_facebook_image.setImageResource(R.drawable.v_svg_setting_unbind_icon);
            id_v_account_security_bind_facebook.setText(getString(R.string.v_account_security_unbind));
            id_v_account_security_bind_facebook.setTextColor(getResources().getColor(R.color.v_global_setting_unbind));
            id_v_bind_facebook_icon.setVisibility(View.VISIBLE);
            id_v_account_security_bind_facebook_button.setVisibility(View.GONE);
            id_v_account_security_bind_facebook_relative.setClickable(true);

        }


    }

    /**
     * Starts a Facebook login. When the login hands back an id and token, it builds a thirdBind
     * request with site code "fb" and sends it through the presenter, along with the openId and
     * token already stored for the logged-in user.
     */
    private void fbBind() {
        facebookLogin = new FacebookLogin(this);
        facebookLogin.loginFacebook(new FacebookLogin.LoginFacebookListener() {
            @Override
            public void onFacebook(String fbId, String fbToken) {
                Context context = VAccountSecurityA.this;
                String siteCode = "fb";
                String thirdId = fbId;
                String otherValidatePar = fbToken;
                String platform = "Google";
                String comefrom = "android";
                String machineId = VApplication.sAndroidId;
                String timestamp = "" + DateUtil.getCurTimeLong();
                // MD5 of siteCode, thirdId, comefrom, platform and timestamp concatenated in that
                // order, followed by a fixed suffix. Changing the order or any of these values
                // changes the digest, and the same values are sent as separate fields.
                String signature = MD5Util.md5(siteCode + thirdId + comefrom + platform + timestamp + "SIGNATURE_SALT_PLACEHOLDER");
                String languageLocale = VUtils.getLanguage(VAccountSecurityA.this);
                // Sent as an empty string for this request.
                String notifyToken = "";
                String machineName = Build.MODEL;
                String openId = VUtils.newInstance().getLoginInfoSP(VAccountSecurityA.this).getOpenId();
                String token = VUtils.newInstance().getLoginInfoSP(VAccountSecurityA.this).getToken();
                mPresenter.thirdBind(context, siteCode, thirdId, otherValidatePar, platform, comefrom, machineId, timestamp, signature, languageLocale, notifyToken, machineName, openId, token);

            }
        });

    }

    @Override
    protected VAccountSecurityP createPresenter() {
        return new VAccountSecurityP(this);
    }


    /**
     * ButterKnife maps these five ids to this method. VAccountSecurityA_ViewBinding attaches the
     * listeners that call it.
     */
    @OnClick({R.id.id_v_account_security_bind_phone, R.id.id_v_account_security_bind_heyyo_relative,
            R.id.id_v_account_security_setting_password_relative, R.id.id_v_account_security_share_device,
            R.id.id_v_account_security_bind_facebook_relative})
    @Override
    public void onClick(View v) {
        // Every row opens its target only when ClickUtils.isClickAllowed() returns true.
        switch (v.getId()) {
            case R.id.id_v_account_security_bind_phone:
                if (ClickUtils.isClickAllowed()) {
                    VBindPhoneA.launch(this);
                }
                break;
            case R.id.id_v_account_security_bind_heyyo_relative:
                if (ClickUtils.isClickAllowed()) {
                    VBindHeyyoA.launch(this);
                }
                break;
            case R.id.id_v_account_security_setting_password_relative:
                if (ClickUtils.isClickAllowed()) {
                    // The password row is clickable only when a phone is bound, so phone holds the
                    // bound number when this runs.
                    VModifyPasswordA.launch(this, phone);
                }
                break;
            case R.id.id_v_account_security_share_device:
                if (ClickUtils.isClickAllowed()) {
                    VDevicesManagerA.launch(this);
                }
                break;
            case R.id.id_v_account_security_bind_facebook_relative:
                if (ClickUtils.isClickAllowed()) {
                    fbBind();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to FacebookLogin first, once it exists, so its login callback can fire; the
        // request-code check below is independent of it.
        if (facebookLogin != null) {
            facebookLogin.onActivityResult(requestCode, resultCode, data);
        }
        // Request code 11 with RESULT_OK re-reads the stored bind list and redraws the rows; any
        // other result leaves the screen as it is.
        if ((requestCode == 11) && (resultCode == Activity.RESULT_OK)) {
            bindResult();
        }
    }

    /**
     * Stores the returned openid, token, pack status, bind list, nick name, close-stay flag and
     * current site code. The close-stay time is stored only when it is not null, so a missing
     * value keeps the old one. It then styles the Facebook row as bound, the same way bindResult
     * does, without changing isBindFb or re-reading the list.
     */
    @Override
    public void thirdBindSuccess(LoginBindBean baseBean) {
        VUtils.newInstance().getLoginInfoSP(this).setOpenId(baseBean.data.openid);
        VUtils.newInstance().getLoginInfoSP(this).setToken(baseBean.data.token);
        VUtils.newInstance().getLoginInfoSP(this).setUserPackStatus(baseBean.data.userPackStatus);
        VUtils.newInstance().getBindInfoSP(this).saveBindList(baseBean.data.bindInfoList);
        VUtils.newInstance().getLoginInfoSP(this).setNickName(baseBean.data.nickName);
        VUtils.newInstance().getLoginInfoSP(this).setIsCloseStay(baseBean.data.isCloseStay);
        VUtils.newInstance().getLoginInfoSP(this).setCurrentSiteCode(baseBean.data.currentSitecode);
        if (baseBean.data.closeStayTime != null) {
            VUtils.newInstance().getLoginInfoSP(this).setCloseStayTime(baseBean.data.closeStayTime);
        }
        id_v_bind_facebook_image.setImageResource(R.drawable.v_svg_setting_bind_icon);
        id_v_account_security_bind_facebook.setText(getString(R.string.v_account_security_setting_permission_bind));
        id_v_account_security_bind_facebook.setTextColor(getResources().getColor(R.color.v_global_account_bind));
        id_v_bind_facebook_icon.setVisibility(View.GONE);
        id_v_account_security_bind_facebook_button.setVisibility(View.VISIBLE);
        id_v_account_security_bind_facebook_relative.setClickable(false);
    }

    @Override
    public void thirdBindFail(String message) {
        VToast.makeText(this, message);
    }

    @Override
    public int getLayout() {
        return R.layout.v_activity_account_security;
    }


}
