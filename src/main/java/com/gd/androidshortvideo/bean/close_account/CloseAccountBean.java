/*
 * Carries only a code string and a message string, both null until assigned.
 */
package com.gd.androidshortvideo.bean.close_account;

public class CloseAccountBean {

    public String code;
    public String message;
}
