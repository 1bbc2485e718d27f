/*
 * Lists CompeteWork entries, each with a head image loaded over a default_cover placeholder and a
 * time label filled from the song size.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.reward.CompeteWork;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HeadSingAdapter extends ActionAdapter<CompeteWork, BaseViewHolder> {

    private Context context;

    public HeadSingAdapter(Context context) {
        super(R.layout.item_work_hum);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompeteWork item) {
        // The head image URL goes through resizeLongEdgeUrl with 100 before it is loaded.
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) helper.findView(R.id.img_head), ImageUtils.resizeLongEdgeUrl(item.getHeadImageUrl(), 100), R.drawable.default_cover);
        helper.setText(R.id.time, item.getSongSize());
    }

}
