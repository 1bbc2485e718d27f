/*
 * Supplies pages to a banner view. Each page inflates item_banner_reward and loads the Banner's
 * image into img_reward, with the task banner drawable as the placeholder.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.reward.Banner;
import com.nornedex.app.util.ImageLoader;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class RewardBannerAdapter extends BaseBannerAdapter<Banner> {

    private Context context;

    public RewardBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<Banner> holder, Banner data, int position, int pageSize) {

        ImageView image = holder.itemView.findViewById(R.id.img_reward);
        ImageLoader.loadImageWithPlaceholder(context, image, data.getImg(), R.drawable.ic_firstpage_task_banner);
    }

    /**
     * Every view type gets the same page layout, so pages differ only in the bound image.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_reward;
    }
}
