/*
 * Binds songs into rows, colours the row whose mid equals playingMid in app_red, and routes taps
 * to the player and the delete listener. A tap on the info area does something only when the
 * context is a PlayerActivity: it asks that activity to load the song and moves the highlight to
 * it. A tap on the delete icon passes the row's current position and song to OnDeleteListener.
 * setMusicList hands a new list to setNewInstance. removeMusic removes a song through
 * MusicPlayerService when the shown list is the service's own playlist.
 */
package com.nornedex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Music;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.ui.player.PlayerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class MusicListAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    private Context context;
    private List<Music> musicList;
    private OnDeleteListener deleteListener;
    /**
     * With the two-argument constructor this stays 0 until setPlayingMid is called, so only a song
     * whose mid is 0 matches it.
     */
    private int playingMid; // 正在播放的音乐id

    public MusicListAdapter(Context context, @Nullable List<Music> musicList) {
        super(R.layout.item_music_display, musicList);
        this.context = context;
        this.musicList = musicList;
    }

    public int getPlayingMid() {
        return playingMid;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPlayingMid(int playingMid) {
        this.playingMid = playingMid;
        // Redraws every row, because the position of the previously highlighted row isn't tracked
        // and both the old and the new row must change colour.
        notifyDataSetChanged();
    }

    public MusicListAdapter(Context context, @Nullable List<Music> musicList, int playingMid, OnDeleteListener deleteListener) {
        super(R.layout.item_music_display, musicList);
        this.context = context;
        this.musicList = musicList;
        this.deleteListener = deleteListener;
        this.playingMid = playingMid;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Music m) {
        if (m == null) return;
        TextView tvMusicName = helper.getView(R.id.tv_music_name);
        TextView tvMusicAuthor = helper.getView(R.id.tv_music_author);
        // Name and author share app_red on the highlighted row; other rows use two separate
        // secondary colours, one for each line.
        if (m.getMid() == playingMid) {
            tvMusicName.setTextColor(context.getResources().getColor(R.color.app_red));
            tvMusicAuthor.setTextColor(context.getResources().getColor(R.color.app_red));
        } else {
            tvMusicName.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
            tvMusicAuthor.setTextColor(context.getResources().getColor(R.color.textColorForth));
        }
        // A null or empty artist shows nothing; otherwise the text gets a separator in front, so
        // artist "Foo" shows " - Foo".
        String author = TextUtils.isEmpty(m.getArtist()) ? "" : " - " + m.getArtist();
        helper.setText(R.id.tv_music_author, author);
        helper.setText(R.id.tv_music_name, m.getTitle());

        helper.getView(R.id.layout_music_info).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Outside PlayerActivity the tap does nothing, and the highlight doesn't move
                // either.
                if (context instanceof PlayerActivity) {
                    ((PlayerActivity) context).setMusicAndReload(m);
                    // Sets the field directly instead of calling setPlayingMid, then does the same
                    // full redraw.
                    playingMid = m.getMid();
                    notifyDataSetChanged();
                }
            }
        });

        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The position is looked up from the item when the tap happens, not captured
                    // at bind time, so it stays right after earlier rows were removed.
                    deleteListener.onDelete(getItemPosition(m), m);
                }
            }
        });
    }

    /** Shows the given list itself (the service playlist), so later changes to it are what the rows show. */
    public void setMusicList(List<Music> musicList) {
        this.musicList = musicList;
        setNewInstance(musicList);
    }

    /** Removes the song from the list; in the service playlist it goes through the service so its play index stays right. */
    public void removeMusic(Music music) {
        // indexOf relies on Music equality; a song that isn't in the list gives -1 and the method
        // returns without notifying.
        int index = getData().indexOf(music);
        if (index < 0) return;
        MusicPlayerService service = MusicPlayerService.getInstance();
        // An identity comparison: only when the adapter shows the same list object the service
        // plays from does removal go through removeFromQueue.
        if (service != null && service.getPlaylist() == getData()) service.removeFromQueue(index);
        else getData().remove(index);
        // Runs after either branch has removed the entry, so the adapter is notified about a list
        // that has already shrunk.
        notifyItemRemoved(index);
    }

    public interface OnDeleteListener {
        void onDelete(int position, Music m);
    }
}
