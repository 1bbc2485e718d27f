package com.nornedex.app.ui.reward;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.databinding.ActivityRewardDetailBinding;
import com.nornedex.app.event.RewardApplySuccessEvent;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.MineWorkListActivity;
import com.nornedex.app.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one reward in detail mode by hosting a RewardFragment with inDetail = true.
 */
public class RewardDetailActivity extends BaseActivity<ActivityRewardDetailBinding> {

    private int rewardId;
    private int userId;
    public static RewardDetailActivity INS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so they are set for anything it triggers. A
        // missing rewardId gives 0, which makes RewardFragment load the recommended reward
        // instead.
        rewardId = getIntent().getIntExtra("rewardId", 0);
        userId = getIntent().getIntExtra("userId",0);
        StatusBarUtils.setLightMode(this);
        super.onCreate(savedInstanceState);
        // RewardFragment's back button uses this static reference to finish the activity.
        INS = this;
    }

    @Override
    protected void initViews() {
        super.initViews();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        RewardFragment fragment = RewardFragment.newInstance(rewardId, userId, true);
        transaction.add(binding.box.getId(),fragment,fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    // 参赛：从我的作品中选择，结果回到本页提交
    public void toSelectWork(int id) {
        rewardId = id;
        startActivityForResult(new Intent(this, MineWorkListActivity.class).putExtra("requestCode", 6001), 6001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || requestCode != 6001 || data.getStringExtra("work") == null) return;
        RequestId re = new RequestId();
        re.setId(rewardId);
        re.setWorkId(JSON.parseObject(data.getStringExtra("work"), WorkItem.class).getId());
        ApiManager.post(apiService.rewardApply(re), new LoadingRequestCallBack<CreateModel>(this) {
            @Override
            public void success(CreateModel response) {
                EventBus.getDefault().post(new RewardApplySuccessEvent(rewardId, response.getData().getId(), null, null));
            }
        });
    }

    @Override
    protected ActivityRewardDetailBinding createBinding() {
        return ActivityRewardDetailBinding.inflate(getLayoutInflater());
    }
}
