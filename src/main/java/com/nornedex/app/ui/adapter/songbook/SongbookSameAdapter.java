/*
 * Lists other recordings of the same song, each with its author and a play button. A shared
 * MusicPlayer and a single playingBean field make the rows act as a toggle: tapping the playing
 * item pauses it, and tapping any other item switches playback to it. The owner must call
 * setPlayer before taps have any effect.
 */
package com.nornedex.app.ui.adapter.songbook;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SongbookSameAdapter extends BaseQuickAdapter<SongbookBean,BaseViewHolder> {
    private Context context;

    private MusicPlayer player;
    /**
     * The one item treated as playing across all rows; null means none. Items are matched by id,
     * not by reference.
     */
    private SongbookBean playingBean;
    public SongbookSameAdapter(Context context, @Nullable List<SongbookBean> data) {
        super(R.layout.item_songbook_same_work,data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SongbookBean bean) {
        if(context==null||bean==null){
            return;
        }
        final ImageView iv_player = helper.getView(R.id.iv_player);
        ImageView iv_user_head = helper.getView(R.id.iv_user_head);
        if(bean.getAvatarUser() != null){
            ImageLoader.loadAvatar(context,iv_user_head,bean.getAvatarUser().getHeadImgUrl());
            helper.setText(R.id.tv_user_name,bean.getAvatarUser().getUserName());
        }

        // Formats getCommentCount with %s, so the value is shown in its plain string form before
        // "人听过".
        helper.setText(R.id.tv_listen_count,String.format("%s人听过",bean.getCommentCount()));


        helper.getView(R.id.layout_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a player set, taps on the player layout do nothing.
                if(player!=null){
                    // Example: item 7 is playing and item 7 is tapped, so playback pauses and
                    // playingBean becomes null; a tap on item 9 instead plays item 9's audio and
                    // makes it the playing item.
                    if(playingBean!=null&&playingBean.getId()==bean.getId()){
                        player.pause();
                        playingBean = null;
                    }else {

                        player.setPlayIcons(R.drawable.ic_play_red, R.drawable.ic_pause_red);
                        player.play(iv_player,null,bean.getAudio(),null);
                        playingBean = bean;
                    }

                }
            }
        });

        iv_user_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userId = bean.getAvatarUser()!=null?bean.getAvatarUser().getUserId():bean.getUserId();
                UserInfoActivity.start(context,userId);
            }
        });
    }

    /**
     * Lets the owner set or clear the playing item, for example clearing it to null so the next
     * tap on any row starts playback.
     */
    public void setPlayingBean(SongbookBean bean){
        playingBean = bean;
    }

    public void setPlayer(MusicPlayer player) {
        this.player = player;
    }


}
