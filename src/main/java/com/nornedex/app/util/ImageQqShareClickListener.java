/*
 * Handles a tap on the QQ tile of the image-share dialog. It closes the dialog, then hands all
 * five share fields held by the binder, musicUrl included, to ShareUtils.shareToPlatform with the
 * QQ platform name.
 */
package com.nornedex.app.util;

import android.view.View;

import cn.sharesdk.tencent.qq.QQ;

import com.kongzue.dialog.v3.CustomDialog;

class ImageQqShareClickListener implements View.OnClickListener {
    final ImageShareDialogBinder binder;
    final CustomDialog dialog;

    ImageQqShareClickListener(ImageShareDialogBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dialog.doDismiss() runs before the share. musicUrl reaches the share only when non-empty.
        dialog.doDismiss();
        ShareUtils.shareToPlatform(QQ.NAME, binder.title, binder.titleUrl, binder.text, binder.imageUrl, binder.musicUrl);
    }
}
