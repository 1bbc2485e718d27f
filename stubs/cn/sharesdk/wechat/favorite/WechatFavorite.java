// Stand-in for ShareSDK's WeChat Favorites platform name (not served).
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";
}
