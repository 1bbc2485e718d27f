/*
 * Binds activity entries into rows: a cover image with the default cover as placeholder, the
 * activity date, subtitle, title and sign-up count.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.reward.CircleActity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RewardGroupActivityAdapter extends ActionAdapter<CircleActity, BaseViewHolder> {

    private Context context;

    public RewardGroupActivityAdapter(Context context) {
        super(R.layout.item_group_activity);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleActity item) {
        ImageView imageView = helper.findView(R.id.img_title);
        ImageLoader.loadImageWithPlaceholder(context, imageView, item.getImg(), R.drawable.default_cover);
        helper.setText(R.id.tv_date, item.getActivityTime());
        helper.setText(R.id.tv_subtitle, item.getSubtitle());
        helper.setText(R.id.title, item.getTitle());
        // The count is followed by 人已报名 (people signed up), so 12 shows as "12人已报名".
        helper.setText(R.id.partakeNumber, item.getPartakeNumber() + "人已报名");
    }
}
