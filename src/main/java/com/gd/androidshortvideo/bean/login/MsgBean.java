/*
 * Carries only a code string and a message string, both null until assigned.
 */
package com.gd.androidshortvideo.bean.login;

public class MsgBean {

    public String code;
    public String message;
}
