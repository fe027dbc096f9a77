/*
 * Model for the account settings screen; it implements the empty VAccountSettingC.M contract and
 * holds no state.
 */
package com.gd.androidshortvideo.module.setting.account_setting;

public class VAccountSettingM implements VAccountSettingC.M{
}
