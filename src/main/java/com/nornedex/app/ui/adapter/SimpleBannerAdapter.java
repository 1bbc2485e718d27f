/*
 * Binds banner pages from ModuleItem entries, loading each picture with a placeholder and routing
 * taps by the item's schema and link. With no schema, a link opens GiftWebActivity with the link
 * under "url", and with neither a schema nor a link nothing happens. A schema containing
 * "/originality.html" is handed to the optional OnBannerClickListener as an integer id. Any other
 * schema is sent as an ACTION_VIEW intent. The caller supplies the layout resource, and it is
 * returned for every view type.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class SimpleBannerAdapter extends BaseBannerAdapter<ModuleItem> {
    private int layoutRes;
    private Context context;
    /**
     * Null when the two-argument constructor is used, in which case an originality schema ends the
     * tap with no action.
     */
    private OnBannerClickListener listener;

    public SimpleBannerAdapter(Context context,int layoutRes,OnBannerClickListener listener) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    public SimpleBannerAdapter(Context context,int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    @Override
    protected void bindData(BaseViewHolder<ModuleItem> holder, final ModuleItem data, int position, int pageSize) {

        ImageView image = holder.findViewById(R.id.banner_image);
        // The banner picture is requested through resizeLongEdgeUrl with 720.
        String pic = ImageUtils.resizeLongEdgeUrl(data.getPic(), 720);
        ImageLoader.loadImageWithPlaceholder(context, image, pic, R.drawable.default_cover);
        holder.findViewById(R.id.banner_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (data.getSchema() == null) {

                        if (data.getLink() == null) {
                            return;
                        } else {
                            Intent intent = new Intent(context, GiftWebActivity.class);
                            intent.putExtra("url", data.getLink());
                            context.startActivity(intent);
                        }
                    } else {

                        if (data.getSchema().contains("/originality.html")) {
                            if (listener != null) {
                                // The id is everything after the first "="; a schema ending in
                                // "?id=42" gives 42. Without any "=", indexOf gives -1 and the
                                // whole schema is parsed.
                                int index = data.getSchema().indexOf("=");
                                String str = data.getSchema().substring(index + 1);
                                listener.onClick(Integer.parseInt(str));
                            }
                            return;
                        } else {

                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(data.getSchema()));
                            context.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return layoutRes;
    }

    public interface OnBannerClickListener{
        void onClick(int id);
    }
}
