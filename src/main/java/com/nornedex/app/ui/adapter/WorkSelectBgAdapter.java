/*
 * Shows a grid of background image URLs headed by an add tile, which is marked by the MORE_ADD_TAG
 * string inside the data list. setImageList rebuilds the list with that tag first. convert draws
 * the add icon for the tag, and for every other entry the image with a delete button and a mask. A
 * delete tap removes the entry from the adapter before telling the DeleteListener. A tap on any
 * tile, the add tile included, sends its string to the ItemClickListener.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkSelectBgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Sentinel data value; an entry equal to it is always drawn as the add tile.
     */
    public static final String MORE_ADD_TAG = "bg_more_add";

    private DeleteListener deleteListener;
    private ItemClickListener itemClickListener;

    public WorkSelectBgAdapter(@Nullable List<String> data) {
        super(R.layout.item_work_select_bg, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String bg) {
        if (bg == null) {
            return;
        }
        // The cast requires the layout's container to be a RoundFrameLayout.
        FrameLayout layoutContainer = (RoundFrameLayout) helper.getView(R.id.layout_container);
        ImageView imgDel = helper.getView(R.id.iv_del);
        View mask = helper.getView(R.id.view_mask);

        if (MORE_ADD_TAG.equals(bg)) {
            imgDel.setVisibility(View.GONE);
            mask.setVisibility(View.GONE);
            ImageLoader.loadResourceImage(getContext(),
                    (ImageView) helper.getView(R.id.iv_img), R.drawable.ic_task_create_img_add);
        } else {
            imgDel.setVisibility(View.VISIBLE);
            mask.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(),
                    (ImageView) helper.getView(R.id.iv_img), bg);
        }

        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(bg) deletes by value, so if the same URL appears twice the first
                // occurrence goes. The listener then runs against the shortened list.
                remove(bg);
                if (deleteListener != null) {
                    deleteListener.onDeleteClick(bg);
                }
            }
        });

        layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add tile reaches this too, so receivers must check for MORE_ADD_TAG
                // themselves.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, bg);
                }
            }
        });
    }

    /** Shows these images after the "add" tile. */
    public void setImageList(List<String> images) {
        // [a, b] becomes [tag, a, b], and an empty list leaves only the add tile. A null list
        // throws from addAll.
        List<String> list = new ArrayList<>();
        list.add(MORE_ADD_TAG);
        list.addAll(images);
        setList(list);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface DeleteListener {
        void onDeleteClick(String bg);
    }

    public interface ItemClickListener {
        void onItemClick(View v, String bg);
    }
}
