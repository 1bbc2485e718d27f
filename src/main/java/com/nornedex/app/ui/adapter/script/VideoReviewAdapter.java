/*
 * Assembles the comment tree adapter from the top-level, reply and footer providers. Each row's
 * view type is read from the Comment node's own type field, which the providers match as 0, 1 and
 * 2.
 */
package com.nornedex.app.ui.adapter.script;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornedex.app.bean.Comment;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class VideoReviewAdapter extends BaseNodeAdapter {

    /**
     * The top-level provider is registered as full-span, the reply provider as a normal node and
     * the load-more provider as a footer; all three share the same context and the first two the
     * same mode.
     */
    public VideoReviewAdapter(Context context, int mode, int style) {
        super();
        addFullSpanNodeProvider(new CommentRootProvider(context, mode, style));
        addNodeProvider(new CommentChildProvider(context, mode, style));
        addFooterNodeProvider(new FooterLoadMoreProvider(context));
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        BaseNode bean = list.get(i);
        if (bean instanceof Comment) {
            return ((Comment) bean).getType();
        }
        return -1;
    }
}
