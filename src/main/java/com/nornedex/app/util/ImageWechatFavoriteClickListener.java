package com.nornedex.app.util;

import android.view.View;

import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.kongzue.dialog.v3.CustomDialog;

class ImageWechatFavoriteClickListener implements View.OnClickListener {
    final ImageShareDialogBinder binder;
    final CustomDialog dialog;

    ImageWechatFavoriteClickListener(ImageShareDialogBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dialog.doDismiss() runs first. The WechatFavorite share gets musicUrl only when non-empty, after
        // the image loads.
        dialog.doDismiss();
        ShareUtils.shareToPlatform(WechatFavorite.NAME, binder.title, binder.titleUrl, binder.text, binder.imageUrl, binder.musicUrl);
    }
}
