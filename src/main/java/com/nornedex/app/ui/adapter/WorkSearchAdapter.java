/*
 * Binds each Work from a search to a row with a background image, the title and the author's
 * nickname. Tapping the row or its play button opens the player for that work. The whole binding
 * runs inside a try block, so an exception from any step is printed and the rest of that row stays
 * as it was.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.Work;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.player.PlayerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 搜索作品
 */
public class WorkSearchAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {
    private int displayMode; //展示模式

    public WorkSearchAdapter(int layoutResId, @Nullable List<Work> data, int displayMode) {
        super(layoutResId, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Work item) {
        if (item == null) {
            return;
        }
        try {
            ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_work_bg), item.getWorkBg());
            helper.setText(R.id.tv_work_name, item.getName());
            // Missing user info clears the name, so a recycled row does not show the previous
            // author.
            if (item.getUserInfo() != null) {
                helper.setText(R.id.tv_user_name, item.getUserInfo().getNickName());
            } else {
                helper.setText(R.id.tv_user_name, "");
            }

            helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(getContext(), item.getId());
                }
            });

            // Setting a listener makes the button clickable, so it takes its own taps; it opens
            // the same player as the row.
            helper.getView(R.id.iv_play_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(getContext(), item.getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
