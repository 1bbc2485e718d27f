/*
 * Bottom sheet that previews shared content from an H5ShareBean and sends it to one of three
 * social platforms through ShareUtils. onCreate() fills the header image, avatar, user name and
 * title from the bean. It then binds each platform button to shareTo() with that platform's NAME
 * constant. A null bean leaves the views as laid out and turns every button tap into a no-op.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.nornedex.app.R;
import com.nornedex.app.bean.H5ShareBean;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ShareUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomSharePopup extends BottomPopupView {

    /**
     * May be null; both onCreate() and shareTo() check it before use.
     */
    private H5ShareBean shareBean;

    public CustomSharePopup(@NonNull Context context, H5ShareBean shareBean) {
        super(context);
        this.shareBean = shareBean;

    }

    /**
     * Builds a new popup on each call, without a shadow background and with
     * isDestroyOnDismiss(false), so XPopup keeps the view after it closes.
     */
    public static BasePopupView showSharePopup(Context context, H5ShareBean shareBean) {
        return new XPopup.Builder(context)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(new CustomSharePopup(context, shareBean)).show();
    }

    /**
     * Passes the bean fields to ShareUtils in the order title, url, intro, image, with null as the
     * last argument. The popup is not dismissed after sharing.
     */
    private void shareTo(String platform) {
        if (shareBean == null) {
            return;
        }
        ShareUtils.shareToPlatformWithCallback(platform,
                shareBean.getTitle(),
                shareBean.getUrl(),
                shareBean.getIntro(),
                shareBean.getImg(), null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_top_bg = findViewById(R.id.iv_top_bg);
        ImageView iv_user_avatar = findViewById(R.id.iv_user_avatar);
        TextView tv_user_name = findViewById(R.id.tv_user_name);
        TextView tv_share_name = findViewById(R.id.tv_share_name);
        if (shareBean != null) {
            // The same image URL fills the header background here and is the image sent by
            // shareTo().
            ImageLoader.loadImage(getContext(), iv_top_bg, shareBean.getImg());
            ImageLoader.loadImage(getContext(), iv_user_avatar, shareBean.getUserAvatar());
            tv_user_name.setText(shareBean.getUserName());
            tv_share_name.setText(shareBean.getTitle());
        }
        TextView tv_wechat = findViewById(R.id.tv_wechat);
        TextView tv_wechat_moments = findViewById(R.id.tv_wechat_moments);
        TextView tv_qq = findViewById(R.id.tv_qq);
        tv_wechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(Wechat.NAME);
            }
        });
        tv_wechat_moments.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(WechatMoments.NAME);
            }
        });
        tv_qq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(QQ.NAME);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_share;
    }
}
