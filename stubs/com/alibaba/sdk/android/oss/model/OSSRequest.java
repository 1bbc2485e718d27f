// Stand-in for the Aliyun OSS Android SDK (not served): base of requests.
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
}
