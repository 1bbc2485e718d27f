/*
 * Binds the share dialog layout for shares without music. It keeps four share strings, sets a
 * container tap to dismiss the dialog, and attaches one listener to each of the four platform
 * tiles. When tapped, each listener dismisses the dialog and calls ShareUtils.shareToPlatform with
 * these strings and a null musicUrl.
 */
package com.nornedex.app.util;

import android.view.View;
import android.widget.LinearLayout;

import com.nornedex.app.R;
import com.kongzue.dialog.v3.CustomDialog;

class ShareDialogBinder implements CustomDialog.OnBindView {
    final String title;
    final String titleUrl;
    final String text;
    final String imageUrl;

    /**
     * Called by ShareUtils.showShareDialog in this same argument order; there is no music
     * parameter, so this dialog can never share audio.
     */
    ShareDialogBinder(String title, String titleUrl, String text, String imageUrl) {
        this.title = title;
        this.titleUrl = titleUrl;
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
        // The tile IDs are the same ones ImageShareDialogBinder uses on the same layout; only the
        // listener classes differ, and these pass null instead of a music URL.
        view.findViewById(R.id.layout_qq_share).setOnClickListener(new QqShareClickListener(this, dialog));
        view.findViewById(R.id.layout_wechat_share).setOnClickListener(new WechatShareClickListener(this, dialog));
        view.findViewById(R.id.layout_wechat_circle_share).setOnClickListener(new WechatMomentsClickListener(this, dialog));
        view.findViewById(R.id.layout_wechat_collect_share).setOnClickListener(new WechatFavoriteClickListener(this, dialog));
    }
}
