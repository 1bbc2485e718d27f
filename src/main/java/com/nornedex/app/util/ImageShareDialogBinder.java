/*
 * Binds the share dialog layout for shares that may carry music. It holds five share strings, and
 * when CustomDialog binds its view it sets a container tap to dismiss the dialog. It also gives
 * each of the four platform tiles its own listener, which reads the strings back from this binder
 * when tapped and calls ShareUtils.shareToPlatform.
 */
package com.nornedex.app.util;

import android.view.View;
import android.widget.LinearLayout;

import com.nornedex.app.R;
import com.kongzue.dialog.v3.CustomDialog;

class ImageShareDialogBinder implements CustomDialog.OnBindView {
    final String title;
    final String musicUrl;
    final String text;
    final String imageUrl;
    final String titleUrl;

    /**
     * The argument order is title, titleUrl, text, imageUrl, musicUrl, which is how
     * ShareUtils.showShareImageDialog passes them; it differs from the field declaration order, so
     * check call sites when reordering.
     */
    ImageShareDialogBinder(String title, String titleUrl, String text, String imageUrl, String musicUrl) {
        this.title = title;
        this.titleUrl = titleUrl;
        this.musicUrl = musicUrl;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onBind(final CustomDialog dialog, View view) {
        // A tap on the container runs dialog.doDismiss() without sharing anything.
        LinearLayout layout = view.findViewById(R.id.container);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
            }
        });
        // Each listener keeps this binder and the dialog, so it can dismiss first and then share
        // using these fields, musicUrl included.
        view.findViewById(R.id.layout_qq_share).setOnClickListener(new ImageQqShareClickListener(this, dialog));
        view.findViewById(R.id.layout_wechat_share).setOnClickListener(new ImageWechatShareClickListener(this, dialog));
        view.findViewById(R.id.layout_wechat_circle_share).setOnClickListener(new ImageWechatMomentsClickListener(this, dialog));
        view.findViewById(R.id.layout_wechat_collect_share).setOnClickListener(new ImageWechatFavoriteClickListener(this, dialog));
    }
}
