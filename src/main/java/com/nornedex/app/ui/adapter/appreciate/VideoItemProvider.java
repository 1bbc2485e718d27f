/*
 * Renders multi-type appreciate entries of view type 0 into item_appreciate_page_video. It binds
 * the shared text, user and counter fields like the image and music providers, then points the
 * layout's VideoView at the item's video URL with headers from AppConfig2.
 */
package com.nornedex.app.ui.adapter.appreciate;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoItemProvider extends BaseItemProvider<AppreciateMultiEntity> {
    private Context context;

    public VideoItemProvider(Context context) {
        this.context = context;
    }
    @Override
    public int getItemViewType() {
        // Must stay distinct from types 1 and 2 used by the image and music providers.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_appreciate_page_video;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AppreciateMultiEntity item) {
        // Nothing is rebound for a null context or item, so stale content from a recycled row
        // remains.
        if (context == null || item == null) {
            return;
        }
        baseViewHolder.setText(R.id.tv_content, item.getContent());
        // Music name "Rain" and author "Lee" become "Rain-Lee"; nulls print as "null".
        baseViewHolder.setText(R.id.tv_music_info, String.format("%s-%s", item.getMusicName(), item.getMusicAuthor()));
        baseViewHolder.setText(R.id.tv_user_name, item.getUsername());
        ImageLoader.loadAvatar(context, (ImageView) baseViewHolder.getView(R.id.iv_music_bg), item.getMusicBg());
        ImageLoader.loadAvatar(context, (ImageView) baseViewHolder.getView(R.id.iv_user_head), item.getUserHeadImg());

        //赏件互动信息
        baseViewHolder.setText(R.id.tv_comment_count, String.valueOf(item.getCommentCount()));
        baseViewHolder.setText(R.id.tv_share_count, String.valueOf(item.getShareCount()));
        baseViewHolder.setText(R.id.tv_like_count, String.valueOf(item.getLikeCount()));
        //视频播放
        VideoView videoView = baseViewHolder.findView(R.id.video_view);
        // Only the video step is skipped when the layout has no VideoView; all text is already
        // bound.
        if (videoView == null) {
            return;
        }
        // Only the source and request headers are set here; nothing in this method starts
        // playback.
        videoView.setUrl(item.getVideoUrl(), AppConfig2.getRefererHeaders());
    }

}
