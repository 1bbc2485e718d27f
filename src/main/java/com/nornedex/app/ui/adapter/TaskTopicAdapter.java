/*
 * Shows TaskTopic entries in two ways, chosen by the constructor used. The four-argument
 * constructor stores a listener, and with a non-null listener convert only draws the image and
 * name and forwards taps to it. Otherwise rows use item_task_recommend_topic with a margin chosen
 * by displayMode, and a tap posts a StringGroup carrying the topic name on the default EventBus.
 * In mode 1 that tap also dismisses the popup, so setPopup must be called before such rows are
 * tapped.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.event.StringGroup;
import com.nornedex.app.widget.popup.TaskTopicListPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TaskTopicAdapter extends BaseQuickAdapter<TaskTopic, BaseViewHolder> {

    /**
     * Only read on the non-listener path; the listener constructor leaves it at 0.
     */
    private int displayMode; //0 横向展示 1 竖向展示
    /**
     * Held only so that a mode-1 tap can dismiss it; this class never creates it.
     */
    private TaskTopicListPopup popup;
    private OnTopicClickListener listener;

    public TaskTopicAdapter(int displayMode, @Nullable List<TaskTopic> data) {
        super(R.layout.item_task_recommend_topic, data);
        this.displayMode = displayMode;
    }

    /** A row of item_task_topic_small or item_task_topic_more; a tap goes to the listener. */
    public TaskTopicAdapter(int layoutResId, Context context, @Nullable List<TaskTopic> data, OnTopicClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    public interface OnTopicClickListener {
        void onClick(View view, TaskTopic topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskTopic topic) {
        if (topic == null) {
            return;
        }
        // The listener path uses its own view ids and returns early, so margins, URL resizing and
        // EventBus posting are skipped for it.
        if (listener != null) {
            ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_task_topic_bg), topic.getImage());
            helper.setText(R.id.tv_task_topic_name, topic.getName());
            helper.itemView.setOnClickListener(v -> listener.onClick(v, topic));
            return;
        }
        RelativeLayout layoutContainer = helper.getView(R.id.layout_container);
        // The cast requires the row root to sit directly in a RecyclerView. Mode 0 sets a 16dp
        // left gap between horizontal cards, and any other mode sets a 10dp bottom gap between
        // stacked ones.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutContainer.getLayoutParams();
        if (displayMode == 0) {
            layoutParams.leftMargin = SizeUtils.dp2px(getContext(), 16.0F);
        } else {
            layoutParams.bottomMargin = SizeUtils.dp2px(getContext(), 10.0F);
        }
        // The URL is first rewritten by ImageUtils with a long-edge value of 230, then loaded.
        ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_topic_bg),
                ImageUtils.resizeLongEdgeUrl(topic.getImage(), 230));
        helper.setText(R.id.tv_topic_name, topic.getName());

        layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the fifth StringGroup argument is filled, so subscribers find the topic
                // name there and null in the others.
                EventBus.getDefault().post(new StringGroup(null, null, null
                        , null, topic.getName()));
                if (displayMode == 1) {
                    popup.dismiss();
                }
            }
        });
    }

    public TaskTopicListPopup getPopup() {
        return popup;
    }

    public void setPopup(TaskTopicListPopup popup) {
        this.popup = popup;
    }
}
