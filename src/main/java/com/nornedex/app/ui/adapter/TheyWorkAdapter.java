/*
 * Binds each work item into a two-column staggered-grid card with a cover, type tag, name and like
 * button, and turns a tap into playback. convert sizes the card to half the screen width and sets
 * side margins by position parity, so each column gets a wider outer gutter. The like button is
 * driven by ActionHelper from a Like built from the item's ids. On tap, the list given to the
 * constructor becomes the player playlist before the tapped item opens, so playback order follows
 * this list.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.utils.WorkPlayIntentUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TheyWorkAdapter extends ActionAdapter<WorkItem, BaseViewHolder> {

    /**
     * Same list handed to the parent adapter; it is read again on every tap to build the playlist.
     */
    private List<WorkItem> data;
    private Context context;

    public TheyWorkAdapter(Context context, @Nullable List<WorkItem> data) {
        super(R.layout.item_they_work, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final WorkItem item) {
        LinearLayout container = helper.findView(R.id.container);
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) container.getLayoutParams();
        lp.width = SizeUtils.getScreenWidth() / 2;
        // Even positions form the left column, with a 21dp outer left margin and a 5dp inner right
        // margin; odd positions mirror this.
        if (helper.getAdapterPosition() % 2 == 0) {
            lp.leftMargin = SizeUtils.dp2px(context, 21);
            lp.rightMargin = SizeUtils.dp2px(context, 5);
        } else {
            lp.leftMargin = SizeUtils.dp2px(context, 5);
            lp.rightMargin = SizeUtils.dp2px(context, 21);
        }
        container.setLayoutParams(lp);

        ImageView image = helper.findView(R.id.image);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // The image is a little shorter than it is wide: at 1080px screen width and density 3, the
        // width is 540 and the height is 540 - 78 = 462.
        layoutParams.height = lp.width - SizeUtils.dp2px(context, 26);
        layoutParams.width = lp.width;
        image.setLayoutParams(layoutParams);
        ImageLoader.loadImageWithPlaceholder(context, image, item.getCoverImage(), R.drawable.default_cover);

        if (!item.isOriginal()) {
            helper.findView(R.id.type).setVisibility(View.VISIBLE);
            helper.setText(R.id.type, item.getTypeText());
        } else {
            helper.findView(R.id.type).setVisibility(View.GONE);
        }

        helper.setText(R.id.work_name, item.getName());
        // A zero or negative count leaves the label empty, so only the icon shows.
        if (item.getLikeCount() > 0) {
            helper.setText(R.id.btn_like, "" + item.getLikeCount());
        } else {
            helper.setText(R.id.btn_like, "");
        }
        // Liked state is taken as likeId > 0, and the work id serves as both the task id and the
        // target id.
        Like like = new Like();
        like.setId(item.getLikeId());
        like.setTaskId(item.getId());
        like.setTargetId(item.getId());
        ActionHelper.handleCustomLikeAction(context, helper.findView(R.id.btn_like), Like.TYPE.WORK, like, like.getId() > 0,
                Like.DIRECTION.LEFT, R.drawable.ic_like_gray, R.drawable.ic_comment_like_selected, true);

        helper.findView(R.id.work_area).setOnClickListener(v -> {
            List<Music> musics = new ArrayList<Music>();
            // Null entries are skipped, so playlist indices can differ from adapter positions.
            for (WorkItem item1 : data) {
                if (item1 != null) {
                    Music music = item1.transToMusic();
                    musics.add(music);
                }
            }
            MusicPlayerService.getInstance().setPlaylist(musics);
            WorkPlayIntentUtil.startPlayerOrReSing(context, item);
        });
    }
}
