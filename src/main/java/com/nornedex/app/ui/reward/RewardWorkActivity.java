/*
 * Lists the works of one contest task in a two-column staggered grid, loaded by ListActivity
 * through rewardWorks with a taskId parameter. The join button opens MineWorkListActivity for a
 * result. onActivityResult parses the returned work JSON, posts an apply request for it and, on
 * success, broadcasts a RewardApplySuccessEvent with the new apply id and the URL from the intent,
 * then closes.
 */
package com.nornedex.app.ui.reward;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.bean.TaskWork;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.common.Constants;
import com.nornedex.app.databinding.ActivityRewardWorkBinding;
import com.nornedex.app.event.RewardApplySuccessEvent;
import com.nornedex.app.ui.adapter.RewardRankAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.nornedex.app.ui.mine.MineWorkListActivity;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 赛事里面的作品跟投票列表
 */
public class RewardWorkActivity extends ListActivity<TaskWork, ActivityRewardWorkBinding> {


    private String url ;
    private int taskId ;



    @Override
    protected ActivityRewardWorkBinding createBinding() {
        return ActivityRewardWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent() ;
        // A missing extra gives task 0; the id is stored as a string in the parameter map that
        // createCall sends.
        taskId = intent.getIntExtra("taskId",0);
        putParam("taskId",taskId+"");

        // Passed back in the success event so the web page can load it after applying.
        url = intent.getStringExtra("url") ;

        super.initViews();

        binding.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RewardWorkActivity.this,MineWorkListActivity.class);
                intent.putExtra("requestCode",Constants.REWARD_APPLY_CODE);
                // The same code goes in as an extra and as the request code, so the picker can
                // tell the purpose of the call.
                startActivityForResult(intent,Constants.REWARD_APPLY_CODE);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerRewardWork;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<TaskWork> list) {
        return new RewardRankAdapter(this,R.layout.item_reward_join_work,list,taskId,3);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<TaskWork>> createCall() {
        return apiService.rewardWorks(getParamMap());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data, such as a cancel, does nothing.
        if(data==null){
            return;
        }
        // Either a matching request code or a matching result code is enough to treat the result
        // as a chosen work.
        if(requestCode == Constants.REWARD_APPLY_CODE || resultCode == Constants.REWARD_APPLY_CODE){
            //赛事申请作品
            String work = data.getStringExtra("work");
            if(work==null){
                return;
            }
            // The id of the parsed work becomes the workId of the apply request, with taskId as
            // its id.
            WorkItem workItem = JSON.parseObject(work, WorkItem.class);
            RequestId requestId = new RequestId();
            requestId.setId(taskId);
            requestId.setWorkId(workItem.getId());
            ApiManager.post(apiService.rewardApply(requestId), new LoadingRequestCallBack<CreateModel>(this) {
                @Override
                public void success(CreateModel createModel) {
                    ToastUtils.show("参加成功");

                    // The id from the created record becomes the applyId that the web fragment
                    // appends to the URL.
                    EventBus.getDefault().post(new RewardApplySuccessEvent(taskId,createModel.getData().getId(),url,""));
                    finish();
                }
            });
        }
    }
}
