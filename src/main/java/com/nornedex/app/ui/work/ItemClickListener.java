/*
 * Routes taps on a work in the picker list. For reward or task apply request codes it first shows
 * a non-cancelable agreement dialog, whose agreement title is coloured and clickable, and the work
 * is selected only after Confirm. Any other request code selects the work at once. The fragment
 * reference is shared with AgreementSpan and, through ProtocolDialogBinder, with
 * ConfirmClickListener.
 */
package com.nornedex.app.ui.work;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.common.Constants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialog.v3.CustomDialog;

class ItemClickListener implements OnItemClickListener {
    final WorkSelectorFragment fragment;

    ItemClickListener(WorkSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Reward request codes need the user to accept the agreement first
        if (fragment.requestCode == Constants.REWARD_APPLY_CODE || fragment.requestCode == Constants.TASK_APPLY_CODE) {
            String msg = fragment.getResources().getString(R.string.reward_work_apply_tip);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(msg);
            int start = msg.indexOf("《");
            // The +1 moves the exclusive end past the closing bracket, so both brackets fall
            // inside the span; e.g. brackets at 4 and 9 give the range 4 to 10.
            int end = msg.indexOf("》") + 1;
            spannableString.setSpan(new AgreementSpan(this), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0f766e")),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Because the dialog cannot be cancelled, only its two buttons close it.
            CustomDialog.build((AppCompatActivity) fragment.getActivity(), R.layout.dialog_user_protocol,
                    new ProtocolDialogBinder(this, spannableString, position)).setCancelable(false).show();
        } else {
            fragment.selectWork(position);
        }
    }
}
