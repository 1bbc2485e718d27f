/*
 * Renders the footer row (view type 2) of a comment tree; its label text comes from a Comment
 * node, and a tap only shows a toast.
 */
package com.nornedex.app.ui.adapter.script;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FooterLoadMoreProvider extends BaseNodeProvider {

    private Context context;

    public FooterLoadMoreProvider(Context context) {
        this.context = context;
    }


    /**
     * The footer reuses Comment as its node, so its label is the node's content; nothing is bound
     * when the context or the node is null.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        if (context == null || data == null) {
            return;
        }
        Comment comment = (Comment) data;
        helper.setText(R.id.tv_more_count, comment.getContent());
    }

    /**
     * Base handling runs first, then a fixed message is shown through the main-thread toast
     * helper.
     */
    @Override
    public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, BaseNode bean, int position) {
        super.onClick(holder, view, bean, position);
        //这里处理点击事件
        ToastUtil.showToastOnMain("more and more");
    }

    /**
     * Must equal the type VideoReviewAdapter.getItemType reads from the footer's Comment.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_foot_load_more;
    }

}
