/*
 * Fills the agreement dialog's layout when the dialog library binds it: it sets the prepared
 * spanned text, labels the two buttons and wires them to the cancel and confirm handlers. It
 * carries the tapped position so the confirm handler can select that work.
 */
package com.nornedex.app.ui.work;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.R;
import com.kongzue.dialog.v3.CustomDialog;

class ProtocolDialogBinder implements CustomDialog.OnBindView {
    final ItemClickListener listener;
    final SpannableStringBuilder builder;
    final int position;

    ProtocolDialogBinder(ItemClickListener listener, SpannableStringBuilder builder, int position) {
        this.listener = listener;
        this.builder = builder;
        this.position = position;
    }

    @Override
    public void onBind(CustomDialog dialog, View rootView) {
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        tvContent.setLineSpacing(5, 1);
        // Without the link movement method, the clickable agreement span would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder);
        final TextView btnCancel = rootView.findViewById(R.id.tv_cancel);
        final TextView btnConfirm = rootView.findViewById(R.id.tv_sure);
        btnCancel.setText("取消");
        btnConfirm.setText("确定");
        btnCancel.setOnClickListener(new CancelClickListener(this, dialog));
        btnConfirm.setOnClickListener(new ConfirmClickListener(this, dialog));
    }
}
