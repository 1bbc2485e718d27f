/*
 * Supplies exactly two pages for the player pager from one item layout: page 0 shows the cover
 * view and page 1 hides it. Each bind reads the work's playing state and calls playMusic or
 * stopMusic on the cover view. A change in that state therefore shows only after the pages are
 * rebound.
 */
package com.nornedex.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Work;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.view.MusicView;
import com.nornedex.app.widget.LyricView;

public class PlayerPageAdapter extends RecyclerView.Adapter<PlayerPageAdapter.ViewPagerViewHolder> {
    private PlayerActivity playerActivity;
    private Work work;

    public PlayerPageAdapter(PlayerActivity playerActivity, Work work) {
        this.playerActivity = playerActivity;
        this.work = work;
    }

    @NonNull
    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_player_pager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPagerViewHolder holder, int position) {
        if (position == 0) {
            holder.coverImage.setVisibility(View.VISIBLE);
        } else {
            holder.coverImage.setVisibility(View.GONE);
        }
        // This runs for both pages, so the hidden cover on page 1 also receives the play or stop
        // call.
        if (work.isPlaying()) {
            holder.coverImage.playMusic();
        } else {
            holder.coverImage.stopMusic();
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two, whatever the work holds.
        return 2;
    }

    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        MusicView coverImage;
        LyricView lyricView;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.cover_image);
            lyricView = itemView.findViewById(R.id.lyricShow);
        }
    }
}
