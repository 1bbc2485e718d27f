// Stand-in for the Aliyun OSS Android SDK (not served): gives the access key id sent with each request.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    String getAccessKeyId();
}
