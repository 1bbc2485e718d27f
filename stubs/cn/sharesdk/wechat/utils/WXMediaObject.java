// Stand-in for the WeChat SDK media object type as ShareSDK re-exports it (not served).
package cn.sharesdk.wechat.utils;

public interface WXMediaObject {
}
