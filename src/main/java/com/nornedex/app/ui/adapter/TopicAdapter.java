/*
 * Binds topic cards showing a cover, title, intro and participant count, and opens the topic's web
 * page in GiftWebActivity when a card is tapped.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Topic;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {

    private Context context;

    public TopicAdapter(Context context, List<Topic> data) {
        super(R.layout.item_topic, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Topic topic) {
        ImageView image = helper.findView(R.id.image);
        int padding = SizeUtils.dp2px(context, 20);
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        // Cover height is half the screen width after 20dp of padding is removed: at 1080px and
        // density 3, (1080 - 60) / 2 = 510.
        lp.height = (SizeUtils.getScreenWidth() - padding) / 2;
        image.setLayoutParams(lp);
        ImageLoader.loadImageWithPlaceholder(context, image, topic.getCoverImage(), R.drawable.default_cover);
        helper.setText(R.id.title, topic.getTitle());
        helper.setText(R.id.intro, topic.getIntro());
        // The count is joined directly to a fixed Chinese suffix label, so a zero count is still
        // displayed.
        helper.setText(R.id.join_count, topic.getJoinCount() + "人参与");
        // The listener captures this row's topic, so a recycled row gets a fresh listener for its
        // new topic on each bind.
        helper.findView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GiftWebActivity.class);
                // The page address travels in the "url" extra.
                intent.putExtra("url", topic.getUrl());
                context.startActivity(intent);
            }
        });
    }
}
