/*
 * Carries only a code string and a message string, both null until assigned.
 */
package com.gd.androidshortvideo.bean.pay;

public class PayBean {

    public String code;
    public String message;
}
