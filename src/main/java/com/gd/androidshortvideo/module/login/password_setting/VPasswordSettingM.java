/*
 * Model for the password setting screen; it declares no members.
 */
package com.gd.androidshortvideo.module.login.password_setting;

public class VPasswordSettingM implements VPasswordSettingC.M {
}
