/*
 * Shows every task topic returned by the taskTopic request in a vertical list, with the title
 * bar's left button going back. Tapping a topic opens its detail screen, which receives that topic
 * as JSON plus the whole fetched list as parcelables.
 */
package com.nornedex.app.ui.task;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.databinding.ActivityTaskTopicBinding;
import com.nornedex.app.ui.adapter.TaskTopicAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class TaskTopicActivity extends BaseActivity<ActivityTaskTopicBinding> {

    @Override
    protected ActivityTaskTopicBinding createBinding() {
        return ActivityTaskTopicBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();

        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left button is handled. Other title bar actions do nothing.
                if(action == CommonTitleBar.ACTION_LEFT_BUTTON){
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Set once the request succeeds and read by the click lambda, so each detail launch carries
     * the complete list.
     */
    private ArrayList<TaskTopic> topics;

    @Override
    protected void initData() {
        super.initData();
        ApiManager.getArray(apiService.taskTopic(), new NormalRequestCallBack<ArrayModel<TaskTopic>>(this) {
            @Override
            public void success(ArrayModel<TaskTopic> arrayModel) {
                // Missing data or a destroyed view stops the update before anything is built,
                // leaving the list empty.
                if(arrayModel == null || arrayModel.getData() == null) return;
                if(binding == null) return;
                topics = new ArrayList<>(arrayModel.getData());
                TaskTopicAdapter adapter = new TaskTopicAdapter(R.layout.item_task_topic_more, TaskTopicActivity.this, topics, (view, data) -> {
                    Intent intent = new Intent(TaskTopicActivity.this, TaskTopicDetailActivity.class);
                    intent.putExtra("taskTopic", JSON.toJSONString(data));
                    // The list is sent as parcelables, so TaskTopic must implement Parcelable. The
                    // tapped item itself still goes as JSON under taskTopic.
                    intent.putParcelableArrayListExtra("taskTopicList", topics);
                    startActivity(intent);
                });
                binding.mRecycler.setLayoutManager(new LinearLayoutManager(TaskTopicActivity.this,RecyclerView.VERTICAL,false));
                binding.mRecycler.setAdapter(adapter);
            }
        });
    }
}
