/*
 * Binds each Work to a card in a staggered grid. Each card's container is sized by the adapter's
 * type, then gets a cropped cover, the work's name and author, and a click handler. A click builds
 * the play queue and starts the clicked work. The list given to the constructor is kept as data
 * and is used both for the row arithmetic in type 2 and for building the queue. The container
 * casts assume the RecyclerView uses a StaggeredGridLayoutManager; with any other manager they
 * throw ClassCastException.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.utils.WorkPlayIntentUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FirstPageMusicAdapter extends ActionAdapter<Work, BaseViewHolder> {
    private Context context;
    private List<Work> data;
    /**
     * Layout mode chosen by the caller: 2 and 3 resize the container, and any other value keeps
     * the layout's own size.
     */
    private int type;

    public FirstPageMusicAdapter(Context context, List<Work> data, int layoutId, int type) {
        super(layoutId, data);
        this.context = context;
        this.type = type;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, Work item) {
        if (item == null) {
            return;
        }

        if (type == 2) {
            // Size of the final group of three. With 7 items it is 1, so positions 0 to 5 are
            // widened and position 6 is not. With 9 items it is 3, so positions 0 to 5 are widened
            // and 6 to 8 keep their width.
            int last = data.size() % 3 == 0 ? 3 : data.size() % 3;
            if (holder.getAdapterPosition() < data.size() - last) {
                // 最后一行保持布局中的宽度
                RelativeLayout container = holder.findView(R.id.container);
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)
                        container.getLayoutParams();
                // The layout's width and left margin are saved on the view once, before the first
                // change, because a recycled holder may later be bound to a last-row position and
                // must get them back.
                if (container.getTag(R.id.container) == null) {
                    container.setTag(R.id.container, new int[]{params.width, params.leftMargin});
                }
                params.width = SizeUtils.getScreenWidth() - SizeUtils.dp2px(context, 135);
                params.leftMargin = SizeUtils.dp2px(context, 26);
                container.setLayoutParams(params);
            } else {
                RelativeLayout container = holder.findView(R.id.container);
                // Only a view that was widened earlier carries the saved pair; a view that was
                // never widened still has its layout values and is left alone.
                Object original = container.getTag(R.id.container);
                if (original != null) {
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)
                            container.getLayoutParams();
                    params.width = ((int[]) original)[0];
                    params.leftMargin = ((int[]) original)[1];
                    container.setLayoutParams(params);
                }
            }
        } else if (type == 3) {
            // Type 3 widens every card the same way, with no last-row exception and nothing saved
            // for restoring.
            LinearLayout container = holder.findView(R.id.container);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)
                    container.getLayoutParams();
            params.width = SizeUtils.getScreenWidth() - SizeUtils.dp2px(context, 85);
            params.leftMargin = SizeUtils.dp2px(context, 10);
            params.rightMargin = SizeUtils.dp2px(context, 5);
            container.setLayoutParams(params);
        }

        ImageView iv_view = holder.findView(R.id.iv_bg);
        String coverUrl = item.getCoverImage();
        // Asks ImageUtils for a 236 by 236 scaled and cropped cover, passing default_cover as the
        // placeholder.
        coverUrl = ImageUtils.scaleAndCropOSSImg(coverUrl, 236, 236);
        ImageLoader.loadImageWithPlaceholder(context, iv_view, coverUrl, R.drawable.default_cover);

        holder.setText(R.id.tv_name, item.getName());
        // The author name is read through a WorkItem built from the Work, the same conversion the
        // click handler hands to the player.
        holder.setText(R.id.tv_user, WorkItem.from(item).getUserNickName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click replaces the play queue with every item in data, in adapter
                        // order and converted through Work.transToMusic, then starts the
                        // clicked work. An empty list leaves the queue unchanged.
                        List<Music> Playlist = new ArrayList<>();
                        if (data != null && data.size() > 0) {
                            for (Object work : data) {
                                Music tempM = ((Work) work).transToMusic();
                                Playlist.add(tempM);
                            }
                            MusicPlayerService.getInstance().setPlaylist(Playlist);
                        }
                        WorkPlayIntentUtil.startPlayerOrReSing(context, WorkItem.from(item));
                    }

                });
    }
}
