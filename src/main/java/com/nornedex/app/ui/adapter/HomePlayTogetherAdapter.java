/*
 * Binds recommendation cards in a banner: each RecommendDataBean carries a JSON string that is
 * parsed into a SongbookBean, whose fields fill the avatar, lyric view, like counter and buttons.
 * Sizes are scaled from the screen width on a 750-unit base, and the background picture cycles
 * with the position. The playingItem field is shared by every card: a bind marks a card as playing
 * when the global MusicPlayer is playing that card's audio, and a tap on the play icon toggles it
 * before handing the icon and lyric view to the player. Any exception inside a bind is printed and
 * stops the rest of that bind.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.RecommendDataBean;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.songbook.SongbookMainActivity;
import com.nornedex.app.ui.songbook.SongbookResingActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.view.UpRollView;
import com.nornedex.app.view.lrc.LrcView;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;

public class HomePlayTogetherAdapter extends BaseBannerAdapter<RecommendDataBean> {

    private Context context;
    /**
     * Card last recorded as playing; set during a bind when the player's URL matches, and flipped
     * by play taps, which compare recommendation ids to decide between clearing and setting it.
     */
    private RecommendDataBean playingItem;

    public HomePlayTogetherAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<RecommendDataBean> holder, RecommendDataBean data, int position, int size) {
        // Cards without a payload string return at once, so none of their views are set or reset
        // here.
        if (data == null || data.getItem() == null) {
            return;
        }
        try {
            final RecommendDataBean item = data;
            //容器布局
            ConstraintLayout layoutContainer = holder.findViewById(R.id.layout_container);
            // Square container scaled from a 750-wide design: on a 1080 px wide screen, 1080 * 600
            // / 750 = 864 px per side, and integer division drops any fraction.
            layoutContainer.getLayoutParams().height = layoutContainer.getLayoutParams().width = SizeUtils.getScreenWidth() * 600 / 750;
            // Backgrounds cycle every three positions: 0, 3 and 6 get bg_0, 1 and 4 get bg_1, 2
            // and 5 get bg_2.
            if (position % 3 == 0) {
                ImageLoader.loadResourceImage(context, (ImageView) holder.findViewById(R.id.iv_bg), R.drawable.ic_play_together_default_bg_0);
            } else if (position % 3 == 1) {
                ImageLoader.loadResourceImage(context, (ImageView) holder.findViewById(R.id.iv_bg), R.drawable.ic_play_together_default_bg_1);
            } else {
                ImageLoader.loadResourceImage(context, (ImageView) holder.findViewById(R.id.iv_bg), R.drawable.ic_play_together_default_bg_2);
            }
            //标签
            ImageView ivTag = holder.findViewById(R.id.iv_tag);
            // Tag side is 128/750 of the screen width, 184 px on a 1080 px screen (184.32
            // truncated).
            ivTag.getLayoutParams().height = ivTag.getLayoutParams().width = SizeUtils.getScreenWidth() * 128 / 750;
            // Only the exact tag "beats" gets the beats badge; any other value, null included,
            // gets the work badge.
            if ("beats".equals(item.getTag())) {
                ivTag.setImageResource(R.drawable.ic_work_tag_beats);
            } else {
                ivTag.setImageResource(R.drawable.ic_work_tag_work);
            }
            //内容
            final SongbookBean songbookBean = JSON.parseObject(item.getItem(), SongbookBean.class);
            //用户信息
            AvatarUser avatarUser = songbookBean.getAvatarUser();
            // Every later step reads songbookBean, parsed from item.getItem() above; a parse
            // failure or null result throws before this point and the catch skips the rest of the
            // card.
            ImageView ivUserHead = holder.findViewById(R.id.iv_user_head);
            // Avatar side is 80/750 of the screen width, 115 px on a 1080 px screen.
            ivUserHead.getLayoutParams().height = ivUserHead.getLayoutParams().width = SizeUtils.getScreenWidth() * 80 / 750;
            // With no avatarUser, the head image shows the default avatar and the name is cleared.
            if (avatarUser != null) {
                ImageLoader.loadAvatar(context, ivUserHead, avatarUser.getHeadImgUrl());
                holder.setText(R.id.iv_user_name, avatarUser.getUserName());
            } else {
                ImageLoader.loadAvatarWithPlaceholder(context, ivUserHead, "", R.drawable.ic_default_avatar);
                holder.setText(R.id.iv_user_name, "");
            }
            //歌词
            FrameLayout layoutLyric = holder.findViewById(R.id.layout_lyric);
            // Lyric area is 300 by 540 design units, 432 px high and 777 px wide on a 1080 px
            // screen.
            layoutLyric.getLayoutParams().height = SizeUtils.getScreenWidth() * 300 / 750;
            layoutLyric.getLayoutParams().width = SizeUtils.getScreenWidth() * 540 / 750;
            LrcView tvLyric = holder.findViewById(R.id.tv_lyric);
            // Prepends a zero-timestamp line so the song title, wrapped in 《》, becomes the first
            // lyric line; a name "Rain" gives "[00:00.00]《Rain》\r\n" followed by the lyric text.
            tvLyric.setLyricContent(String.format("[00:00.00]《%s》\r\n", songbookBean.getName()) + songbookBean.getLyric());

            //评论层
            RoundLinearLayout rllLayout = holder.findViewById(R.id.rll_layout);
            final UpRollView upRollView = holder.findViewById(R.id.up_roll_view);
            // Roll interval handed to UpRollView for cycling through the comment views.
            upRollView.setInterval(4000);
            final List<Comment> comments = item.getComments();
            List<View> views = new ArrayList<>();
            // The comment strip shows only when the list has entries, and INVISIBLE rather than
            // GONE keeps its space otherwise. Null entries are skipped, so a list holding only
            // nulls still shows the strip with an empty view list.
            if (comments != null && comments.size() > 0) {
                rllLayout.setVisibility(View.VISIBLE);
                for (Comment comment : comments) {
                    if (comment == null) {
                        continue;
                    }
                    // Each comment gets its own inflated row; with a null parent the root layout
                    // params from the XML are not applied at inflate time.
                    View commentItem = LayoutInflater.from(context).inflate(R.layout.item_play_together_comment, null);
                    TextView tvCommentContent = commentItem.findViewById(R.id.comment_content_tv);
                    RoundImageView userHeadImg = commentItem.findViewById(R.id.comment_user_head_img);
                    userHeadImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the profile of this comment's author; each loop iteration
                            // captures its own comment.
                            UserInfoActivity.start(context, comment.getUserId());
                        }
                    });
                    tvCommentContent.setText(comment.getContent());
                    // Missing user info passes an empty URL, with the default avatar as
                    // placeholder.
                    ImageLoader.loadAvatarWithPlaceholder(context, userHeadImg, comment.getUserInfo() == null ? "" : comment.getUserInfo().getHeadImgUrl(), R.drawable.ic_default_avatar);
                    views.add(commentItem);
                }
                upRollView.setViews(views);
            } else {
                rllLayout.setVisibility(View.INVISIBLE);
            }
            //点赞按钮
            final DrawableTextView tvLike = holder.findViewById(R.id.tv_like);
            InteractionApi.setCountText(tvLike, songbookBean.getLikeCount(), "");
            // Starts in the liked state when likeId is positive; the callbacks keep songbookBean's
            // likeId and count in step with the toggle and redraw the count text.
            InteractionApi.bindLikeToggle(tvLike, 110, new Like(songbookBean.getLikeId(), songbookBean.getCoverId()), songbookBean.getLikeId() > 0, new InteractionApi.LikeToggleCallback() {
                @Override
                public void onLiked(int likeId) {
                    songbookBean.setLikeId(likeId);
                    songbookBean.setLikeCount(songbookBean.getLikeCount() + 1);
                    InteractionApi.setCountText(tvLike, songbookBean.getLikeCount(), "");
                }

                @Override
                public void onUnliked() {
                    songbookBean.setLikeId(0);
                    // Unlike never takes the count below 0: a count of 0 stays 0.
                    songbookBean.setLikeCount(songbookBean.getLikeCount() > 0 ? songbookBean.getLikeCount() - 1 : 0);
                    InteractionApi.setCountText(tvLike, songbookBean.getLikeCount(), "");
                }
            });
            //演唱
            Button btnSing = holder.findViewById(R.id.btn_sing);
            // Sing button side is 100/750 of the screen width, 144 px on a 1080 px screen.
            btnSing.getLayoutParams().width = btnSing.getLayoutParams().height = SizeUtils.getScreenWidth() * 100 / 750;
            btnSing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SongbookResingActivity.start(context, songbookBean.getMusicId());
                }
            });

            // A tap anywhere on the card opens the songbook screen for coverId, passing true as
            // the second argument.
            holder.findViewById(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SongbookMainActivity.startWithIdAndNotify(context, songbookBean.getCoverId(), true);
                }
            });
            //判断播放状态
            final ImageView ivPlayStatus = holder.findViewById(R.id.iv_play_status);
            ivPlayStatus.getLayoutParams().height = ivPlayStatus.getLayoutParams().width = SizeUtils.getScreenWidth() * 80 / 750;

            // Play state is read from the shared MusicPlayer at bind time.
            boolean isPlaying = MusicPlayer.getInstance().isPlaying();
            String playingUrl = MusicPlayer.getInstance().getUrl();
            String containerPlayingUrl = songbookBean.getAudio();
            LogUtils.debug("isPlaying isPlaying : " + isPlaying + " , playingUrl : " + playingUrl + " , audio : " + containerPlayingUrl + " , position : " + position);
            // Pause icon only when the player is playing and its URL equals this card's audio;
            // TextUtils.equals treats two nulls as equal. The matching card registers its lyric
            // view and icon with the player and becomes playingItem.
            if (MusicPlayer.getInstance().isPlaying() && TextUtils.equals(playingUrl, containerPlayingUrl)) {
                ivPlayStatus.setImageResource(R.drawable.ic_play_together_pause);
                MusicPlayer.getInstance().setLrcView(tvLyric);
                playingItem = data;
                MusicPlayer.getInstance().checkAndAddImageView(ivPlayStatus);
            } else {
                ivPlayStatus.setImageResource(R.drawable.ic_play_together_play);
            }

            //播放点击
            ivPlayStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares by recommendId: tapping the card recorded as playing clears
                    // playingItem, and any other card replaces it. The player calls below run in
                    // both cases with this card's audio.
                    if (playingItem != null && playingItem.getRecommendId() == item.getRecommendId()) {
                        playingItem = null;
                    } else {
                        playingItem = item;
                    }

                    // Icons and the lyric view are set on the player before play is called.
                    MusicPlayer.getInstance().setPlayIcons(R.drawable.ic_play_together_play, R.drawable.ic_play_together_pause);
                    MusicPlayer.getInstance().setLrcView(tvLyric);
                    MusicPlayer.getInstance().play(ivPlayStatus, null, songbookBean.getAudio(), null);
                }
            });
        } catch (Exception e) {
            // Exceptions are only printed; views set before the failing step keep their new
            // values.
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId(int itemType) {
        // One layout serves every item type.
        return R.layout.item_home_play_together;
    }

}
