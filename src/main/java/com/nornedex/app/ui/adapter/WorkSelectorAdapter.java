/*
 * Displays works as square cards in a staggered grid and marks the one whose id equals the id
 * given at construction. Each card's width is set to half the screen width, and its image gets
 * that value for both width and height. Both branches of the selection check restyle the box, tips
 * text and check mark, so recycled cards never keep the wrong look. selectedWorkId has no setter
 * in this class.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.bean.Work;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundLinearLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WorkSelectorAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {
    private Context context;
    private int selectedWorkId;
    public WorkSelectorAdapter(Context context,int selectedWorkId, @Nullable List<Work> data) {
        super(R.layout.item_work_selector, data);
        this.context=context;
        this.selectedWorkId=selectedWorkId;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Work item) {
        RoundLinearLayout container = holder.getView(R.id.container);
        // 设置容器的宽度为屏幕宽度的一半
        StaggeredGridLayoutManager.LayoutParams containerParams =
                (StaggeredGridLayoutManager.LayoutParams) container.getLayoutParams();
        // Integer division: a 1081px-wide screen gives 540px cards.
        containerParams.width = SizeUtils.getScreenWidth() / 2;
        container.setLayoutParams(containerParams);
        // 设置图片的宽度和高度为屏幕宽度的一半
        ImageView image = holder.getView(R.id.image);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // Reading the width just set keeps the image exactly as wide as the card, and using it for
        // the height makes the image square.
        layoutParams.width = containerParams.width;
        layoutParams.height = containerParams.width; // 保证是正方形
        image.setLayoutParams(layoutParams);
        ImageLoader.loadImageWithPlaceholder(context, image, item.getCoverImage(), R.drawable.ic_default_cover);
        holder.setText(R.id.work_name, item.getName());
        //设置选中状态
        if(selectedWorkId==item.getId()){
            holder.getView(R.id.select_box).setBackgroundColor(context.getResources().getColor(R.color.themeSecond));
            ((TextView)holder.getView(R.id.select_tips)).setTextColor(context.getResources().getColor(R.color.banner_button));
            holder.getView(R.id.yes).setVisibility(View.VISIBLE);
            holder.setText(R.id.select_tips,"已选该作品");
        }else {
            holder.getView(R.id.select_box).setBackgroundColor(context.getResources().getColor(R.color.window_background2));
            ((TextView)holder.getView(R.id.select_tips)).setTextColor(context.getResources().getColor(R.color.textColorPrimary));
            holder.getView(R.id.yes).setVisibility(View.GONE);
            holder.setText(R.id.select_tips,"选择该作品");
        }
    }
}
