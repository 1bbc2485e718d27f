/*
 * Renders multi-type appreciate entries of view type 2 into item_appreciate_page_music. It binds
 * the same text, user and counter fields as the image and video providers, then loads the music
 * background a second time into a centre image view.
 */
package com.nornedex.app.ui.adapter.appreciate;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MusicItemProvider extends BaseItemProvider<AppreciateMultiEntity> {
    private Context context;

    public MusicItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        // Must differ from types 0 and 1 used by the video and image providers on the same
        // adapter.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_appreciate_page_music;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AppreciateMultiEntity item) {
        // When either is null, the recycled row keeps whatever it showed before.
        if (context == null || item == null) {
            return;
        }
        baseViewHolder.setText(R.id.tv_content, item.getContent());

        // Song "Rain" by "Lee" shows as "Rain-Lee".
        baseViewHolder.setText(R.id.tv_music_info, String.format("%s-%s", item.getMusicName(), item.getMusicAuthor()));

        baseViewHolder.setText(R.id.tv_user_name, item.getUsername());
        ImageLoader.loadAvatar(context, (ImageView) baseViewHolder.getView(R.id.iv_music_bg), item.getMusicBg());
        ImageLoader.loadAvatar(context, (ImageView) baseViewHolder.getView(R.id.iv_user_head), item.getUserHeadImg());
        //赏件互动信息
        baseViewHolder.setText(R.id.tv_comment_count, String.valueOf(item.getCommentCount()));
        baseViewHolder.setText(R.id.tv_share_count, String.valueOf(item.getShareCount()));
        baseViewHolder.setText(R.id.tv_like_count, String.valueOf(item.getLikeCount()));
        // getView is used here, not findView, so the layout is expected to contain this id.
        ImageView ivCenterMusic = baseViewHolder.getView(R.id.iv_center_music_bg);
        //加载背景
        ImageLoader.loadAvatar(context, ivCenterMusic, item.getMusicBg());
    }
}
