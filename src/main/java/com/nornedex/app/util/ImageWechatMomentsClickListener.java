package com.nornedex.app.util;

import android.view.View;

import cn.sharesdk.wechat.moments.WechatMoments;

import com.kongzue.dialog.v3.CustomDialog;

class ImageWechatMomentsClickListener implements View.OnClickListener {
    final ImageShareDialogBinder binder;
    final CustomDialog dialog;

    ImageWechatMomentsClickListener(ImageShareDialogBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dialog.doDismiss() runs first. The WechatMoments share gets musicUrl only when non-empty, once
        // the image has loaded. The strings below have no effect on the share.
        dialog.doDismiss();
        ShareUtils.shareToPlatform(WechatMoments.NAME, binder.title, binder.titleUrl, binder.text, binder.imageUrl, binder.musicUrl);
        String titleLog = "onClick: " + binder.title;
        String titleUrlLog = "onClick: " + binder.titleUrl;
        String textLog = "onClick: " + binder.text;
        String musicUrlLog = "onClick: " + binder.musicUrl;
        String imageUrlLog = "onClick: " + binder.imageUrl;
    }
}
