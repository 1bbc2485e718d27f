/*
 * Binds each home-screen banner page to one image loaded from the recommendation's image field.
 * Every view type uses the item_home_page_banner layout.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.RecommendDataBean;
import com.nornedex.app.util.ImageLoader;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HomePageBannerAdapter extends BaseBannerAdapter<RecommendDataBean> {
    private Context context;

    public HomePageBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<RecommendDataBean> holder, RecommendDataBean data, int position, int pageSize) {
        // Without a context or data, the page stays as inflated and no image is loaded.
        if (context == null || data == null) {
            return;
        }

        ImageView ivBanner = holder.findViewById(R.id.iv_banner);
        ImageLoader.loadImage(context, ivBanner, data.getImage());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_page_banner;
    }
}
