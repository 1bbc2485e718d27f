package com.nornedex.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One block of a module page: its type picks the row (1 works, 2 groups, 5 banner), its list the
 * items of the block.
 */
public class Module implements MultiItemEntity {
    private int id;
    private int type;
    private List<ModuleItem> list;
    private String title;

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public List<ModuleItem> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}
