/*
 * Shows a footer row with the load-more layout. View type 2 must match the type stored on the
 * footer node, because the section adapter routes rows by that type.
 */
package com.nornedex.app.ui.adapter.comment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommentFooterProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    private Context context;

    public CommentFooterProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_foot_load_more;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        // Rows with a null context or node are returned unbound.
        if (context == null || item == null) return;
        // The footer node must be a Comment, since its content string fills tv_more_count.
        helper.setText(R.id.tv_more_count, ((Comment)item).getContent());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        ToastUtil.showToastOnMain("more and more");
    }
}
