package com.nornedex.app.ui.study.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A lesson of the learning tree: a title, no children.
 */
public class SecondNode extends BaseNode {
    private String title;

    public SecondNode(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
