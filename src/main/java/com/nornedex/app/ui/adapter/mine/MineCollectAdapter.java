/*
 * Binds collected works into grid cards with a cover, a name and an author line, and opens the
 * player for a work when its card is tapped. Margins are recomputed on every bind from the item's
 * position, because views are recycled between positions. The author line falls back to the work's
 * intro when the work has no user info.
 */
package com.nornedex.app.ui.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.bean.Work;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的收藏适配器
 */
public class MineCollectAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {

    public MineCollectAdapter(@Nullable List<Work> data) {
        super(R.layout.item_mine_collect, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Work work) {
        if (work == null) {
            return;
        }

        LinearLayout container = helper.getView(R.id.layout_container);
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) container.getLayoutParams();
        // Reset first because only positions 0 and 1 set a top margin, and a recycled card could
        // still carry their 15dp.
        layoutParams.topMargin = 0;

        // Even positions get a wide left and narrow right margin, and odd ones the reverse, so
        // items are assumed to alternate columns by index. For example, position 3 is odd and not
        // 1, so it gets top 0, left 4dp and right 16dp. The cast above requires the list to use a
        // StaggeredGridLayoutManager.
        if (getItemPosition(work) % 2 == 0) {
            if (getItemPosition(work) == 0) {
                layoutParams.topMargin= SizeUtils.dp2px(getContext(), 15.0F);
            }
            layoutParams.leftMargin = SizeUtils.dp2px(getContext(), 16.0F);
            layoutParams.rightMargin = SizeUtils.dp2px(getContext(), 4.0F);
        } else {
            if (getItemPosition(work) == 1) {
                layoutParams.topMargin= SizeUtils.dp2px(getContext(), 15.0F);
            }
            layoutParams.leftMargin = SizeUtils.dp2px(getContext(), 4.0F);
            layoutParams.rightMargin = SizeUtils.dp2px(getContext(), 16.0F);
        }
        container.setLayoutParams(layoutParams);


        //banner
        ImageView banner = helper.getView(R.id.iv_bg);
        ImageLoader.loadImage(getContext(), banner, work.getCoverImage());

        //作品名
        helper.setText(R.id.tv_name, work.getName());
        //作者信息
        helper.setText(R.id.tv_author, work.getUserInfo() == null ? work.getIntro() : work.getUserInfo().getUserName());

        // Tapping the card opens the player with this work's id.
        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerActivity.start(getContext(),work.getId());
            }
        });
    }
}
