/*
 * Lays out a recommendation list whose first row is a header holding three vertical scrollers and
 * whose other rows each show one Work. Position 0 is the header and any position p above 0 shows
 * list entry p - 1, which is why the item count is the list size plus one. The header gives the
 * same works to its three scrollers in three orders: as given, sorted by id, and reversed. Tapping
 * a work row loads every work into the player's queue and then opens the tapped work.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.WorkPlayIntentUtil;
import com.nornedex.app.widget.VerticalScrollView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MusicRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Work> list;
    private Context context;
    /**
     * Holds the most recently bound header holder so callers can reach its scrollers through
     * getMusicRecommendHolder; it stays null until position 0 has been bound.
     */
    private MusicRecommendHolder2 musicRecommendHolder;

    public static class MusicRecommendHolder2 extends RecyclerView.ViewHolder {

        public VerticalScrollView2 verticalScrollView, verticalScrollView2, verticalScrollView3;

        public MusicRecommendHolder2(View itemView) {
            super(itemView);
            this.verticalScrollView = itemView.findViewById(R.id.verticalScrollView);
            this.verticalScrollView2 = itemView.findViewById(R.id.verticalScrollView2);
            this.verticalScrollView3 = itemView.findViewById(R.id.verticalScrollView3);
        }

    }

    public MusicRecommendHolder2 getMusicRecommendHolder() {
        return this.musicRecommendHolder;
    }

    public class MusicRecommendHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tv_name, tv_user;

        public MusicRecommendHolder(View itemView) {
            super(itemView);
            this.tv_name = itemView.findViewById(R.id.tv_name);
            this.tv_user = itemView.findViewById(R.id.tv_user);
            this.imageView = itemView.findViewById(R.id.iv_bg);
        }
    }

    public MusicRecommendAdapter(List<Work> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 marks the header at position 0 and type 1 every work row; onCreateViewHolder
        // and onBindViewHolder both branch on these two values.
        return (position == 0) ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==0){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.head_recommend, parent, false);
            return new MusicRecommendHolder2(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_firstpage_music_recommend_child_1, parent, false);
            return new MusicRecommendHolder(view);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == 1) {
            MusicRecommendHolder musicRecommendHolder = (MusicRecommendHolder) viewHolder;
            // Row positions are shifted by one for the header: position 1 maps to list index 0,
            // and with three works the adapter reports four items and position 3 maps to index 2.
            int indexName = position - 1;

            // The cover URL is passed to ImageUtils.scaleAndCropOSSImg with a 236 by 236 size, and
            // the URL it returns is loaded with the default cover as placeholder.
            final String urlSmall = ImageUtils.scaleAndCropOSSImg(list.get(indexName).getCoverImage(), 236, 236);
            ImageLoader.loadImageWithPlaceholder(context, musicRecommendHolder.imageView, urlSmall, R.drawable.default_cover);
            musicRecommendHolder.tv_name.setText((indexName >= 0) ? list.get(indexName).getName() : "");
            musicRecommendHolder.tv_user.setText((indexName >= 0) ? WorkItem.from(list.get(indexName)).getUserNickName() : "");
            musicRecommendHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A click replaces the whole play queue with every work in list order, then
                    // starts the tapped one. Each entry gives its own Music.
                    List<Music> musics = new ArrayList<>();
                    if(list != null && list.size() > 0){
                        for (Work u : list) {
                            musics.add(u.transToMusic());
                        }
                        MusicPlayerService.getInstance().setPlaylist(musics);
                    }

                    // The tapped work is looked up again with position - 1, using the position
                    // captured when this row was bound.
                    WorkPlayIntentUtil.startPlayerOrReSing(view.getContext(), WorkItem.from(list.get(position - 1)));
                }
            });
        } else if (viewHolder.getItemViewType() == 0) {

            MusicRecommendHolder2 musicRecommendHolder = (MusicRecommendHolder2) viewHolder;
            // Stored here so that getMusicRecommendHolder returns this most recently bound header.
            this.musicRecommendHolder = musicRecommendHolder;
            musicRecommendHolder.verticalScrollView.setAdapter(new VerticalAdapter(context, this.list));
            // Each scroller gets a fresh VerticalAdapter followed by resumePlay, so all three
            // restart every time the header is bound.
            musicRecommendHolder.verticalScrollView.resumePlay();

            musicRecommendHolder.verticalScrollView2.setAdapter(new VerticalAdapter(context, copySortedById(this.list)));
            musicRecommendHolder.verticalScrollView2.resumePlay();

            musicRecommendHolder.verticalScrollView3.setAdapter(new VerticalAdapter(context, reversedCopy(this.list)));
            musicRecommendHolder.verticalScrollView3.resumePlay();
        }
    }

    /**
     * Returns a new list with the entries in reverse order and leaves the original untouched: [A,
     * B, C] gives [C, B, A], and an empty list gives an empty list.
     */
    public static List<Work> reversedCopy(List<Work> original) {
        List<Work> newList = new ArrayList<>();
        for (int i = original.size() - 1; i >= 0; i--) {
            newList.add(original.get(i));
        }
        return newList;
    }

    /**
     * Copies the list and sorts the copy by ascending id, leaving the original order as it was;
     * ids 7, 2, 5 come out as 2, 5, 7. Collections.sort is stable, so works with equal ids keep
     * their relative order.
     */
    public static List<Work> copySortedById(List<Work> original) {
        List<Work> newList = new ArrayList<>();
        newList.addAll(original);
        Collections.sort(newList, new Comparator<Work>() {
            @Override
            public int compare(Work homeSong, Work t1) {
                return homeSong.getId() - t1.getId();
            }
        });
        return newList;
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }



}
