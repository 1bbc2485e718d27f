package com.nornedex.app.ui.adapter.comment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornedex.app.bean.Comment;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.o.d.b;

import java.util.List;

public class CommentSectionAdapter extends BaseNodeAdapter {
    public CommentSectionAdapter(Context context, int targetType, int authorId) {
        super();
        this.Q1(new CommentRootProvider(context, targetType, authorId));
        this.R1(new CommentProvider(context, targetType, authorId));
        this.P1(new CommentFooterProvider(context));
    }

    @Override
    protected int G1(@NonNull List<? extends b> list, int position) {
        b node = list.get(position);
        // Nodes that are not a Comment get -1, a value none of the three providers returns from
        // j(); they use 0, 1 and 2.
        if (node instanceof Comment ) {
            return ((Comment) node).getType();
        }
        return -1;
    }
}
