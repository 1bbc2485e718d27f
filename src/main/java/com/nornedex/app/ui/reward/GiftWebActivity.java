/*
 * Shows a web page inside a RewardWebFragment and lets that page start a reward application.
 * toSelectWork remembers a reward id, a URL and a tag, then opens MineWorkListActivity. When a
 * picked work comes back, onActivityResult sends it with the remembered id to the rewardApply
 * call. On success it posts a RewardApplySuccessEvent carrying the stored URL and tag. The header
 * back button and the system back key share one path, which walks back through web history before
 * it closes the screen.
 */
package com.nornedex.app.ui.reward;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.common.Constants;
import com.nornedex.app.databinding.ActivityGiftWebBinding;
import com.nornedex.app.event.RewardApplySuccessEvent;
import com.nornedex.app.event.TextHolder;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.MineWorkListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts a RewardWebFragment for the page given in the "url" extra. Back presses step through web
 * history first, and TextHolder updates the header text.
 */
public class GiftWebActivity extends BaseActivity<ActivityGiftWebBinding> {
    /**
     * Kept so onBackPressed can ask the page whether it has history to go back to.
     */
    private RewardWebFragment rewardWebFragment;
    /**
     * Set by toSelectWork and read only after the picker returns; it stays 0 if no selection was
     * started.
     */
    private int rewardId = 0;
    private String rewardWorkUrl;
    private String eventTag;

    @Override
    protected ActivityGiftWebBinding createBinding() {
        return ActivityGiftWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Read before super.initViews so the fragment can be built from it; a missing extra passes
        // null to RewardWebFragment.newInstance.
        String url = getIntent().getStringExtra("url");
        super.initViews();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        rewardWebFragment = RewardWebFragment.newInstance(url);
        transaction.add(binding.container.getId(), rewardWebFragment, RewardWebFragment.class.getName());
        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved.
        transaction.commitAllowingStateLoss();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void titleChangeEvent(TextHolder titleChangeEvent){
        // A null event or empty text leaves the current title unchanged.
        if (titleChangeEvent != null && !TextUtils.isEmpty(titleChangeEvent.getText())) {
            binding.tvTitle.setText(titleChangeEvent.getText());
        }
    }

    @Override
    public void onBackPressed() {
        // The isAdded check keeps the web view calls from running before the fragment is attached;
        // when there is no page history, the activity closes normally.
        if (rewardWebFragment != null && rewardWebFragment.isAdded() && rewardWebFragment.webViewCanGoBack()) {
            rewardWebFragment.webViewGoBack();
        }else {
            super.onBackPressed();
        }
    }


    /**
     * All three fields are overwritten on every call, so only the latest selection's id, URL and
     * tag reach the success event.
     */
    public void toSelectWork(int id, String rewardWorkUrl, String eventTag) {
        this.rewardId = id;
        this.rewardWorkUrl = rewardWorkUrl;
        this.eventTag = eventTag;
        Intent intent = new Intent(GiftWebActivity.this, MineWorkListActivity.class);
        intent.putExtra("requestCode", Constants.REWARD_APPLY_CODE);
        startActivityForResult(intent, Constants.REWARD_APPLY_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Either code matching is enough; a result that has no "work" extra sends nothing.
        if (requestCode == Constants.REWARD_APPLY_CODE || resultCode == Constants.REWARD_APPLY_CODE) {
            String work = data.getStringExtra("work");
            if (work != null) {
                // The extra holds a WorkItem serialized as JSON, and only its id is used.
                WorkItem workItem = JSON.parseObject(work, WorkItem.class);
                RequestId re = new RequestId();
                re.setId(rewardId);
                re.setWorkId(workItem.getId());
                ApiManager.post(apiService.rewardApply(re), new LoadingRequestCallBack<CreateModel>(this) {
                    @Override
                    public void success(CreateModel response) {
                        // The event pairs the reward id with the id returned in the response, plus
                        // the URL and tag saved by toSelectWork.
                        EventBus.getDefault().post(new RewardApplySuccessEvent(rewardId, response.getData().getId(), rewardWorkUrl, eventTag));
                    }
                });
            }
        }
    }

    /**
     * Opens this screen with the page to load passed in the "url" extra.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, GiftWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
