// Stand-in for Aliyun one-key login (not served; carrier network): receives each result as JSON {"code","msg","token"}.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
