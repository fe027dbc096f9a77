/*
 * Carries only a code string and a message string, both null until assigned.
 */
package com.gd.androidshortvideo.bean.user;

public class ModifyPwdBean {

    public String code;
    public String message;
}
