/*
 * Lists the rewards the signed-in user has applied to, in ListActivity's refreshable list, with a
 * keyword search box and a per-item option to withdraw. A search stores the keyword as a request
 * parameter and triggers a refresh of the list. A withdrawal first asks for confirmation, then
 * posts the item's apply id. On a non-null reply it removes that item from the adapter, and the
 * pending withdrawal call is kept so onDestroy can cancel it. After each load, an empty result is
 * shown with a reward-specific empty view.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.bean.Reward;
import com.nornedex.app.databinding.ActivityMineGroupBinding;
import com.nornedex.app.databinding.ItemEmptyCommentViewBinding;
import com.nornedex.app.ui.adapter.MineJoinedRewardAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

public class MineJoinedRewardActivity extends ListActivity<Reward, ActivityMineGroupBinding> {

    private MineJoinedRewardAdapter mineJoinedRewardAdapter;
    private Call<CreateModel> cancelCall;

    @Override
    protected ActivityMineGroupBinding createBinding() {
        return ActivityMineGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.getCenterTextView().setText("参加的悬赏");
        // The left title-bar button acts like the system back key; every other title-bar action is
        // ignored.
        binding.titlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                onBackPressed();
            }
        });

        binding.viewSearch.searchInput.setHint("输入关键字搜索");
        // On the search action the typed keyword, possibly empty, replaces the "keywords"
        // parameter, autoRefresh reloads the list, and false is returned; any other editor action
        // returns true and so counts as consumed.
        binding.viewSearch.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keywords = v.getText().toString();
                putParam("keywords", keywords);
                binding.refreshLayout.autoRefresh();
                return false;
            }

            return true;
        });
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Reward> dataList) {
        // The adapter is kept in a field because both the cancel dialog's success callback and
        // onDataLoaded read it.
        mineJoinedRewardAdapter = new MineJoinedRewardAdapter(this, dataList, new MineJoinedRewardAdapter.RewardCancelListener() {
            @Override
            public void rewardCancel(Reward reward) {
                // Nothing is sent until the user confirms, so pressing the dialog's cancel button
                // leaves the reward in the list.
                MessageDialog.build(MineJoinedRewardActivity.this)
                        .setTitle("提示")
                        .setMessage("确定不参加该悬赏了吗？")
                        .setCancelButton("取消")
                        .setOkButton("确定")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The request id is the reward's apply id, not any other id the
                                // Reward carries.
                                RequestId params = new RequestId();
                                params.setId(reward.getApplyId());
                                // Each confirmation overwrites cancelCall, so onDestroy can only
                                // cancel the most recent withdrawal request.
                                cancelCall = apiService.rewardCancel(params);
                                ApiManager.post(cancelCall, new LoadingRequestCallBack<CreateModel>(MineJoinedRewardActivity.this) {
                                    @Override
                                    public void success(CreateModel result) {
                                        // The item is removed only after a non-null reply, and the
                                        // reply's message is shown as a toast first.
                                        if (result != null) {
                                            ToastUtils.show(result.getMessage());
                                            if (mineJoinedRewardAdapter != null) {
                                                mineJoinedRewardAdapter.remove(reward);
                                            }
                                        }
                                    }
                                });
                                // The dialog is dismissed right after the request is posted,
                                // without waiting for the reply.
                                baseDialog.doDismiss();
                                return false;
                            }
                        })
                        .show();
            }
        });
        return mineJoinedRewardAdapter;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<Reward>> createCall() {
        // A new call is built from getParamMap each time, which is why the search handler sets its
        // keyword with putParam before calling autoRefresh.
        return apiService.mineRewardsApply(getParamMap());
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // A null data list counts as zero items, so it also gets the empty view.
        int size = mineJoinedRewardAdapter.getData() == null ? 0 : mineJoinedRewardAdapter.getData().size();
        if (size == 0) {
            // This local binding shadows the activity's binding field, so inside this block it
            // refers to the empty-view layout, not the screen.
            ItemEmptyCommentViewBinding binding = ItemEmptyCommentViewBinding.inflate(getLayoutInflater());
            binding.emptyImg.setImageResource(R.drawable.ic_empty_reward);
            setEmptyView(binding.getRoot());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the latest withdrawal request, if any, and clears the field before the base
        // class tears down.
        if (cancelCall != null) {
            cancelCall.cancel();
            cancelCall = null;
        }
        super.onDestroy();
    }

    /**
     * Starts this screen with no extras; it needs nothing passed in.
     */
    public static void startJoinedReward(Context context) {
        Intent intent = new Intent(context, MineJoinedRewardActivity.class);
        context.startActivity(intent);
    }
}
