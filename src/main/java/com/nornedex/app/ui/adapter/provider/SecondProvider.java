/*
 * Draws second-level tree nodes. For each node it shows exactly one of three markers (success,
 * start or unlock), picked by the node's index in the adapter's flat data modulo 3. Every tap
 * opens StartAnsweringQuestionsActivity. setState separately styles a TextView for states 0 to 2.
 */
package com.nornedex.app.ui.adapter.provider;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.ui.study.StartAnsweringQuestionsActivity;
import com.nornedex.app.ui.study.entity.SecondNode;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class SecondProvider extends BaseNodeProvider {


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        SecondNode entity = (SecondNode) baseNode;
        BaseNodeAdapter adapter = getAdapter();

        // The index comes from the adapter's flat list, which also holds first-level nodes. A
        // child's state therefore depends on where it sits overall, and it can change when groups
        // above it expand or collapse.
        int position = adapter.getData().indexOf(baseNode);
        // state cycles through three values by position
        int status = position % 3;

        // Every branch sets all three views so a recycled holder never shows two markers. If
        // indexOf returns -1, status is -1 in Java, no branch runs and the old visibilities stay.
        if (status == 0) {
            baseViewHolder.findView(R.id.success).setVisibility(View.VISIBLE);
            baseViewHolder.findView(R.id.start).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.unlock).setVisibility(View.GONE);
        } else if (status == 1) {
            baseViewHolder.findView(R.id.success).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.start).setVisibility(View.VISIBLE);
            baseViewHolder.findView(R.id.unlock).setVisibility(View.GONE);
        } else if (status == 2) {
            baseViewHolder.findView(R.id.success).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.start).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.unlock).setVisibility(View.VISIBLE);
        }
    }

    /**
     * States outside 0 to 2 leave the TextView unchanged.
     */
    public void setState(TextView tv, int state) {
        switch (state) {
            case 0:
                // Clears any icon and swaps in the bg_text_learn background.
                tv.setTextColor(context.getResources().getColor(R.color.white));
                tv.setCompoundDrawables(null, null, null, null);
                tv.setBackgroundResource(R.drawable.bg_text_learn);
                break;
            case 1:
                tv.setBackground(null);
                tv.setTextColor(context.getResources().getColor(R.color.card_dark));
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_diamond);
                // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                // Clears both background and icon and uses a plain text colour.
                tv.setBackground(null);
                tv.setCompoundDrawables(null, null, null, null);
                tv.setTextColor(context.getResources().getColor(R.color.textColorForth));
                break;
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int position) {
        // The node and position are not used; every child opens the same activity.
        StartAnsweringQuestionsActivity.from(context);
    }

    @Override
    public int getItemViewType() {
        // Must differ from FirstProvider's type 1 so the node adapter routes children here.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_second;
    }
}
