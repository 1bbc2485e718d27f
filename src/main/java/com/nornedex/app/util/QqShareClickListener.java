package com.nornedex.app.util;

import android.view.View;

import cn.sharesdk.tencent.qq.QQ;

import com.kongzue.dialog.v3.CustomDialog;

class QqShareClickListener implements View.OnClickListener {
    final ShareDialogBinder binder;
    final CustomDialog dialog;

    QqShareClickListener(ShareDialogBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dialog.doDismiss() runs before the share. The share itself waits for the image load, and
        // musicUrl is always null.
        dialog.doDismiss();
        ShareUtils.shareToPlatform(QQ.NAME, binder.title, binder.titleUrl, binder.text, binder.imageUrl, null);
    }
}
