/*
 * Full-screen host for a RewardFragment in detail mode, built from the "rewardId" and "userId"
 * extras, which default to 0 when absent. The static INS points at the instance most recently
 * created or resumed, so the fragment's back button can finish it. It is cleared on destroy only
 * if it still refers to this instance. Picking a work goes through MineWorkListActivity, and the
 * result is handed to MainActivity.applyPickedWork together with the stored rewardId.
 */
package com.nornedex.app.ui.reward;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornedex.app.common.Constants;
import com.nornedex.app.databinding.ActivityRewardDetailBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.mine.MineWorkListActivity;
import com.nornedex.app.util.StatusBarUtils;

public class RewardDetailActivity extends BaseActivity<ActivityRewardDetailBinding> {

    private int rewardId;
    private int userId;
    public static RewardDetailActivity INS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so they are already set by the time initViews
        // builds the fragment from them.
        rewardId = getIntent().getIntExtra("rewardId", 0);
        userId = getIntent().getIntExtra("userId",0);
        StatusBarUtils.setLightMode(this);
        super.onCreate(savedInstanceState);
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
        // Overwrites rewardId so the result is applied to the reward the fragment asked for, which
        // may differ from the one in the extra.
        rewardId = id;
        startActivityForResult(new Intent(this, MineWorkListActivity.class).putExtra("requestCode", Constants.REWARD_APPLY_CODE), Constants.REWARD_APPLY_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainActivity.applyPickedWork(this, requestCode, data, rewardId, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A detail screen opened over this one (from the history) clears INS when it goes away.
        INS = this;
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer instance's reference from being cleared when an older one is
        // destroyed.
        if (INS == this) {
            INS = null;
        }
        super.onDestroy();
    }

    @Override
    protected ActivityRewardDetailBinding createBinding() {
        return ActivityRewardDetailBinding.inflate(getLayoutInflater());
    }
}
