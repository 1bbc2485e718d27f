/*
 * Drives a ViewPager of appreciation posts, each page showing an image, audio or video post with
 * author, text, music name and comment, share and like counts. instantiateItem takes a view from a
 * pool of destroyed pages or inflates one, binds the entity at that position and starts its media
 * through MediaPlayerManager; destroyItem stops the same media and returns the view to the pool.
 * Both methods choose the media path by the same type rules, so each stop matches its play. Clicks
 * on comment, share, record area and text go to one OnItemActionListener, while the like button
 * updates the entity and posts a ModeState on EventBus.
 */
package com.nornedex.app.ui.adapter.appreciate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Like;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.event.ModeState;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.keyboard.player.MediaPlayerManager;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.AppreciatePageView;
import com.nornedex.app.view.DrawableTextView;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundRelativeLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 欣赏页面适配器</p>
 */
public class AppreciatePageAdapter extends PagerAdapter {

    /**
     * Posts in page order; may be null until addEntities supplies a list, and getCount reports 0
     * while it is.
     */
    private List<AppreciateMultiEntity> entities;

    /**
     * Pool of views removed by destroyItem, reused oldest first by instantiateItem; each view
     * carries its PageViewHolder as its tag.
     */
    private List<View> views = new ArrayList<>();

    private OnItemActionListener listener;

    /**
     * One callback serves several clickable views; the receiver tells them apart by the view
     * passed in.
     */
    public interface OnItemActionListener {
        void onItemAction(View view, PageViewHolder holder, AppreciateMultiEntity entity, int position);
    }

    public AppreciatePageAdapter(List<AppreciateMultiEntity> entities) {
        this.entities = entities;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // Picks the path by the same rule as instantiateItem: type 1 prefers bgm then audio, type
        // 2 prefers audio then bgm, and any other type uses the video; for example, a type 2 post
        // with empty audio stops its bgm.
        AppreciateMultiEntity appreciateMultiEntity = entities.get(position);
        String path = "";
        if (appreciateMultiEntity.getType() == 1) {
            path = appreciateMultiEntity.getBgm();
            if (TextUtils.isEmpty(path)) {
                path = appreciateMultiEntity.getAudio();
            }
        } else if (appreciateMultiEntity.getType() == 2) {
            path = appreciateMultiEntity.getAudio();
            if (TextUtils.isEmpty(path)) {
                path = appreciateMultiEntity.getBgm();
            }
        } else {
            path = appreciateMultiEntity.getVideo();
        }
        MediaPlayerManager.getInstance(container.getContext()).stop(path);
        // Only the view is pooled; its holder stays attached as the view's tag.
        views.add(view);
    }

    /**
     * Appends in place to the held list, which is the same list object the caller passed earlier,
     * or adopts the given list when none is held, then refreshes the pager.
     */
    public void addEntities(List<AppreciateMultiEntity> entities) {
        if (this.entities != null) {
            this.entities.addAll(entities);
        } else {
            this.entities = entities;
        }
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup parent, int position) {
        Context context = parent.getContext();

        View cache = null;
        // The pool is filled only by destroyItem, so the first pages shown are always inflated.
        if (views.size() > 0) {
            cache = views.get(0);
            views.remove(0);
        }

        PageViewHolder holder;
        View view;
        if (cache == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_appreciate_page_video, parent, false);
            holder = new PageViewHolder(view);
        } else {
            // A pooled view always has its holder tag, because the PageViewHolder constructor set
            // it when the view was inflated.
            holder = (PageViewHolder) cache.getTag();
            view = cache;
        }

