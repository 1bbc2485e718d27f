/*
 * Banner adapter that ignores each page's string and shows a bundled drawable picked from imgs by
 * page position, in a fixed recommend layout. The table has five entries, covering positions 0 to
 * 4, and the last three are the same image.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nornedex.app.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class ImgBannerAdapter extends BaseBannerAdapter<String> {
    private Context context;
    int[] imgs = {R.drawable.bg_collection1, R.drawable.bg_collection2, R.drawable.bg_collection3, R.drawable.bg_collection3, R.drawable.bg_collection3};


    public ImgBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        ImageView iv = holder.itemView.findViewById(R.id.banner_image);
        Glide.with(context).load(imgs[position]).into(iv);

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_recommend;
    }
}
