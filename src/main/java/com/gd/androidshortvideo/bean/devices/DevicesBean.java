/*
 * Holds a code and message plus a list of device entries, each with numeric ids, a machine id, an
 * address, an origin and a machine name.
 */
package com.gd.androidshortvideo.bean.devices;

import java.util.List;

public class DevicesBean {

    public String code;
    public String message;
    /**
     * Null until assigned, since no empty list is created here.
     */
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int userid;
        public String machineid;
        public String ipaddr;
        public String comefrom;
        public String machineName;
    }
}
