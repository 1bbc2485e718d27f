// Stand-in for ShareSDK's WeChat friends platform name (not served).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
