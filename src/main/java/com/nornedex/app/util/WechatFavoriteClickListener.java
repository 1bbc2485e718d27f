package com.nornedex.app.util;

import android.view.View;

import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.kongzue.dialog.v3.CustomDialog;

class WechatFavoriteClickListener implements View.OnClickListener {
    final ShareDialogBinder binder;
    final CustomDialog dialog;

    WechatFavoriteClickListener(ShareDialogBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dialog.doDismiss() runs first. The WechatFavorite share then waits for the image load, and no
        // musicUrl is passed.
        dialog.doDismiss();
        ShareUtils.shareToPlatform(WechatFavorite.NAME, binder.title, binder.titleUrl, binder.text, binder.imageUrl, null);
    }
}
