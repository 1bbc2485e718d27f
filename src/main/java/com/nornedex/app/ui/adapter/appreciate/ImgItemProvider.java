/*
 * Renders multi-type appreciate entries of view type 1 using the item_appreciate_page_img layout.
 * It binds the same content, music, user and counter fields as the video and music providers, and
 * loads the music background and user head through ImageLoader.loadAvatar. It then builds an image
 * banner from the item's image URLs. A "look more" block, when present, only shows a toast on
 * click.
 */
package com.nornedex.app.ui.adapter.appreciate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.nornedex.app.R;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.base.IIndicator;

import java.util.Arrays;

public class ImgItemProvider extends BaseItemProvider<AppreciateMultiEntity> {
    private Context context;

    public ImgItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        // Must differ from the types of the other providers sharing the adapter: 0 in
        // VideoItemProvider and 2 in MusicItemProvider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_appreciate_page_img;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AppreciateMultiEntity item) {
        // A missing context or item leaves the recycled view's previous content in place.
        if (context == null || item == null) {
            return;
        }
        baseViewHolder.setText(R.id.tv_content, item.getContent());

        // A name "Rain" by "Lee" shows as "Rain-Lee"; a null field prints as "null" through %s.
        baseViewHolder.setText(R.id.tv_music_info, String.format("%s-%s", item.getMusicName(), item.getMusicAuthor()));

        baseViewHolder.setText(R.id.tv_user_name, item.getUsername());
        ImageLoader.loadAvatar(context, (ImageView) baseViewHolder.getView(R.id.iv_music_bg), item.getMusicBg());
        ImageLoader.loadAvatar(context, (ImageView) baseViewHolder.getView(R.id.iv_user_head), item.getUserHeadImg());
        //赏件互动信息
        baseViewHolder.setText(R.id.tv_comment_count, String.valueOf(item.getCommentCount()));
        baseViewHolder.setText(R.id.tv_share_count, String.valueOf(item.getShareCount()));
        baseViewHolder.setText(R.id.tv_like_count, String.valueOf(item.getLikeCount()));
        //图片轮播
        IIndicator indicatorView = (IIndicator) baseViewHolder.findView(R.id.indicator_view);
        BannerViewPager viewPgaer = baseViewHolder.findView(R.id.bvp_image);
        // The banner is set up only when the layout has it. Every bind builds a new
        // AppreciateImageBanner and ends with create, which hands the banner its pages. The
        // indicator view is configured but hidden with GONE.
        if (viewPgaer != null) {
            viewPgaer.setIndicatorVisibility(View.GONE)
                    .setIndicatorView(indicatorView)
                    .setScrollDuration(800) // 切换时间
                    .setAdapter(new AppreciateImageBanner(context))
                    //设置样式
                    .setIndicatorStyle(4)
                    .setIndicatorSlideMode(4)
                    .setIndicatorSliderWidth(10, 30)
                    //设置颜色
                    .setIndicatorSliderColor(BGABaseAdapterUtil.getColor(R.color.appreciate_page_indicator_normal), BGABaseAdapterUtil.getColor(R.color.appreciate_page_indicator_checked))
                    .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                        // Page taps are accepted but do nothing.
                        @Override
                        public void onPageClick(View clickedView, int position) {

                        }
                    })
                    .create(Arrays.asList(item.getImgUrls()));
        }
        LinearLayout imgLookMore = baseViewHolder.findView(R.id.layout_img_look_more);
        if (imgLookMore == null) {
            // Returning here only skips the look-more click, which is the last step of binding.
            return;
        }
        imgLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("show more!!");
            }
        });
    }

}
