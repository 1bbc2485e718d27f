/*
 * Shows one row per grading item with the item's name and weight percentage. A bean that already
 * has a score gets a read-only text view, and one without a score gets an editable field. Each
 * edit goes through a TextWatcher that keeps the text to whole numbers from 0 to 100 without
 * leading zeros, writes accepted text to the bean and calls OnScoringListener.onScoreChanged.
 * Recycled EditTexts carry their watcher in the view tag, and convert removes it before resetting
 * the text. Without that step, an old watcher would write into another row's bean.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.GradeItemsSelectBean;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScoringAdapter extends BaseQuickAdapter<GradeItemsSelectBean, BaseViewHolder> {

    private Context context;

    private OnScoringListener listener;

    public ScoringAdapter(Context context) {
        super(R.layout.item_scoring);
        this.context = context;
    }

    public void setListener(OnScoringListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GradeItemsSelectBean bean) {
        if (bean == null) {
            return;
        }

        TextView tvWeightName = holder.getView(R.id.tv_weight_name);
        TextView bltvWeight = holder.getView(R.id.tv_weight);
        EditText bletScore = holder.getView(R.id.blet_score);
        TextView bltvScore = holder.getView(R.id.bltv_score);

        tvWeightName.setText(bean.getItemName());
        // The weight shows as a multiplier percentage, so a weight of "30" reads "×30%".
        bltvWeight.setText("×" + bean.getItemWeights() + "%");
        // A non-empty score switches the row to the read-only TextView and hides the input; an
        // empty score shows the input instead.
        if (!TextUtils.isEmpty(bean.getScore())) {
            bltvScore.setVisibility(View.VISIBLE);
            bletScore.setVisibility(View.GONE);
        } else {
            bltvScore.setVisibility(View.GONE);
            bletScore.setVisibility(View.VISIBLE);
        }

        // The previous bind's watcher must be removed before the setText below. Otherwise setText
        // would fire it and copy this bean's score into the bean the view was bound to before.
        if (bletScore.getTag() instanceof TextWatcher) {
            bletScore.removeTextChangedListener((TextWatcher) bletScore.getTag());
        }

        bltvScore.setText(bean.getScore());

        // No watcher is attached at this point, so restoring the saved score neither changes the
        // bean nor calls onScoreChanged.
        bletScore.setText(bean.getScore());
        bletScore.setHint("1-100");

        // A fresh watcher is attached only after the text is restored, so it reacts to user edits
        // alone.
        bindScoreWatcher(bletScore, bean);
    }

    private void bindScoreWatcher(EditText bletScore, GradeItemsSelectBean gradeItemsSelectBean) {
        TextWatcher textWatcher = new TextWatcher() {
            // Holds the last two-digit value from 10 to 99 seen before a change, used to roll back
            // a third digit that breaks the range.
            private String lastValue = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the text before each change when it has two characters worth at least
                // 10. For example, "95" is saved before a "5" is typed, and the resulting "955" is
                // rolled back to "95".
                String currentInput = s.toString();
                if (currentInput.length() == 2 && Integer.parseInt(currentInput) >= 10) {
                    lastValue = currentInput;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentInput = s.toString();
                if (!TextUtils.isEmpty(currentInput)) {
                    // Accepts "100", "10" to "99" or a single digit "0" to "9". Leading zeros such
                    // as "05" and anything above 100 fail.
                    Pattern p = Pattern.compile("^(100|[1-9]\\d|\\d)$");
                    Matcher m = p.matcher(currentInput);
                    if (!m.find() && !"".equals(currentInput)) {
                        // Only rejected text longer than two characters is rolled back. A rejected
                        // two-character text like "05" stays in the field with just the toast, and
                        // the bean keeps its previous score.
                        if (currentInput.length() > 2) {
                            // This setText re-enters the watcher with lastValue, and the caret is
                            // then moved to the end of the restored text.
                            bletScore.setText(lastValue);
                            bletScore.setSelection(lastValue.length());
                        }
                        ToastUtil.showToastOnMain("请输⼊范围在1-100之间的整数.");
                    } else {
                        // Clearing the field is handled below and empties the score in the bean.
                        gradeItemsSelectBean.setScore(s.toString());
                        if (listener != null) {
                            listener.onScoreChanged();
                        }
                    }
                } else {
                    // A cleared field empties the bean's score and still notifies the listener, so
                    // removals are reported like edits.
                    gradeItemsSelectBean.setScore("");
                    if (listener != null) {
                        listener.onScoreChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // This clears zero, the only value of 0 or less that the pattern lets through.
                    // The setText re-enters this watcher with empty text, which clears the score in the bean.
                    if (Integer.parseInt(s.toString()) <= 0) {
                        bletScore.setText("");
                        ToastUtil.showToastOnMain("请输⼊范围在1-100之间的整数");
                    }
                }
            }
        };

        // The same watcher is stored in the tag so the next convert on this recycled field can
        // find and detach it.
        bletScore.addTextChangedListener(textWatcher);
        bletScore.setTag(textWatcher);
    }

    public interface OnScoringListener {
        void onScoreChanged();

        void onPositionChanged(int bindingAdapterPosition);
    }
}
