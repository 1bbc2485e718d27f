/*
 * Banner page adapter that loads each Banner's image into the layout chosen at construction, after
 * passing the image through ImageUtils.scaleRatioOSSImg. With type 1, pages are left unbound and
 * show the layout as inflated.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.index.Banner;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class RecommendBanner extends BaseBannerAdapter<Banner> {

    private Context context;

    private int layoutInt;

    /**
     * Defaults to 0, and 1 skips binding; it is read on every bind, so setType affects pages bound
     * afterwards.
     */
    private int type = 0;

    public RecommendBanner(Context context, int layoutInt) {
        this.context = context;
        this.layoutInt = layoutInt;
    }

    public RecommendBanner(Context context, int layoutInt,int type) {
        this.context = context;
        this.layoutInt = layoutInt;
        this.type = type;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    //绑定数据。
    @Override
    protected void bindData(BaseViewHolder<Banner> holder, Banner model, int position, int pageSize) {
        if(type == 1){
            //什么也不干。
            return;
        }
        ImageView imageView = holder.itemView.findViewById(R.id.banner_image);
        // The value 500 is passed as-is to ImageUtils.scaleRatioOSSImg together with the image
        // before loading.
        ImageLoader.loadImageWithPlaceholder(context, imageView, ImageUtils.scaleRatioOSSImg(model.getImg(), 500), R.drawable.banner_img);
    }

    //布局 id。
    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same layout, the one taken from the constructor.
        return layoutInt;
    }


}
