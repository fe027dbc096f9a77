package com.gd.androidshortvideo.module.pay.detail;

//支付 详情
public class VPayDetailM implements VPayDetailC.M {
}