        AppreciateMultiEntity entity = entities.get(position);
        String url = "";
        int type = entity.getType();
        // Type 1 is an image post: it plays bgm, falling back to audio, and shows the image banner
        // with a count; for example, 3 URLs give the label 3张 and a 3-page banner, while no URLs
        // give 0张 and hide the banner.
        if (type == 1) {
            url = entity.getBgm();
            if (TextUtils.isEmpty(url)) {
                url = entity.getAudio();
            }
            holder.pageView.setShowVideoWidget(false);
            holder.imgContainer.setVisibility(View.VISIBLE);
            holder.musicInfo.setVisibility(View.VISIBLE);
            holder.imgLookMore.setVisibility(View.VISIBLE);
            holder.videoThumb.setVisibility(View.GONE);
            holder.imgCount.setText(String.format("%s张", entity.getImgUrls() == null ? 0 : entity.getImgUrls().size()));
            if (entity.getImgUrls() != null && entity.getImgUrls().size() > 0) {
                holder.bannerPager.setVisibility(View.VISIBLE);
                holder.bannerPager.setIndicatorVisibility(8)
                        .setIndicatorView(holder.indicator)
                        .setScrollDuration(800)
                        .setAdapter(new AppreciateImageBanner(context))
                        .setIndicatorStyle(4)
                        .setIndicatorSlideMode(4)
                        .setIndicatorSliderWidth(10, 30)
                        .setIndicatorSliderColor(context.getResources().getColor(R.color.appreciate_page_indicator_normal), context.getResources().getColor(R.color.appreciate_page_indicator_checked))
                        .create(entity.getImgUrls());
            } else {
                holder.bannerPager.setVisibility(View.GONE);
            }
            // Opens the image previewer on all URLs starting at the first one, or shows a toast
            // when the post has no images.
            holder.imgLookMore.setOnClickListener(v -> {
                if (entity.getImgUrls() != null && entity.getImgUrls().size() > 0) {
                    ArrayList<LocalMedia> localMedia = new ArrayList<>();
                    for (String imageUrl : entity.getImgUrls()) {
                        LocalMedia local = new LocalMedia();
                        local.setPath(imageUrl);
                        localMedia.add(local);
                    }
                    PictureLauncher.previewImages(context, 0, localMedia);
                } else {
                    ToastUtil.showToastOnMain("暂无图片");
                }
            });
        } else if (type == 2){
            url = entity.getAudio();
            if (TextUtils.isEmpty(url)) {
                url = entity.getBgm();
            }
            holder.pageView.setShowVideoWidget(false);
            holder.imgContainer.setVisibility(View.GONE);
            holder.imgLookMore.setVisibility(View.GONE);
            holder.videoThumb.setVisibility(View.GONE);
            holder.musicInfo.setVisibility(View.VISIBLE);
        } else {
            // Any other type is handled as a video: the video widget is shown along with a
            // thumbnail whose URL ImageUtils.appendVideoSnapshot builds from the video URL.
            url = entity.getVideo();
            holder.pageView.setShowVideoWidget(true);
            holder.imgContainer.setVisibility(View.GONE);
            holder.imgLookMore.setVisibility(View.GONE);
            holder.videoThumb.setVisibility(View.VISIBLE);
            holder.musicInfo.setVisibility(View.GONE);
            ImageLoader.loadImage(context, holder.videoThumb, ImageUtils.appendVideoSnapshot(url));
        }
        // Starts playback as soon as the page is created, passing its position along; destroyItem
        // later stops it by path.
        MediaPlayerManager.getInstance(context).play(url, position);
        holder.content.setText(entity.getContent());
        // Runs after the type branches, so the music line is shown only when a bgm name exists,
        // overriding whatever the branch set.
        if (TextUtils.isEmpty(entity.getBgmName())) {
            holder.musicInfo.setVisibility(View.GONE);
        } else {
            holder.musicInfo.setVisibility(View.VISIBLE);
            holder.musicInfo.setText(entity.getBgmName());
        }

        // The author bar is hidden when the entity has no user info; otherwise tapping it opens
        // that user's profile page.
        AvatarUser avatarUser = entity.getUserInfo();
        if (avatarUser != null) {
            holder.userInfoTop.setVisibility(View.VISIBLE);
            holder.userName.setText(avatarUser.getNickName());
            ImageLoader.loadAvatar(context, holder.userHead, avatarUser.getHeadImgUrl());
            holder.userInfoTop.setOnClickListener(v -> {
                UserInfoActivity.start(context, avatarUser.getUserId());
            });
        } else {
            holder.userInfoTop.setVisibility(View.GONE);
        }

        // A zero count shows a word label instead of 0; the share and like counts below follow the
        // same rule.
        if (entity.getCommentCount() == 0) {
            holder.commentCount.setText("评论");
        } else {
            holder.commentCount.setText(String.valueOf(entity.getCommentCount()));
        }

