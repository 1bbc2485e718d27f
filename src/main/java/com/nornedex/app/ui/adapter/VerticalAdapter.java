/*
 * ListView-style adapter that shows works as rows with a name, author nickname and rounded cover,
 * reusing inflated rows through a tagged ViewHolder. getView inflates a row only when no recycled
 * view is passed in, then rebinds the click handler and data on every call. A tap loads every work
 * in the list into the player as the playlist, then opens the tapped work.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.WorkPlayIntentUtil;

import java.util.ArrayList;
import java.util.List;

public class VerticalAdapter extends BaseAdapter {

    /**
     * Caches the three child views so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        TextView name;
        TextView user;
        ImageView portrait;
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by the constructor argument; this empty list only holds until then.
     */
    List<Work> works = new ArrayList<>();

    public VerticalAdapter(Context context, List<Work> works) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.works = works;
    }

    @Override
    public int getCount() {
        return works.size();
    }

    @Override
    public Work getItem(int position) {
        return works.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.item_vertical, parent, false);
            holder = new ViewHolder();
            holder.name = itemView.findViewById(R.id.tv_name);
            holder.user = itemView.findViewById(R.id.tv_user);
            holder.portrait = itemView.findViewById(R.id.iv_bg);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        // Set on every call, for new and recycled rows alike, so the captured position always
        // matches the row being shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Music> musics = new ArrayList<Music>();
                // The size check only guards the playlist update; opening the tapped work happens
                // either way.
                if (works != null && works.size() > 0) {
                    for (Work item1 : works) {
                        Music music = item1.transToMusic();
                        musics.add(music);
                    }
                    MusicPlayerService.getInstance().setPlaylist(musics);
                }
                WorkPlayIntentUtil.startPlayerOrReSing(v.getContext(), works.get(position));
            }
        });
        bindView(getItem(position), holder);
        return itemView;
    }

    /**
     * 设置布局中具体的数据
     *
     * @param work
     * @param holder
     */
    private void bindView(Work work, ViewHolder holder) {
        holder.name.setText(work.getName());
        holder.user.setText(WorkItem.from(work).getUserNickName());
        // The cover is requested cropped to 236 by 236 and drawn with a corner radius of 12.
        String urlLast = ImageUtils.scaleAndCropOSSImg(work.getCoverImage(), 236, 236);
        ImageLoader.loadRoundedImage(context, holder.portrait, urlLast, 12, R.drawable.default_cover);
    }
}
