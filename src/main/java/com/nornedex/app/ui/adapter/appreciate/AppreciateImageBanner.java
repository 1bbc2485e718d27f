/*
 * Binds each image URL of a banner to one page, loading it fit to width after passing the URL and
 * a width of 375 through ImageUtils.resizeWidthUrl; the page layout comes from getLayoutId.
 */
package com.nornedex.app.ui.adapter.appreciate;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * <p>Description: 欣赏图片轮播</p>
 */
public class AppreciateImageBanner extends BaseBannerAdapter<String> {

    private Context context;

    public AppreciateImageBanner(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // With no context nothing is loaded and the page keeps whatever image it already had.
        if (context == null) {
            return;
        }
        ImageView imageView = holder.findViewById(R.id.iv_banner_page_img);
        ImageLoader.loadBitmapFitWidth(context, imageView, ImageUtils.resizeWidthUrl(data, 375));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_appreciate_banner_page_img;
    }
}
