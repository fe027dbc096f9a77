/*
 * Carries only a code string and a message string, both null until assigned.
 */
package com.gd.androidshortvideo.bean.video;

public class MediaRecordBean {

    public String code;
    public String message;
}
