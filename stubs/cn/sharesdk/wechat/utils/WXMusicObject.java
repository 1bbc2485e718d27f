// Stand-in for the WeChat SDK music object as ShareSDK re-exports it (not served): plain fields.
package cn.sharesdk.wechat.utils;

public class WXMusicObject implements WXMediaObject {
    public String musicUrl;
    public String musicDataUrl;
}
