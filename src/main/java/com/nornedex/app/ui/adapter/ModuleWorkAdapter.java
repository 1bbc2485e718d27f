/*
 * Binds ModuleItems into tiles sized so three fit across the screen, each with a square cover, a
 * title and an author, and changes which labels show according to the id of the parent Module
 * given to the constructor. The tile width is computed again from the stored screen width on every
 * bind. That same width is applied to the container, the rounded frame and the cover, so the cover
 * stays square.
 */
package com.nornedex.app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.Module;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundFrameLayout;

import java.util.List;

public class ModuleWorkAdapter extends BaseQuickAdapter<ModuleItem, BaseViewHolder> {
    private Activity context;
    private Module moduleParent;
    /**
     * The constructor overwrites this with the screen width from SizeUtils, so the initial value
     * is only what the field holds before that assignment.
     */
    private int windowWidth = 414;

    public ModuleWorkAdapter(Module moduleParent, Activity context, List<ModuleItem> works) {
        super(R.layout.item_module_work, works);
        this.moduleParent = moduleParent;
        this.context = context;
        this.windowWidth = SizeUtils.getScreenWidth();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ModuleItem module) {
        LinearLayout wc = holder.findView(R.id.work_container);
        ViewGroup.LayoutParams lp = wc.getLayoutParams();
        // Integer division: on a screen 1080 pixels wide this gives 1080 / 3 - 40 = 320 pixels,
        // which also becomes the frame's and the cover's width and height below.
        lp.width = (windowWidth / 3) - 40;
        wc.setLayoutParams(lp);

        ImageView cover = holder.findView(R.id.work_image);

        RoundFrameLayout frameLayout = holder.findView(R.id.frameLayout);
        ViewGroup.LayoutParams frameLayoutPram = frameLayout.getLayoutParams();
        frameLayoutPram.width = lp.width;
        frameLayoutPram.height = lp.width;
        frameLayout.setLayoutParams(frameLayoutPram);


        ViewGroup.LayoutParams vp = cover.getLayoutParams();
        vp.height = lp.width;
        vp.width = lp.width;
        cover.setLayoutParams(vp);

        ImageLoader.loadImageWithPlaceholder(context, cover, module.getCoverImage(), R.drawable.default_cover);

        holder.setText(R.id.work_title, module.getName());
        holder.setText(R.id.work_author, module.getUserNickName());

        // Parent id 1102 hides the play count with INVISIBLE, which keeps its space in the layout.
        // Parent id 1104 removes the author with GONE and shows the play count as text instead.
        // Any other id changes neither view here.
        if (moduleParent.getId() == 1102) {
            holder.findView(R.id.work_play_count).setVisibility(View.INVISIBLE);
        } else if (moduleParent.getId() == 1104) {
            holder.findView(R.id.work_author).setVisibility(View.GONE);
            holder.setText(R.id.work_play_count, module.getPlayCount() + "");
        }

    }
}
