/*
 * Binds group album posts: author avatar and nickname, formatted creation time, text, like and
 * comment counts, a nine-grid of images, an optional audio player and an optional video cover.
 * Each bind installs a new NineGridAdapter that closes over the current post, so the grid's size,
 * its image loading and its preview all read that post's media array. Tapping an image opens
 * BGAPhotoPreviewActivity at that image, and tapping elsewhere on the row opens
 * GroupAlbumDetailsActivity with the post's id. The audio and video sections are looked up by id
 * and are only touched when the layout contains them.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.ui.group.GroupAlbumDetailsActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.widget.nine.NineGridAdapter;
import com.nornedex.app.widget.nine.NineImageLayout;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SubjectRelativeAlbumAdapter extends ActionAdapter<GroupAlbum, BaseViewHolder> {
    private Context context;

    public SubjectRelativeAlbumAdapter(Context context, List<GroupAlbum> data) {
        super(com.nornedex.app.R.layout.item_subject_relative_album, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GroupAlbum groupAlbum) {
        // A null context or post skips binding, so a recycled row keeps its earlier content.
        if (context == null || groupAlbum == null)
            return;
        ImageLoader.loadAvatar(context, (ImageView) helper.findView(com.nornedex.app.R.id.img_head), ImageUtils.resizeLongEdgeUrl(groupAlbum.getHeadImgUrl(), 200));
        helper.setText(com.nornedex.app.R.id.tv_top, groupAlbum.getNickName());
        // The creation time is parsed by TextHelper.parseDate and shown as month, day and 24-hour
        // time, using the device's default locale and time zone.
        helper.setText(com.nornedex.app.R.id.tv_date, new SimpleDateFormat("MM月dd日 HH:mm").format(TextHelper.parseDate(groupAlbum.getCreateTime())));
        helper.setText(com.nornedex.app.R.id.tv_group_circle_content, groupAlbum.getContent());
        int likeCount = groupAlbum.getLikeCount();

        // Zero or negative counts show as empty text rather than "0", while 12 likes show "12".
        helper.setText(com.nornedex.app.R.id.tv_group_circle_like, likeCount > 0 ? likeCount + "" : "");
        int commentCount = groupAlbum.getCommentCount();

        helper.setText(com.nornedex.app.R.id.tv_group_circle_comment, commentCount > 0 ? commentCount + "" : "");

        final NineImageLayout nineImageLayout = helper.findView(com.nornedex.app.R.id.nine_image_layout);

        // The grid is hidden for a null or empty media array; in the null case the adapter below
        // also reports 0 items, so no cells are bound.
        if (groupAlbum.getMediaArr() == null || groupAlbum.getMediaArr().length == 0) {
            nineImageLayout.setVisibility(View.GONE);
        } else {
            nineImageLayout.setVisibility(View.VISIBLE);
        }

        nineImageLayout.setAdapter(new NineGridAdapter() {

            @Override
            protected int getItemCount() {
                return groupAlbum.getMediaArr() == null ? 0 : groupAlbum.getMediaArr().length;
            }

            @Override
            protected View createView(LayoutInflater layoutInflater, ViewGroup parent, int position) {
                return layoutInflater.inflate(com.nornedex.app.R.layout.item_img_layout, parent, false);
            }

            @Override
            protected void bindView(View itemView, int position) {
                final ImageView img =  itemView.findViewById(com.nornedex.app.R.id.iv_img);

                ImageLoader.loadImageWithPlaceholder(SubjectRelativeAlbumAdapter.this.context, img, groupAlbum.getMediaArr()[position], com.nornedex.app.R.drawable.default_cover);
                // picUrl always takes the first media entry, which matches the cell only in the
                // single-image branch where it is used.
                String picUrl = ImageUtils.resizeLongEdgeUrl(groupAlbum.getMediaArr()[0], 400);
                Object url = picUrl;
                // With exactly one image, the bitmap is also fetched just to read its size. URLs
                // starting with "http" go through toGlideUrl; others are passed as they are.
                if (groupAlbum.getMediaArr().length == 1) {
                    // Measure the single image so the layout can size itself to its aspect ratio
                    Glide.with(context).asBitmap()
                            .load(picUrl.startsWith("http")?ImageLoader.toGlideUrl(picUrl):url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    int w = resource.getWidth();
                                    int h = resource.getHeight();
                                    // Runs when the bitmap arrives, after bindView has returned,
                                    // and passes the decoded size with the cell's view; a 1080 by
                                    // 720 bitmap passes 1080 and 720.
                                    nineImageLayout.setSingleImage(w, h, img);
                                }
                            });
                    ImageLoader.loadImageWithPlaceholder(SubjectRelativeAlbumAdapter.this.context, img, ImageUtils.resizeLongEdgeUrl(groupAlbum.getMediaArr()[0], 400), com.nornedex.app.R.drawable.default_cover);
                } else {

                    ImageLoader.loadImageWithPlaceholder(SubjectRelativeAlbumAdapter.this.context, img, ImageUtils.resizeLongEdgeUrl(groupAlbum.getMediaArr()[position], 400), com.nornedex.app.R.drawable.default_cover);
                }
            }

            @Override
            public void onItemClick(int position, View v) {
                // The base handler gets the row's adapter position, not the tapped cell's; the
                // cell position is still used below to choose the preview's starting image.
                super.onItemClick(helper.getAdapterPosition(), v);

                ArrayList<String> list = new ArrayList<>();
                // Every media entry goes through ImageUtils.getPngImage into the preview list in
                // grid order, so position points at the tapped image; tapping the third of five
                // opens the preview at index 2.
                for (int i = 0; i < groupAlbum.getMediaArr().length; i++) {
                    list.add(ImageUtils.getPngImage(groupAlbum.getMediaArr()[i]));
                }
                Intent intent = new BGAPhotoPreviewActivity.IntentBuilder(context)
                        .previewPhotos(list)
                        .currentPosition(position)
                        .build();

                context.startActivity(intent);
            }
        });


        LinearLayout playerBox = helper.findView(com.nornedex.app.R.id.player_box);
        if (playerBox != null) {

            // The audio section shows only for a non-null, non-empty audio string, but the player
            // receives the value either way and is made non-clickable.
            playerBox.setVisibility(groupAlbum.getAudio() != null && !groupAlbum.getAudio().equals("") ? View.VISIBLE : View.GONE);
            AudioPlayerView player = helper.findView(com.nornedex.app.R.id.player);
            if (player != null) {

                player.setData(groupAlbum.getAudio());
                player.setClickable(false);
            }
        }

        RoundFrameLayout playVideo = helper.findView(com.nornedex.app.R.id.rl_add_video);

        if (playVideo != null) {
            // The video cover shows only for a non-null, non-empty video string; that same string
            // is given to the image loader for the cover even when the section is hidden.
            playVideo.setVisibility(groupAlbum.getVideo() != null && !groupAlbum.getVideo().equals("") ? View.VISIBLE : View.GONE);
            ImageView imgVideo = helper.findView(com.nornedex.app.R.id.img_video);
            ImageLoader.loadImageWithPlaceholder(context, imgVideo, groupAlbum.getVideo(), com.nornedex.app.R.drawable.default_cover);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupAlbumDetailsActivity.from(context, groupAlbum.getId());
            }
        });
    }
}
