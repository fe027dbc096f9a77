/*
 * Carries only a code string and a message string, both null until assigned.
 */
package com.gd.androidshortvideo.bean.login;

public class MsgValBean {

    public String code;
    public String message;
}
