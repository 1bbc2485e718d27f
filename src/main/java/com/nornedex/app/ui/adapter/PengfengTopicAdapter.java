/*
 * Fills banner pages in which each page is a list of up to five TaskTopics, one per image slot in
 * the page layout. Slot n gets the image and click handler of entry n only when the list has more
 * than n entries, so a page with two topics fills the first two slots and leaves the other three
 * unbound. A tap on a filled slot turns that topic into JSON and opens TaskTopicDetailActivity
 * with it.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.R;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.ui.task.TaskTopicDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

public class PengfengTopicAdapter extends BaseBannerAdapter<List<TaskTopic>> {

    private Context context;

    public PengfengTopicAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<List<TaskTopic>> holder, List<TaskTopic> data, final int position, final int pageSize) {
        // A null page binds nothing, and neither position nor pageSize is used by this method.
        if (data == null) return;

        if (data.size() > 0) {
            // Each topic is held in its own final local so that the anonymous click listener opens
            // exactly that topic.
            final TaskTopic topicA = data.get(0);
            ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findViewById(R.id.iv_topic_pf_1), topicA.getImg(), R.drawable.yd3);
            holder.findViewById(R.id.iv_topic_pf_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTaskTopicActivity(topicA);
                }
            });

        }

        if (data.size() > 1) {
            final TaskTopic topicB = data.get(1);
            ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findViewById(R.id.iv_topic_pf_2), topicB.getImg(), R.drawable.yd3);
            holder.findViewById(R.id.iv_topic_pf_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTaskTopicActivity(topicB);
                }
            });

        }

        if (data.size() > 2) {
            final TaskTopic topicC = data.get(2);
            ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findViewById(R.id.iv_topic_pf_3), topicC.getImg(), R.drawable.yd3);
            holder.findViewById(R.id.iv_topic_pf_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTaskTopicActivity(topicC);
                }
            });
        }

        if (data.size() > 3) {
            final TaskTopic topicD = data.get(3);
            ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findViewById(R.id.iv_topic_pf_4), topicD.getImg(), R.drawable.yd3);
            holder.findViewById(R.id.iv_topic_pf_4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTaskTopicActivity(topicD);
                }
            });
        }

        // Entries after the fifth have no slot, so they are never shown.
        if (data.size() > 4) {
            final TaskTopic topicE = data.get(4);
            ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findViewById(R.id.iv_topic_pf_5), topicE.getImg(), R.drawable.yd3);
            holder.findViewById(R.id.iv_topic_pf_5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTaskTopicActivity(topicE);
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses the same layout whatever the view type.
        return R.layout.item_task_ping_feng;
    }


    /**
     * The topic travels as a JSON string under the "taskTopic" extra, so the detail screen has to
     * read that key and parse it back into a TaskTopic. The activity is started from the context
     * stored at construction.
     */
    private void goToTaskTopicActivity(TaskTopic taskTopic) {

        Intent intent = new Intent(context, TaskTopicDetailActivity.class);
        intent.putExtra("taskTopic", JSON.toJSONString(taskTopic));
        context.startActivity(intent);
    }


}
