/*
 * Opens a drawer from the right that lists task topics in a vertical RecyclerView. The topic list
 * passed to show() goes to the constructor and then to a TaskTopicAdapter. The adapter also gets a
 * reference to this popup through setPopup(). The drawer is sized to two-thirds of the screen
 * width.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.ui.adapter.TaskTopicAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * 任务专题列表
 */
public class TaskTopicListPopup extends DrawerPopupView {
    private List<TaskTopic> topics;

    public TaskTopicListPopup(@NonNull Context context, List<TaskTopic> topics) {
        super(context);
        this.topics = topics;

    }

    public static void show(Context context, List<TaskTopic> topics){
        new XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(false)
                .asCustom(new TaskTopicListPopup(context, topics))
                .show();

    }

    @Override
    protected void onCreate() {
        LinearLayout container = findViewById(R.id.layout_container);
        ViewGroup.LayoutParams l = container.getLayoutParams();
        // Integer arithmetic on the screen width, for example 1080 * 2 / 3 = 720 px; the drawer
        // container's layout params are changed in place.
        l.width = XPopupUtils.getScreenWidth(getContext()) * 2 / 3;
        //设置RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TaskTopicAdapter topicAdapter = new TaskTopicAdapter(1, topics);
        // Gives the adapter the popup, so its item handling can reach this drawer.
        topicAdapter.setPopup(this);
        recyclerView.setAdapter(topicAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_topic_all;
    }
}
