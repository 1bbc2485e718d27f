/*
 * Binds each SongbookBean into a banner page using one of two layouts, chosen by the viewType
 * field. With viewType 1 it builds a full page with lyrics, author, follow button,
 * like/comment/share counts, sing-same and play controls; any other value builds a cover card with
 * an overlay. selectedPosition is shared state: setSelectedPosition rebinds every page so that the
 * selected page hands its LyricView to the MusicPlayer and only the selected card shows its
 * overlay. Follow and like results are written back onto the bean, so a later rebind shows the
 * same state.
 */
package com.nornedex.app.ui.adapter.songbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.event.ModeState;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.songbook.SongbookCommentActivity;
import com.nornedex.app.ui.songbook.SongbookSameActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.widget.lyric.LyricView;
import com.torrilor.roundview.RoundTextView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class ChorusBannerAdapter extends BaseBannerAdapter<SongbookBean> {
    /**
     * Index of the current page. It starts at 0, so the first page counts as selected before any
     * setSelectedPosition call.
     */
    private int selectedPosition =0;
    /**
     * Value 1 picks the full-page binding in bindData; every other value picks the cover card.
     */
    private int viewType;
    /**
     * Passed unchanged to the comment screen. The three-argument constructor leaves it false.
     */
    private boolean commentEnabled = false;
    private int layoutId;
    private OnPlayListener playListener;
    /**
     * Receives the LyricView of the selected full page. While it is null, no lyric view is handed
     * over.
     */
    private MusicPlayer player;
    /**
     * bindData does nothing while this is null.
     */
    private Context context;
    /**
     * Called when the play area of a full page is tapped, with that page's bean.
     */
    public interface OnPlayListener{
        void onPlay(SongbookBean data);
    }

    public ChorusBannerAdapter(Context context, int viewType,int layoutId) {
        this.context = context;
        this.viewType = viewType;
        this.layoutId = layoutId;
    }

    public ChorusBannerAdapter(Context context, int viewType, boolean commentEnabled, int layoutId) {
        this.context = context;
        this.viewType = viewType;
        this.commentEnabled = commentEnabled;
        this.layoutId = layoutId;
    }

    public OnPlayListener getPlayListener() {
        return playListener;
    }

    /**
     * Every page is rebound, because both the lyric handoff and the overlay compare each page's
     * position with selectedPosition.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }


    public void setPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    public void setPlayer(MusicPlayer player) {
        this.player = player;
    }

    /**
     * Returns the same layout for every page and ignores the argument. That layout must hold the
     * view ids used by whichever bindData branch the viewType field selects.
     */
    @Override
    public int getLayoutId(int viewType) {
        return layoutId;
    }

    /**
     * 关注用户
     * @param followButton 关注按钮
     * @param data 点歌数据
     */
    private void followUser(RoundTextView followButton, SongbookBean data) {
        // Without an avatar user there is no id to follow, so no request is sent.
        if (data == null || data.getAvatarUser() == null) {
            return;
        }
        
        // On success, and on the two server messages meaning the user is already followed ("已经关注",
        // "已是好友了"), the bean is marked followed and the button gets the followed colour and text.
        // This keeps local state in line with the server. Any other error leaves the button
        // unchanged.
        InteractionApi.followUser(data.getAvatarUser().getUserId(), new InteractionApi.FollowCallback() {
            @Override
            public void onSuccess(int userId, FollowUserBean followUser) {
                data.getAvatarUser().setFollowed(true);
                followButton.setTextColor(context.getResources().getColor(R.color.textColorForth));
                followButton.setText("已关注");
            }

            @Override
            public void onError(String errorMsg) {
                if (errorMsg.equals("已经关注") || errorMsg.equals("已是好友了")){
                    data.getAvatarUser().setFollowed(true);
                    followButton.setTextColor(context.getResources().getColor(R.color.textColorForth));
                    followButton.setText("已关注");
                }
            }
        });
    }

    /**
     * 取消关注用户
     * @param followButton 关注按钮
     * @param data 点歌数据
     */
    private void unfollowUser(RoundTextView followButton, SongbookBean data) {
        if (data == null || data.getAvatarUser() == null) {
            return;
        }
        
        // Mirrors followUser. The error "不是好友关系" means there was no follow to undo, so it is
        // treated like success and the button resets to "关注".
        InteractionApi.unfollowUserWithCallback(data.getAvatarUser().getUserId(), new InteractionApi.FollowCallback() {
            @Override
            public void onSuccess(int userId, FollowUserBean followUser) {
                data.getAvatarUser().setFollowed(false);
                followButton.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
                followButton.setText("关注");
            }

            @Override
            public void onError(String errorMsg) {
                if (errorMsg.equals("不是好友关系")){
                    data.getAvatarUser().setFollowed(false);
                    followButton.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
                    followButton.setText("关注");
                }
            }
        });
    }

    /**
     * Runs for each page and sets every listener again, each capturing this page's data. A reused
     * holder therefore never acts on a bean it showed earlier.
     */
    @Override
    protected void bindData(BaseViewHolder<SongbookBean> holder, SongbookBean data, int position, int pageSize) {
        if (context == null){
            return;
        }
        if (viewType==1){
            LyricView lyricView = holder.findViewById(R.id.lyric);
            ImageView userHead = holder.findViewById(R.id.iv_user_head);
            // With no avatar user, the avatar and name views are left untouched.
            if (data.getAvatarUser() != null) {
                ImageLoader.loadAvatar(context, userHead,data.getAvatarUser().getHeadImgUrl());
                holder.setText(R.id.tv_user_name, data.getAvatarUser().getNickName());
            }
            holder.setText(R.id.tv_music_name, data.getName());
            holder.setText(R.id.tv_time, TimeFormatter.format(data.getCreateTime()));
            lyricView.setIndicatorShow(false);
            lyricView.setShowHighTextOneByOne(true);
            lyricView.setLyricContent(data.getLyric());
            // Only the selected page gives its LyricView to the player. If setPlayer is called
            // after binding, the handoff waits until the next rebind, such as the one
            // setSelectedPosition triggers.
            if (player!=null&&selectedPosition==position){
                player.setLyricView(lyricView);
            }
            RoundTextView followBtn = holder.findViewById(R.id.tv_follow);
            // The button is hidden on the signed-in user's own page, matched by user id. Otherwise
            // a null followed flag is shown as not followed.
            if (data.getAvatarUser()!=null&&data.getAvatarUser().getUserId()==UserSession.getUserId()){
                followBtn.setVisibility(View.GONE);
            }else {
                followBtn.setVisibility(View.VISIBLE);
                if (data.getAvatarUser() != null && data.getAvatarUser().getFollowed() != null && data.getAvatarUser().getFollowed()) {
                    followBtn.setTextColor(context.getResources().getColor(R.color.textColorForth));
                    followBtn.setText("已关注");
                } else {
                    followBtn.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
                    followBtn.setText("关注");
                }
            }
            followBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is made from the bean's followed flag at tap time. followUser and
                    // unfollowUser update that flag, so repeated taps alternate between follow and
                    // unfollow.
                    if (data.getAvatarUser() == null) {
                        return;
                    }
                    
                    // 根据当前关注状态决定是关注还是取消关注
                    if (data.getAvatarUser().getFollowed() != null && data.getAvatarUser().getFollowed()) {
                        // 已关注，执行取消关注
                        unfollowUser(followBtn, data);
                    } else {
                        // 未关注，执行关注
                        followUser(followBtn, data);
                    }
                }
            });
            // Counts of zero or less show the label word instead of a number, e.g. 0 comments
            // shows "评论" while 5 shows "5"; the share and like counts below work the same way.
            if (data.getCommentCount()<=0){
                holder.setText(R.id.dtv_comment_count, "评论");
            }else {
                holder.setText(R.id.dtv_comment_count, String.valueOf(data.getCommentCount()));
            }
            if (data.getShareCount()<=0){
                holder.setText(R.id.dtv_share_count, "分享");
            }else {
                holder.setText(R.id.dtv_share_count,  String.valueOf(data.getShareCount()));
            }
            if (data.getLikeCount()<=0){
                holder.setText(R.id.dtv_like_count, "点赞");
            }else {
                holder.setText(R.id.dtv_like_count, String.valueOf(data.getLikeCount()));
            }
            DrawableTextView likeView = holder.findViewById(R.id.dtv_like_count);

                // A likeId above 0 means the page starts liked. For example, likeId 0 binds the
                // toggle as not liked.
                Like like = new Like();
                like.setId(data.getLikeId());
                like.setTargetId(data.getCoverId());
                InteractionApi.bindLikeToggle(likeView, 110, like, (like.getId() > 0), new InteractionApi.LikeToggleCallback() {
                    @Override
                    public void onUnliked() {
                        // The decrement stops at 0, so a count of 0 stays 0. likeId is reset to 0
                        // so the next bind starts unliked.
                        data.setLikeCount(data.getLikeCount() > 0 ? (data.getLikeCount() - 1) : 0);
                        data.setLikeId(0);
                        likeView.setSelected(false);
                        likeView.setText(String.valueOf(data.getLikeCount()));
                        InteractionApi.setCountText(likeView, data.getLikeCount(), "点赞");
                        //点赞数据改变，发送通知
                        ModeState modeState = new ModeState();
                        modeState.setState(data.getLikeCount());
                        modeState.setIndex(data.getId());
                        modeState.setType(0);
                        EventBus.getDefault().post(modeState);
                    }

                    @Override
                    public void onLiked(int likeId) {
                        // The count goes up by one, the new likeId is stored for later unliking,
                        // and the event carries that likeId as its type.
                        data.setLikeCount(data.getLikeCount() + 1);
                        data.setLikeId(likeId);
                        InteractionApi.setCountText(likeView, data.getLikeCount(), "点赞");
                        //点赞数据改变，发送通知
                        ModeState modeState = new ModeState();
                        modeState.setState(data.getLikeCount());
                        modeState.setIndex(data.getId());
                        modeState.setType(likeId);
                        EventBus.getDefault().post(modeState);
                    }
                });

            holder.findViewById(R.id.dtv_comment_count).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SongbookCommentActivity.startWithNotify(context,data,commentEnabled);
                }
            });
            holder.findViewById(R.id.dtv_share_count).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the song name, audio, content and poster, passing null as the last
                    // argument.
                    ShareUtils.shareWebLink(
                        data.getName(), 
                        data.getAudio(), 
                        data.getContent(), 
                        data.getPoster(), 
                        null
                    );
                }
            });
            holder.findViewById(R.id.tv_sing_same).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SongbookSameActivity.start(context,data);
                }
            });
            ImageView playView = holder.findViewById(R.id.iv_song_play);
            // A state of 1 shows the pause icon; any other state shows the play icon.
            if (data.getState()==1){
                playView.setImageResource(R.drawable.ic_pause);
            }else {
                playView.setImageResource(R.drawable.ic_play);
            }
            holder.findViewById(R.id.layout_playing).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only forwards the bean; starting playback is left to the listener registered
                    // through setPlayListener.
                    playListener.onPlay(data);
                }
            });
            userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the avatar user's id, or the bean's own user id when there is no avatar
                    // user.
                    int userId = (data.getAvatarUser() != null) ? data.getAvatarUser().getUserId() : data.getUserId();
                    UserInfoActivity.start(context, userId);
                }
            });
        }else {
            // Cover card: the overlay is visible only at selectedPosition, so setSelectedPosition
            // moves it from card to card.
            FrameLayout blackGlue = holder.findViewById(R.id.layout_black_glue);
            if (selectedPosition==position){
                blackGlue.setVisibility(View.VISIBLE);
            }else {
                blackGlue.setVisibility(View.GONE);
            }
            ImageView coverView = holder.findViewById(R.id.iv_music_cover);
            ImageView iv_author_head = holder.findViewById(R.id.iv_author_head);
            // Falls back to the default cover image while the poster loads or if it has none. The
            // author avatar loads only when an avatar user exists.
            ImageLoader.loadImageWithPlaceholder(context, coverView, data.getPoster(), R.drawable.ic_default_cover);
            if (data.getAvatarUser() != null) {
                ImageLoader.loadAvatar(context, iv_author_head, data.getAvatarUser().getHeadImgUrl());
            }
        }

    }
}
