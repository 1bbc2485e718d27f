/*
 * Endpoint addresses for the two payment providers, each built once at class load by appending a
 * path to ApiManager.baseUrl.
 */
package com.nornedex.app.pay;

import com.nornedex.app.api.ApiManager;

public class PayUrls {

    public static final String WXPAY_URL_0=ApiManager.baseUrl + "wxpay/app0";
    public static final String WXPAY_URL = ApiManager.baseUrl + "wxpay/app";
    public static final String ALIPAY_URL_0 = ApiManager.baseUrl + "alipay/app0";
    public static final String ALIPAY_URL = ApiManager.baseUrl + "alipay/app";
}
