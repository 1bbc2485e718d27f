/*
 * Binds task topics into small cards showing a cover image and a name. The cover URL is first
 * passed through scaleAndCropOSSImg with 200 and 280, and a default cover stands in while the
 * image loads.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaskTopicSmallAdapter extends ActionAdapter<TaskTopic, BaseViewHolder> {

    private Context context;
    private List<TaskTopic> data;

    public TaskTopicSmallAdapter(Context context, List<TaskTopic> data) {
        super(R.layout.item_task_topic_small, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTopic topic) {
        // Binding is skipped without a context, which the image loader needs, or without a topic.
        if (context == null || topic == null)
            return;
        String cover_url = ImageUtils.scaleAndCropOSSImg(topic.getImage(), 200, 280);
        ImageView iv_task_topic_bg = helper.findView(R.id.iv_task_topic_bg);
        ImageLoader.loadImageWithPlaceholder(context, iv_task_topic_bg, cover_url, R.drawable.default_cover);
        helper.setText(R.id.tv_task_topic_name, topic.getName());
    }
}
