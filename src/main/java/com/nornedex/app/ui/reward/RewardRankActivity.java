/*
 * Shows a reward's ranking for the "taskId" extra in two lists: the first three works in a
 * horizontal row and the rest in a vertical list below. A single rewardRank request is posted when
 * data loads, and it is cancelled if the screen is destroyed.
 */
package com.nornedex.app.ui.reward;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.TaskWork;
import com.nornedex.app.databinding.ActivityRewardRankBinding;
import com.nornedex.app.ui.adapter.RewardRankAdapter;
import com.nornedex.app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RewardRankActivity extends BaseActivity<ActivityRewardRankBinding> {
    private List<TaskWork> taskWorkList;
    private Call<ListModel<TaskWork>> rewardRankCall;
    private int taskId;
    private int page = 1;


    @Override
    protected ActivityRewardRankBinding createBinding() {
        return ActivityRewardRankBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Defaults to 0 when the extra is missing, and is read before super.initViews.
        taskId = getIntent().getIntExtra("taskId", 0);
        super.initViews();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, String> param = new HashMap<>();
        // The id is sent as a string form parameter.
        param.put("taskId", taskId + "");
        rewardRankCall = apiService.rewardRank(param);
        ApiManager.post(rewardRankCall, new NormalRequestCallBack<ListModel<TaskWork>>(this) {
            @Override
            public void success(ListModel<TaskWork> response) {
                if (response != null && response.getData() != null) {
                    taskWorkList = response.getData().getList();
                    // A missing list leaves both lists without adapters.
                    if (taskWorkList == null) {
                        return;
                    }
                    // One span with horizontal orientation lays the top works out as a single row.
                    StaggeredGridLayoutManager sl = new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL);
                    binding.recyclerTop3.setLayoutManager(sl);
                    List<TaskWork> topList;
                    // Example: 7 works give a top list of items 0 to 2 and a second list of items
                    // 3 to 6. With 3 or fewer works, all of them go to the top row and the second
                    // list gets no adapter.
                    if (taskWorkList.size() > 3) {
                        // subList returns views over taskWorkList, not copies.
                        topList = taskWorkList.subList(0, 3);
                        List<TaskWork> otherList = taskWorkList.subList(3, taskWorkList.size());
                        binding.recyclerOtherRank.setLayoutManager(new LinearLayoutManager(RewardRankActivity.this, RecyclerView.VERTICAL, false));
                        // The two adapters differ only in the row layout and the last argument,
                        // which is 2 here and 1 for the top row.
                        RewardRankAdapter otherAdapter = new RewardRankAdapter(RewardRankActivity.this, R.layout.item_reward_rank_other, otherList, taskId, 2);
                        binding.recyclerOtherRank.setAdapter(otherAdapter);
                    } else {
                        topList = taskWorkList;
                    }
                    RewardRankAdapter adapter = new RewardRankAdapter(RewardRankActivity.this, R.layout.item_reward_rank_top_3, topList, taskId, 1);
                    binding.recyclerTop3.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending request when the screen goes away.
        if (rewardRankCall != null) {
            rewardRankCall.cancel();
            rewardRankCall = null;
        }
        super.onDestroy();
    }
}
