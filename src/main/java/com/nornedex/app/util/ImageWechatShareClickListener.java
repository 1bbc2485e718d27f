package com.nornedex.app.util;

import android.view.View;

import cn.sharesdk.wechat.friends.Wechat;

import com.kongzue.dialog.c.b;

class ImageWechatShareClickListener implements View.OnClickListener {
    final ImageShareDialogBinder binder;
    final b dialog;

    ImageWechatShareClickListener(ImageShareDialogBinder binder, b dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dialog.g() runs first. The Wechat share gets musicUrl only when non-empty, after the
        // image loads.
        dialog.g();
        ShareUtils.shareToPlatform(Wechat.NAME, binder.title, binder.titleUrl, binder.text, binder.imageUrl, binder.musicUrl);
    }
}
