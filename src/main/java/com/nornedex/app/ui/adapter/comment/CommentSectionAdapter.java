/*
 * Builds the comment list adapter from three providers, for root comments, replies and a footer.
 * Each row's provider is picked from the type field stored on its Comment node.
 */
package com.nornedex.app.ui.adapter.comment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornedex.app.bean.Comment;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CommentSectionAdapter extends BaseNodeAdapter {
    public CommentSectionAdapter(Context context, int targetType, int authorId) {
        super();
        // The root provider is registered as full-span, so root rows take the whole width under a
        // multi-column layout manager.
        this.addFullSpanNodeProvider(new CommentRootProvider(context, targetType, authorId));
        this.addNodeProvider(new CommentProvider(context, targetType, authorId));
        this.addFooterNodeProvider(new CommentFooterProvider(context));
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        // The returned type must be 0 for a root, 1 for a reply or 2 for the footer to reach a
        // provider. Nodes that are not Comments get -1, which no provider registers.
        BaseNode node = list.get(position);
        if (node instanceof Comment ) {
            return ((Comment) node).getType();
        }
        return -1;
    }
}
