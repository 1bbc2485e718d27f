/*
 * Shows a list of accompaniment tracks, highlights at most one row, and lets each row start or
 * pause its track through the shared MusicPlayer singleton. The highlight comes from
 * selectedPosition, which is compared with each row's adapter position at bind time. The play or
 * pause icon is worked out at bind time by checking whether the player is playing this row's URL.
 * Icons therefore only refresh when rows are rebound or when the player itself changes the view
 * passed to play.
 */
package com.nornedex.app.ui.adapter.idea;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.AccompanimentBean;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AdapterAccompaniment extends BaseQuickAdapter<AccompanimentBean, BaseViewHolder> {


    /**
     * -1 matches no adapter position, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1;


    public AdapterAccompaniment(@Nullable List<AccompanimentBean> data) {
        super(R.layout.adapter_accompaniment, data);

    }


    /**
     * 设置选中位置
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so the old highlight is cleared and the new one drawn; moving from 2
        // to 5 must repaint both rows.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base binding runs first, and the lines below then set this row's views.
        super.onBindViewHolder(holder, position);
        RelativeLayout rlAccompanimentBg = holder.getView(R.id.rl_accompaniment_bg);
        if (selectedPosition == position) {
            rlAccompanimentBg.setBackgroundResource(R.drawable.bg_accompaniment_selector);
        } else {
            // Rows are recycled, so a view that was highlighted for another position must have its
            // background cleared here.
            rlAccompanimentBg.setBackground(null);
        }
        ImageView iconView = holder.getView(R.id.iv_icon);
        ImageView playViewView = holder.getView(R.id.iv_play_music);
        AccompanimentBean bean = getItem(position);
        ImageLoader.loadImageWithPlaceholder(
                getContext(),
                iconView,
                bean.getMusicIcon(),
                R.drawable.ic_default_avatar);
        holder.setText(R.id.tv_music_name, bean.getMusicTitleName());
        holder.setText(R.id.tv_music_author_name, bean.getMusicAuthorName());
        holder.setText(R.id.tv_use_count, bean.getMusicUseCount() + "人使用");

        // The pause icon appears only while the player is playing and its URL equals this row's
        // URL; TextUtils.equals compares the two without failing on null.
        if (MusicPlayer.getInstance().isPlaying() && TextUtils.equals(bean.getMusicUrl(), MusicPlayer.getInstance().getUrl())) {
            playViewView.setImageResource(R.drawable.ic_pause);
            MusicPlayer.getInstance().setPlayIcons(R.drawable.ic_play, R.drawable.ic_pause);
        } else {
            playViewView.setImageResource(R.drawable.ic_play);
        }


        // The listener is set again on every bind, so it captures this row's current bean and icon
        // view and not those of an earlier item that used the same recycled view.
        holder.getView(R.id.rl_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same check as at bind time decides the action: a tap on the playing track
                // pauses it, and any other tap plays this row's URL.
                if (MusicPlayer.getInstance().isPlaying() && TextUtils.equals(bean.getMusicUrl(), MusicPlayer.getInstance().getUrl())) {
                    MusicPlayer.getInstance().pause();
                } else {
                    MusicPlayer.getInstance().setPlayIcons(R.drawable.ic_play, R.drawable.ic_pause);
                    MusicPlayer.getInstance().play(playViewView, null, bean.getMusicUrl(), null);
                }


            }
        });
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * All binding is done in onBindViewHolder, so this base-adapter callback has nothing left to
     * do.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AccompanimentBean bean) {

    }
}
