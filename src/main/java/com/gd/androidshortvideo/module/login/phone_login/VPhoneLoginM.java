/*
 * Model for the phone login screen; it declares no members.
 */
package com.gd.androidshortvideo.module.login.phone_login;

public class VPhoneLoginM implements VPhoneLoginC.M {
}
