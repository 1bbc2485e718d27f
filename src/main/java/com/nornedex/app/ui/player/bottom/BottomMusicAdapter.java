/*
 * Shows each Music in the list as an item_bottom_music row with its cover, title and artist line,
 * and a tap on the row opens the playing screen with the cover view passed along. The
 * constructor's context is used for image loading and is cast to Activity for navigation, so it
 * must be an Activity.
 */
package com.nornedex.app.ui.player.bottom;

import android.app.Activity;
import android.content.Context;

import com.nornedex.app.R;
import com.nornedex.app.bean.Music;
import com.nornedex.app.common.NavigationHelper;
import com.nornedex.app.utils.ConvertUtils;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BottomMusicAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    private Context context;
    public BottomMusicAdapter(Context context, List<Music>data) {
        super(R.layout.item_bottom_music, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Music item) {
        ImageLoader.loadImage(context, holder.getView(R.id.iv_cover), item.getCoverUri());
        holder.setText(R.id.tv_title, ConvertUtils.getTitle(item.getTitle()));
        // The album argument is null, so only the artist goes into the line.
        holder.setText(R.id.tv_artist, ConvertUtils.getArtistAndAlbum(item.getArtist(), null));
        holder.itemView.setOnClickListener(v -> NavigationHelper.INSTANCE.navigateToPlaying((Activity) context, holder.getView(R.id.iv_cover)));
    }
}
