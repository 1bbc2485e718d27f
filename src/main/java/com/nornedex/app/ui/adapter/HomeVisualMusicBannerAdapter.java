/*
 * Binds visual music banner cards: the recommendation's image and title fill the background and
 * text, and its JSON payload is parsed into an AppreciateMultiEntity that supplies the like count,
 * the like toggle and the id opened on tap. A null parse result still shows a card, with a zero
 * count, no like toggle and id 0 on tap.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.RecommendDataBean;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.adapter.appreciate.AppreciateMultiEntity;
import com.nornedex.app.ui.appreciate.AppreciatePageActivity;
import com.nornedex.app.view.DrawableTextView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.alibaba.fastjson.JSON;

public class HomeVisualMusicBannerAdapter extends BaseBannerAdapter<RecommendDataBean> {

    private Context context;

    public HomeVisualMusicBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<RecommendDataBean> holder, RecommendDataBean data, int position, int size) {
        // Skipped entirely when the context or the data is null.
        if (context == null || data == null) {
            return;
        }
        try {
            final AppreciateMultiEntity appreciateMultiEntity = JSON.parseObject(data.getItem(), AppreciateMultiEntity.class);
            // 背景
            ImageLoader.loadImage(context, (ImageView) holder.findViewById(R.id.iv_video_bg), data.getImage());

            // 信息
            TextView tvContent = holder.findViewById(R.id.tv_content);
            // 喜欢
            final DrawableTextView tvLike = holder.findViewById(R.id.tv_like);

            tvContent.setText(data.getTitle());

            // Count falls back to 0 when the payload parsed to null.
            InteractionApi.setCountText(tvLike, appreciateMultiEntity == null ? 0 : appreciateMultiEntity.getLikeCount(), "");
            if (appreciateMultiEntity != null) {
                // Starts liked when likeId is positive; the callbacks update only the entity
                // parsed in this bind, not data's JSON string, so a later bind shows the values
                // parsed from that string again.
                InteractionApi.bindLikeToggle(tvLike, 114, new Like(appreciateMultiEntity.getLikeId(), appreciateMultiEntity.getAdmireId()), appreciateMultiEntity.getLikeId() > 0, new InteractionApi.LikeToggleCallback() {
                    @Override
                    public void onLiked(int likeId) {
                        appreciateMultiEntity.setLikeId(likeId);
                        appreciateMultiEntity.setLikeCount(appreciateMultiEntity.getLikeCount() + 1);
                        InteractionApi.setCountText(tvLike, appreciateMultiEntity.getLikeCount(), "");
                    }

                    @Override
                    public void onUnliked() {
                        appreciateMultiEntity.setLikeId(0);
                        // Unlike never takes the count below 0: a count of 0 stays 0.
                        appreciateMultiEntity.setLikeCount(appreciateMultiEntity.getLikeCount() > 0 ? appreciateMultiEntity.getLikeCount() - 1 : 0);
                        InteractionApi.setCountText(tvLike, appreciateMultiEntity.getLikeCount(), "");
                    }
                });
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the appreciate page with admireId, or with 0 when nothing was parsed.
                    AppreciatePageActivity.start(context, appreciateMultiEntity == null ? 0 : appreciateMultiEntity.getAdmireId());
                }
            });
        } catch (Exception e) {
            // Any failure, a parse exception included, is printed and leaves the card partly
            // bound.
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_page_visual_music_banner;
    }
}
