/*
 * Binds practice rows in which every row routes taps on its comment count to the listener supplied
 * through setV. Only the row at adapter position 0 gets fixed text in three views and a visible
 * comment list. The item string passed to convert does not change what is shown.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PracticeAdapter extends ActionAdapter<String, BaseViewHolder> {
    private Context context;

    public View.OnClickListener getV() {
        return clickListener;
    }

    public void setV(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * This is read at bind time, so rows bound before setV keep the earlier listener, which may be
     * null.
     */
    private View.OnClickListener clickListener;

    public PracticeAdapter(Context context) {
        super(R.layout.item_practice);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        holder.findView(R.id.comment_count).setOnClickListener(clickListener);
        // Every other position hides the comment list, which matters because a recycled view may
        // still carry the visible state from position 0.
        if (holder.getAdapterPosition() == 0) {
            SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
            String txt = "哦i撒娇的:按时艰苦打上看，来大家阿斯兰的空间阿，斯兰的装修臭小子促会主席促会主席促会主席粗话协助臭子...";

            nameBuilder.append(txt);
            if (!TextUtils.isEmpty("哦i撒娇的:按时艰苦打上看，来大家阿斯兰的空间阿，斯兰的装修臭小子促会主席促会主席促会主席粗话协助臭子...")) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#4A6B78"));
                // Colors the first five characters of the text; the same builder is then set on
                // all three views.
                nameBuilder.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.setText(R.id.t1, nameBuilder);
            holder.setText(R.id.t2, nameBuilder);
            holder.setText(R.id.t3, nameBuilder);
            holder.findView(R.id.commentList).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.commentList).setVisibility(View.GONE);
        }
    }
}
