/*
 * Shows banner pages whose data is a single image URL each, loading it into the page's image view
 * with the default cover as placeholder; every page uses the same layout.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.util.ImageLoader;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class PlayerBackgroundAdapter extends BaseBannerAdapter<String> {

    private Context context;

    public PlayerBackgroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.image);
        ImageLoader.loadImageWithPlaceholder(context, imageView, data, R.drawable.default_cover);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_player_background;
    }
}