        if (entity.getShareCount() == 0) {
            holder.shareCount.setText("转发");
        } else {
            holder.shareCount.setText(String.valueOf(entity.getShareCount()));
        }
        if (entity.getLikeCount() == 0) {
            holder.likeCount.setText("点赞");
        } else {
            holder.likeCount.setText(String.valueOf(entity.getLikeCount()));
        }
        // These listeners are replaced on each bind, so on a pooled view they capture this page's
        // entity and position rather than an earlier page's.
        holder.commentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, holder, entity, position);
                }
            }
        });
        holder.shareCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, holder, entity, position);
                }
            }
        });

        // Like record for the toggle: its id is the current like id, where a value above 0 means
        // the post is already liked, and its target is the post's admire id.
        Like like = new Like();
        like.setId(entity.getLikeId());
        like.setTargetId(entity.getAdmireId());

        // The fourth argument tells InteractionApi whether the post starts out liked; the
        // callbacks keep the entity's like id and count in step with the button.
        InteractionApi.bindLikeToggle(holder.likeCount, 114, like, entity.getLikeId() > 0, new InteractionApi.LikeToggleCallback() {
            @Override
            public void onLiked(int targetId) {
                // On like, the returned id becomes the like id and the count rises by one, for
                // example 4 to 5; the ModeState carries that id as type, the new count as state
                // and the admire id as index for other subscribers.
                entity.setLikeId(targetId);
                entity.setLikeCount(entity.getLikeCount() + 1);
                InteractionApi.setCountText(holder.likeCount, entity.getLikeCount(), "点赞");
                ModeState state = new ModeState(ModeState.MODE_ONE);
                state.setType(targetId);
                state.setState(entity.getLikeCount());
                state.setIndex(entity.getAdmireId());
                EventBus.getDefault().post(state);
            }

            @Override
            public void onUnliked() {
                // On unlike the like id resets to 0 and the count drops by one, for example 5 to
                // 4; the posted ModeState uses type 0 to mark that no like remains.
                entity.setLikeId(0);
                // A count of zero or less is clamped to 0.
                entity.setLikeCount(entity.getLikeCount() <= 0 ? 0 : entity.getLikeCount() - 1);
                InteractionApi.setCountText(holder.likeCount, entity.getLikeCount(), "点赞");
                ModeState state = new ModeState(ModeState.MODE_ONE);
                state.setType(0);
                state.setState(entity.getLikeCount());
                state.setIndex(entity.getAdmireId());
                EventBus.getDefault().post(state);
            }
        });
        holder.recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, holder, entity, position);
                }

            }
        });
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, holder, entity, position);
                }

            }
        });
        // Records which entity position this view now shows, for code that receives the holder
        // through the listener.
        holder.position = position;
        parent.addView(view);
        return view;
    }

    /**
     * Looks up each child view once per inflated page, all but the container inside pageView, and
     * stores itself as the view's tag so a pooled view can be rebound without searching again.
     */
    public static class PageViewHolder {
        public AppreciatePageView pageView;
        public FrameLayout container;
        public ImageView videoThumb;
        public RelativeLayout pageContainer;
        public RoundLinearLayout imgLookMore;
        public TextView imgCount;
        public TextView content;
        public TextView musicInfo;
        public LinearLayout userInfoTop;
        public TextView userName;
        public ImageView userHead;
        public DrawableTextView commentCount;
        public DrawableTextView shareCount;
        public DrawableTextView likeCount;
        public ImageView recordIcon;
        public RoundRelativeLayout recordLayout;
        public RelativeLayout imgContainer;
        public BannerViewPager<String> bannerPager;
        public IndicatorView indicator;

        public int position;

        public ImageView muteIcon;
        public ImageView mutePlayIcon;

        PageViewHolder(View view) {
            pageView = view.findViewById(R.id.appreciate_page_view);
            container = view.findViewById(R.id.layout_container);
            videoThumb = pageView.findViewById(R.id.iv_video_thumb);
            pageContainer = pageView.findViewById(R.id.layout_appreciate_page_container);
            imgLookMore = pageView.findViewById(R.id.layout_img_look_more);
            imgCount = pageView.findViewById(R.id.tv_img_count);
            content = pageView.findViewById(R.id.tv_content);
            musicInfo = pageView.findViewById(R.id.tv_music_info);
            userInfoTop = pageView.findViewById(R.id.layout_user_info_top);
            userName = pageView.findViewById(R.id.tv_user_name_top);
            userHead = pageView.findViewById(R.id.iv_user_head_top);
            commentCount = pageView.findViewById(R.id.tv_comment_count);
            shareCount = pageView.findViewById(R.id.tv_share_count);
            likeCount = pageView.findViewById(R.id.tv_like_count);
            recordIcon = pageView.findViewById(R.id.iv_record);
            recordLayout = pageView.findViewById(R.id.layout_record);
            imgContainer = pageView.findViewById(R.id.layout_img_container);
            bannerPager = pageView.findViewById(R.id.bvp_image);
            indicator = pageView.findViewById(R.id.indicator_view);
            muteIcon = pageView.findViewById(R.id.iv_mute);
            mutePlayIcon = pageView.findViewById(R.id.iv_mute_play);

            view.setTag(this);
        }
    }
}
