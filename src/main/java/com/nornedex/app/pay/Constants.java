package com.nornedex.app.pay;

import com.nornedex.app.api.ApiManager;

/**
 * 支付相关常量
 */
public class Constants {

    //微信支付测试地址
    public static final String WX_PAY_TEST_URL = ApiManager.baseUrl + "wxpay/app0";
    /**
     * 微信支付服务器地址
     */
    public static final String WX_PAY_URL = ApiManager.baseUrl + "wxpay/app";

    //支付宝支付测试地址
    public static final String ALI_PAY_TEST_URL = ApiManager.baseUrl + "alipay/app0";
    /**
     * 支付宝支付服务器地址
     */
    public static final String ALI_PAY_URL = ApiManager.baseUrl + "alipay/app";


}
