/*
 * Banner adapter that loads each DataList image, cropped to 350 by 350, into the item_hot_sing
 * layout with default_cover as the placeholder. No click handling is set on the pages.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.index.DataList;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HotSingAdapter extends BaseBannerAdapter<DataList> {

    private Context context;

    public HotSingAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<DataList> holder, DataList data, int position, int pageSize) {
        // The image view is looked up on itemView directly rather than through the holder's
        // findViewById.
        ImageView imageView = holder.itemView.findViewById(R.id.banner_image);
        String img = ImageUtils.scaleAndCropOSSImg(data.getImg(), 350, 350);
        ImageLoader.loadImageWithPlaceholder(context, imageView, img, R.drawable.default_cover);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses this one layout, whatever its view type.
        return R.layout.item_hot_sing;
    }
}
