// Stand-in for the WeChat SDK media message as ShareSDK re-exports it (not served): plain fields.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public WXMediaObject mediaObject;
}
