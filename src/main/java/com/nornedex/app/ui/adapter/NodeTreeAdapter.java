/*
 * Tells BaseNodeAdapter which provider draws each node by deriving a type from the node's class,
 * and registers the two providers.
 */
package com.nornedex.app.ui.adapter;

import com.nornedex.app.ui.adapter.provider.FirstProvider;
import com.nornedex.app.ui.adapter.provider.SecondProvider;
import com.nornedex.app.ui.study.entity.FirstNode;
import com.nornedex.app.ui.study.entity.SecondNode;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The learning tree: lesson groups (FirstProvider, type 1) over their lessons (SecondProvider, type 2).
 */
public class NodeTreeAdapter extends BaseNodeAdapter {

    public NodeTreeAdapter() {
        super();
        // A full-span provider's rows take the whole row width when a grid layout is used.
        addFullSpanNodeProvider(new FirstProvider());
        addNodeProvider(new SecondProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstNode) {
            return 1;
        } else if (node instanceof SecondNode) {
            return 2;
        }
        // Nodes of any class other than FirstNode and SecondNode get -1.
        return -1;
    }
}
