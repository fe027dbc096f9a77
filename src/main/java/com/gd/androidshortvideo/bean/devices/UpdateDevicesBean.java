/*
 * Code and message pair only, with no payload beyond these two strings.
 */
package com.gd.androidshortvideo.bean.devices;

public class UpdateDevicesBean {

    public String code;
    public String message;
}
