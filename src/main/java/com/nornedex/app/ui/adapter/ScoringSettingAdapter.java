/*
 * Edits the list of scoring items, each with a name field, a weight field and a delete button. The
 * button is hidden on the first row, so that row offers no delete here. Name edits are copied into
 * the bean after every change. Weight edits are checked against a 0 to 100 pattern, and every
 * value the field ends up holding is written to the bean. Both watchers live in their views' tags
 * and are detached before the fields are refilled on rebind.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.ScoringSettingBean;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScoringSettingAdapter extends BaseQuickAdapter<ScoringSettingBean, BaseViewHolder> {

    private Context context;

    private OnDeleteListener listener;

    public ScoringSettingAdapter(Context context) {
        super(R.layout.item_scoring_setting);
        this.context = context;
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScoringSettingBean bean) {
        if (bean == null) {
            return;
        }

        // The position is looked up from the bean when the click happens. A row whose bean has
        // shifted therefore reports its current index.
        holder.getView(R.id.ib_close_scoring).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(getItemPosition(bean));
                }
            }
        });

        // INVISIBLE hides the first row's delete button but keeps its space, so row layouts stay
        // aligned.
        if (getItemPosition(bean) == 0) {
            holder.getView(R.id.ib_close_scoring).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.ib_close_scoring).setVisibility(View.VISIBLE);
        }

        EditText bletItemName = holder.getView(R.id.blet_score);
        EditText bletItemWeight = holder.getView(R.id.blet_weight);

        // Both old watchers are removed before the fields are refilled. Otherwise the setText
        // calls below would write this bean's values into the previously bound bean.
        if (bletItemName.getTag() instanceof TextWatcher) {
            bletItemName.removeTextChangedListener((TextWatcher) bletItemName.getTag());
        }

        if (bletItemWeight.getTag() instanceof TextWatcher) {
            bletItemWeight.removeTextChangedListener((TextWatcher) bletItemWeight.getTag());
        }

        // No watchers are attached yet, so restoring the name and weight does not write back into
        // the bean.
        bletItemName.setText(bean.getItemName());
        bletItemWeight.setText(bean.getItemWeights());

        // Hints append a 1-based row number; the third row's hints end in "3".
        bletItemName.setHint(context.getResources().getString(R.string.scoring_one) + (getItemPosition(bean) + 1));
        bletItemWeight.setHint(context.getResources().getString(R.string.weights) + (getItemPosition(bean) + 1));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is copied on every change, and an empty name is stored as an empty
                // string.
                bean.setItemName(s.toString());
            }
        };
        bletItemName.addTextChangedListener(watcher);

        bletItemName.setTag(watcher);
        bindWeightWatcher(bletItemWeight, bean);
    }

    //权重值 只能是1-100 的整数
    private void bindWeightWatcher(EditText bletWeight, ScoringSettingBean scoringSettingBean) {
        // Works like the score watcher: a two-digit value of 10 or more is remembered so an
        // over-long entry can be rolled back.
        TextWatcher textWatcher = new TextWatcher() {
            private String lastValue = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String currentInput = s.toString();
                // For example, the field holds "95" and the user types "5". "95" was saved here
                // first, so "955" is reset to "95".
                if (currentInput.length() == 2 && Integer.parseInt(currentInput) >= 10) {
                    lastValue = currentInput;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentInput = s.toString();
                if (!TextUtils.isEmpty(s)) {
                    // Allows "100", "10" to "99" or one digit; "05" or "101" fail the match and
                    // trigger the toast.
                    Pattern p = Pattern.compile("^(100|[1-9]\\d|\\d)$");
                    Matcher m = p.matcher(currentInput);
                    if (!m.find() && !"".equals(currentInput)) {
                        // Only text longer than two characters is reset to lastValue. A
                        // two-character mismatch such as "05" stays in the field.
                        if (s.length() > 2) {
                            bletWeight.setText(lastValue);
                            bletWeight.setSelection(lastValue.length());
                        }
                        ToastUtil.showToastOnMain("请输⼊范围在1-100之间的整数");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is stored before the zero check below. Typing "0" stores "0", and the
                // setText("") that follows re-enters the watcher and stores "".
                scoringSettingBean.setItemWeights(s.toString());

                if (!TextUtils.isEmpty(s.toString())) {
                    // Any text that parses to zero, such as "0" or "00", is cleared.
                    if (Integer.parseInt(s.toString()) <= 0) {
                        bletWeight.setText("");
                        ToastUtil.showToastOnMain("请输⼊范围在1-100之间的整数");
                    }
                }
            }
        };
        // Attached only after the bound weight is restored, so only user edits reach it.
        bletWeight.addTextChangedListener(textWatcher);

        //设置tag
        bletWeight.setTag(textWatcher);
    }

    /**
     * Receives the bean's list position when delete is tapped; the adapter itself removes nothing.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
