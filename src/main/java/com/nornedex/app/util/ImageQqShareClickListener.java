package com.nornedex.app.util;

import android.view.View;

import cn.sharesdk.tencent.qq.QQ;

import com.kongzue.dialog.c.b;

class ImageQqShareClickListener implements View.OnClickListener {
    final ImageShareDialogBinder binder;
    final b dialog;

    ImageQqShareClickListener(ImageShareDialogBinder binder, b dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dialog.g() runs before the share. musicUrl reaches the share only when non-empty.
        dialog.g();
        ShareUtils.shareToPlatform(QQ.NAME, binder.title, binder.titleUrl, binder.text, binder.imageUrl, binder.musicUrl);
    }
}
