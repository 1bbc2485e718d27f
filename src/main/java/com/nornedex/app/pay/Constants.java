package com.nornedex.app.pay;

/**
 * 支付相关常量
 */
public class Constants {

    //微信支付测试地址
    public static final String WX_PAY_TEST_URL = "http://api.pay-host.example/wxpay/app0";
    /**
     * 微信支付服务器地址
     */
    public static final String WX_PAY_URL = "https://api.pay-host.example/wxpay/app";

    //支付宝支付测试地址
    public static final String ALI_PAY_TEST_URL = "https://api.pay-host.example/alipay/app0";
    /**
     * 支付宝支付服务器地址
     */
    public static final String ALI_PAY_URL = "https://api.pay-host.example/alipay/app";


}
