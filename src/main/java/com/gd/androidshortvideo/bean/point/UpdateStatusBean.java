/*
 * Carries only a code string and a message string, both null until assigned.
 */
package com.gd.androidshortvideo.bean.point;

public class UpdateStatusBean {

    public String code;
    public String message;
}
