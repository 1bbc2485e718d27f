/*
 * Binds group feed items into list rows: author, time, text with clickable subjects, then the
 * media, location, share, comment, like and delete controls. A non-empty video wins over
 * everything else; otherwise a music card, a voice clip and an image grid can show together. Image
 * and video loads finish later, so each stores its URL string as a view tag and drops a result
 * whose tag no longer matches. Music goes through the shared MusicPlayer: currentMusic marks the
 * song whose row shows the pause icon, a tap starts the base class download, and onMusicDownloaded
 * plays the saved file when it exists.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.GroupDynamicBean;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.ShareRequestBean;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.appreciate.ExoPlayerView;
import com.nornedex.app.ui.appreciate.VideoPlayerActivity;
import com.nornedex.app.ui.base.DownloadMusicAdapter;
import com.nornedex.app.ui.group.GroupDynamicDetailActivity;
import com.nornedex.app.ui.group.GroupSubjectDetailActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.widget.TextViewFixTouchConsume;
import com.nornedex.app.widget.nine.NineGridAdapter;
import com.nornedex.app.widget.nine.NineImageLayout;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GroupDynamicAdapter extends DownloadMusicAdapter<GroupDynamicBean, BaseViewHolder> {

    /**
     * Package-private so DeleteClickListener can hand it to DeleteCallback; convert returns at
     * once when it is null.
     */
    Context context;
    /**
     * When false, avatar taps do nothing; it is changed only through setAvatarClickEnabled.
     */
    private boolean allowAvatarClick = true;

    /**
     * The MusicPlayer singleton, which releasePlayer stops and releases when DeleteCallback asks
     * it to.
     */
    private MusicPlayer player;
    /**
     * The same list given to the base class, read only to tell whether a row is the last one.
     */
    private List<GroupDynamicBean> dynamics;

    public GroupDynamicAdapter(Context context, @Nullable List<GroupDynamicBean> data) {
        super(R.layout.item_group_dynamic_child, data);
        this.context = context;
        this.dynamics = data;
        // Sets the red play and pause icons on the shared player once, when the adapter is built.
        player = MusicPlayer.getInstance();
        player.setPlayIcons(R.drawable.ic_play_red, R.drawable.ic_pause_red);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupDynamicBean dynamic) {
        // Returns before touching any view when the context or the item is null.
        if(context == null || dynamic==null) return;

        ImageView iv_group_author_head = holder.getView(R.id.iv_group_author_head);
        AvatarUser userInfo = dynamic.getUserInfo();
        if(userInfo!=null) {
            ImageLoader.loadAvatar(context, iv_group_author_head, userInfo.getHeadImgUrl());
            holder.setText(R.id.tv_group_author_name, userInfo.getUserName());
        }
        else {
            // Cancels any avatar request left over from the item this recycled row showed before,
            // so the old face does not stay in place.
            Glide.with(context).clear(iv_group_author_head);
            holder.setText(R.id.tv_group_author_name, "");
        }
        holder.setText(R.id.tv_group_time, TimeFormatter.formatTime(dynamic.getCreateTime()));

        TextView tvContent = holder.getView(R.id.tv_group_content);
        // This movement method lets the subject spans built below receive taps inside the text.
        tvContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        // The callback opens a subject's detail page only when the tapped span carries a
        // GroupSubjectBean; any other data is ignored.
        SpannableStringBuilder s = TextHelper.buildSubjectLinks(dynamic.getContent(), dynamic.getSubjectData(), new TextHelper.ClickCallback(){
            @Override
            public void onSubjectClick(Object data) {
                if(data instanceof GroupSubjectBean ){
                    GroupSubjectDetailActivity.start(context, ((GroupSubjectBean) data).getSubjectId());
                }
            }
        });

        // Empty text hides the view so it leaves no blank gap.
        if(TextUtils.isEmpty(s)){
            tvContent.setVisibility(View.GONE);
        }
        else{
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(s);
        }

        FrameLayout mVideoLayout = holder.getView(R.id.layout_video);
        ExoPlayerView mVideoPlayer = holder.getView(R.id.video_view);
        ImageView ivVideoFirstFrame = holder.getView(R.id.iv_video_first_frame);
        AudioPlayerView mAudioPlayer = holder.getView(R.id.layout_audio);
        NineImageLayout mLayoutNineImage = holder.getView(R.id.layout_nine_image);
        LinearLayout layoutMusic = holder.getView(R.id.layout_music_info);

        String video = dynamic.getVideo();
        String audio = dynamic.getAudio();
        String images = dynamic.getImages();
        // The tags hold the exact String objects of this bind. The Glide callbacks below compare
        // them by reference, so a bitmap that arrives after the row was rebound to another item is
        // dropped.
        mVideoLayout.setTag(R.id.layout_video, video);
        mLayoutNineImage.setTag(R.id.layout_nine_image, images);
        SongbookBean musicLibrary = dynamic.getMusicLibrary();

        // A video hides the audio player, the image grid and the music card, and none of them is
        // bound in this branch.
        if(!TextUtils.isEmpty(video)){
            mVideoLayout.setVisibility(View.VISIBLE);
            mAudioPlayer.setVisibility(View.GONE);
            mLayoutNineImage.setVisibility(View.GONE);
            layoutMusic.setVisibility(View.GONE);
            String snapUrl = ImageUtils.appendVideoSnapshot(video);

            // URLs starting with http go through ImageLoader.toGlideUrl, and anything else is
            // passed to Glide as it is. This bitmap is used only to learn the frame's size.
            Glide.with(context).asBitmap().load(snapUrl.startsWith("http")? ImageLoader.toGlideUrl(snapUrl) : snapUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    if(mVideoLayout.getTag(R.id.layout_video) != video) return;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();

                    ViewGroup parent = (ViewGroup) mVideoLayout.getParent();
                    int h = parent.getMeasuredHeight();
                    int w = parent.getMeasuredWidth();

                    // portrait videos take at most half of the parent's width
                    if(width<height){
                        w = w/2;

                        // Scales down only when the bitmap is at least as wide as the limit,
                        // keeping its aspect ratio; narrower bitmaps keep their own pixel size.
                        // Example: in a parent 1080 wide, a 720x1280 portrait bitmap gets a limit
                        // of 540, so its height becomes 1280*540/720 = 960 and its size 540x960.
                        if(width>=w){
                            height = height*w/width;
                            width  = w;
                        }
                    }
                    else{
                        // Landscape or square bitmaps are limited to the full parent width.
                        // Example: 1920x1080 in a parent 1080 wide gives a height of
                        // 1080*1080/1920 = 607 after integer division, so the size is 1080x607.
                        if(width>=w){
                            height = height*w/width;
                            width  = w;
                        }
                    }

                    // The layout takes the scaled size first, so the first frame and the player
                    // URL set next go into a layout already sized for this video.
                    ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    mVideoLayout.setLayoutParams(layoutParams);
                    ImageLoader.loadImageWithPlaceholder(GroupDynamicAdapter.this.context, ivVideoFirstFrame, snapUrl, R.drawable.ic_default_avatar);
                    mVideoPlayer.setUrl(video);
                }
            });

            mVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens VideoPlayerActivity with this row's video URL.
                    VideoPlayerActivity.launch(getContext(), video);

                }
            });
        }
        else{
            mVideoLayout.setVisibility(View.GONE);

            // Without a music library entry the card stays hidden, so the click listener set below
            // can only fire when getMusicLibrary() is not null.
            if(musicLibrary==null){
                layoutMusic.setVisibility(View.GONE);
            }
            else{
                layoutMusic.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, holder.getView(R.id.iv_bg_picture), dynamic.getMusicLibrary().getPoster());
                holder.setText(R.id.tv_song_title, dynamic.getMusicLibrary().getName());
                holder.setText(R.id.tv_song_autor, dynamic.getMusicLibrary().getSinger());
            }

            ImageView ivPlayStatus = holder.getView(R.id.iv_play_status);
            // The pause icon shows only when this row's song has the same id as currentMusic, and
            // only then is that icon handed to player.bindViews.
            if(currentMusic==null || musicLibrary==null || currentMusic.getId()!=musicLibrary.getId()) {
                ivPlayStatus.setImageResource(R.drawable.ic_play_red);
            }
            else{
                ivPlayStatus.setImageResource(R.drawable.ic_pause_red);
                player.bindViews(ivPlayStatus, null,null,null);
            }

            layoutMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A different song, or no song yet, becomes currentMusic, and its download
                    // starts after downloading is cleared. Tapping the current song again clears
                    // currentMusic and pauses the player, but only if it is playing.
                    if(currentMusic==null || currentMusic.getId() != dynamic.getMusicLibrary().getId()) {
                        currentMusic = dynamic.getMusicLibrary();
                        downloading = false;
                        downloadMusic(dynamic, dynamic.getMusicLibrary().getId(), dynamic.getMusicLibrary().getName(), dynamic.getMusicLibrary().getPlayUrl(), holder, true);
                    }
                    else {
                        currentMusic = null;

                        if( player.getState() == MusicPlayer.State.PLAYING ){
                            player.pause();
                        }
                    }
                }
            });

            // This and the image grid after it sit inside the no-video branch. The voice clip
            // shows only when an audio URL is present.
            if(TextUtils.isEmpty(audio)){
                mAudioPlayer.setVisibility(View.GONE);
            }
        else{
            mAudioPlayer.setVisibility(View.VISIBLE);
            mAudioPlayer.setData(audio);
        }

        if(TextUtils.isEmpty(images)){
            mLayoutNineImage.setVisibility(View.GONE);
        }
        else{
            mLayoutNineImage.setVisibility(View.VISIBLE);
            // Each comma-separated piece is one grid cell, so "a.jpg,b.jpg" gives two cells. split
            // drops trailing empty pieces.
            String[] imageUrls = images.split(",");
            mLayoutNineImage.setAdapter(new NineGridAdapter(){

                @Override
                protected int getItemCount() {
                    return imageUrls.length;
                }

                @Override
                protected View createView(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
                    return layoutInflater.inflate(R.layout.view_image_layout, parent, false);
                }

                @Override
                protected void bindView(View view, int position) {
                    ImageView ivImg = view.findViewById(R.id.iv_img);

                    // A single image is also loaded as a bitmap so the grid can size its one cell
                    // from the real width and height. The tag check drops a result for images this
                    // row no longer shows.
                    if (imageUrls.length == 1) {

                        String imageUrl = ImageUtils.resizeLongEdgeUrl(imageUrls[0], 400);

                        Glide.with(GroupDynamicAdapter.this.context).asBitmap().load(imageUrl.startsWith("http") ? ImageLoader.toGlideUrl(imageUrl) : imageUrl).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                if(mLayoutNineImage.getTag(R.id.layout_nine_image) != images) return;
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                mLayoutNineImage.setSingleImage(width, height, ivImg);
                            }
                        });

                        // The visible image loads separately from the size probe, with a
                        // placeholder until it arrives.
                        ImageLoader.loadImageWithPlaceholder(GroupDynamicAdapter.this.context, ivImg, imageUrl, R.drawable.ic_default_avatar);
                    } else {
                        // With two or more images, each cell loads its own URL, first passed
                        // through resizeLongEdgeUrl with 400.
                        ImageLoader.loadImageWithPlaceholder(GroupDynamicAdapter.this.context, ivImg, ImageUtils.resizeLongEdgeUrl(imageUrls[position], 400), R.drawable.ic_default_avatar);
                    }
                }

                @Override
                public void onItemClick(int position, View view) {
                    super.onItemClick(position, view);

                    // The preview gets the original URLs, not the resized ones, and opens at the
                    // tapped position.
                    ArrayList<LocalMedia> localMediaList = new ArrayList<>();

                    for (String imageUrl : imageUrls) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imageUrl);
                        localMediaList.add(localMedia);
                    }

                    PictureLauncher.previewImages(GroupDynamicAdapter.this.context, position, localMediaList);
                }
            });
        }
        }

        TextView tvAddress = holder.getView(R.id.tv_address);
        String address = dynamic.getAddress();
        if(TextUtils.isEmpty(address)){
            tvAddress.setVisibility(View.GONE);
        }
        else{
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        }

        DrawableTextView tvShare = holder.getView(R.id.tv_share);
        // Share, comment and like counts all go through InteractionApi.setCountText with a label
        // from resources.
        InteractionApi.setCountText(tvShare, dynamic.getShareCount(), context.getResources().getString(R.string.share));

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share is recorded with the item id as text and a fixed type label. The link
                // is AppConfig2.dynamicComUrl followed by the id, and the content is used as both
                // the title and the description.
                ShareRequestBean shareRequestBean = new ShareRequestBean(dynamic.getId()+"", "动态");
                ShareUtils.shareWebLink(dynamic.getContent(), AppConfig2.dynamicComUrl + dynamic.getId(), dynamic.getContent(), "https://media.example/group/share_cover.png", shareRequestBean);
            }
        });

        DrawableTextView tvComment = holder.getView(R.id.tv_comment);
        InteractionApi.setCountText(tvComment, dynamic.getCommentCount(), context.getResources().getString(R.string.comment));

        DrawableTextView tvLike = holder.getView(R.id.tv_like);
        InteractionApi.setCountText(tvLike, dynamic.getLikeCount(), context.getResources().getString(R.string.like));
        // The item counts as liked when its likeId is above 0; 105 is passed to bindLikeToggle as
        // given.
        Like like = new Like(dynamic.getLikeId(),dynamic.getId());

        InteractionApi.bindLikeToggle(tvLike, 105, like, like.getId()>0, new InteractionApi.LikeToggleCallback() {
            @Override
            public void onUnliked() {
                // Unliking resets likeId to 0 and lowers the count without going below 0, so a
                // count of 0 stays 0. The bean itself changes, so a later rebind shows the same
                // state.
                dynamic.setLikeId(0);
                dynamic.setLikeCount(dynamic.getLikeCount()>0? dynamic.getLikeCount()-1 : 0);
                InteractionApi.setCountText(tvLike, dynamic.getLikeCount(), context.getResources().getString(R.string.like));
            }

            @Override
            public void onLiked(int likeId) {
                // Liking stores the likeId that comes back and adds one to the count.
                dynamic.setLikeId(likeId);
                dynamic.setLikeCount(dynamic.getLikeCount()+1);
                InteractionApi.setCountText(tvLike, dynamic.getLikeCount(), context.getResources().getString(R.string.like));
            }
        });

        TextView tvDelete = holder.getView(R.id.tv_delete);

        // The author id comes from userInfo when present, else from the item, and is turned into a
        // String. Only the current user's own items get a delete button.
        if(UserSession.isCurrentUserId(String.valueOf(userInfo==null? dynamic.getUserId() : userInfo.getUserId()))){
            tvDelete.setVisibility(View.VISIBLE);

            // A new listener on each bind ties the button to this row's item.
            tvDelete.setOnClickListener(new DeleteClickListener(this, dynamic));
        }
        else{
            tvDelete.setVisibility(View.GONE);
        }

        View viewLine = holder.getView(R.id.view_line);
        // The divider is hidden only for the item at the last index of dynamics.
        if(getItemPosition(dynamic) == dynamics.size()-1){
            viewLine.setVisibility(View.GONE);
        }
        else{
            viewLine.setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.layout_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GroupDynamicDetailActivity.start(context, dynamic);
            }
        });

        iv_group_author_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored on a fast repeat click or while avatar clicks are disabled. The user id
                // falls back to the item's own id when userInfo is null.
                if(ClickUtils.isFastClick() || !allowAvatarClick) return;
                UserInfoActivity.start(context, userInfo != null ? userInfo.getUserId() : dynamic.getUserId());
            }
        });

    }

    @Override
    public void onMusicDownloaded(String currentMusicId, GroupDynamicBean groupDynamicBean, BaseViewHolder holder) {
        // Builds the local file path from the song's id, name, play URL and the .mp3 suffix. The
        // song comes from the item passed in, not from currentMusic.
        String audioPath = AudioDownloader.getLocalFilePath(groupDynamicBean.getMusicLibrary().getId(), groupDynamicBean.getMusicLibrary().getName(), groupDynamicBean.getMusicLibrary().getPlayUrl(), ".mp3");

        // Plays only when the file exists, and uses this holder's play-status icon; otherwise a
        // toast reports that playback failed.
        if(FileUtils.isFileExists(audioPath)) {
            player.play(holder.getView(R.id.iv_play_status), null, audioPath, null);
        }
        else{
            ToastUtil.showToastOnMain("播放失败，播放地址不可用");
        }
    }

    /**
     * Stops the shared player and then releases it. DeleteCallback calls this when an item is
     * deleted while music is playing.
     */
    public void releasePlayer(){
        if(player!=null){
            player.stop();
            player.release();
        }
    }

    private SongbookBean currentMusic;

    /**
     * Marks which song's row shows the pause icon. Rows pick up the change only when they are
     * bound again.
     */
    public void setCurrentMusic(SongbookBean songbookBean) {
        this.currentMusic = songbookBean;
    }

    public void setAvatarClickEnabled(boolean enabled) {
        this.allowAvatarClick = enabled;
    }
}
