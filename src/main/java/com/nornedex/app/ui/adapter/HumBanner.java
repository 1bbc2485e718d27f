/*
 * Banner page adapter for Ballad items: every page inflates the layout id the caller passed in and
 * loads the ballad's banner image into that layout's banner_image view, with a fixed banner
 * placeholder. Any layout passed in must contain a view with that id.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.index.Ballad;
import com.nornedex.app.util.ImageLoader;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HumBanner extends BaseBannerAdapter<Ballad> {
    private Context context;
    private int layoutInt;

    public HumBanner(Context context, int layout) {
        this.context = context;
        this.layoutInt = layout;
    }

    @Override
    protected void bindData(BaseViewHolder<Ballad> holder, Ballad data, int position, int pageSize) {
        ImageView iv = holder.itemView.findViewById(R.id.banner_image);
        ImageLoader.loadImageWithPlaceholder(context, iv, data.getBannerImg(), R.drawable.src_banner_2);
    }

    @Override
    public int getLayoutId(int viewType) {
        return layoutInt;
    }
}
