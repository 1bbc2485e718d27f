/*
 * Supplies pages for the zhpan banner view. Every page uses item_guide_banner, shows the item's
 * picture with a default cover as placeholder, and on a tap passes the item's link to
 * LinkClickListener. The one-argument constructor leaves the listener null, so taps then do
 * nothing.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.util.ImageLoader;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class PublicationBannerAdapter extends BaseBannerAdapter<ModuleItem> {

    //上下文
    private Context context;
    private LinkClickListener listener;

    public PublicationBannerAdapter(Context context, LinkClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void bindData(BaseViewHolder<ModuleItem> holder, final ModuleItem data, int position, int pageSize) {
        ImageView bannerImage = holder.findViewById(R.id.banner_image);
        // Loads with the stored context, so setContext changes only what later bindData calls use.
        ImageLoader.loadImageWithPlaceholder(context, bannerImage, data.getPic(), R.drawable.ic_default_cover);
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the link string is passed on, not the item or its position.
                    listener.onLinkClick(data.getLink());
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses this one layout, whatever the view type.
        return R.layout.item_guide_banner;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public PublicationBannerAdapter(Context context) {
        this.context = context;
    }

    // 设置跳转事件监听
    public interface LinkClickListener {
        void onLinkClick(String link);
    }
}
