/*
 * Carries a code and message plus an orderid string, all null until assigned.
 */
package com.gd.androidshortvideo.bean.pay;

public class PayOrderBean {

    public String code;
    public String message;
    public String orderid;
}
