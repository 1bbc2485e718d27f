/*
 * Lists past rewards through ListActivity. This class supplies the recycler, the refresh layout, a
 * RewardHistoryAdapter and the recommendHistory call, and leaves loading and refreshing to the
 * base class.
 */
package com.nornedex.app.ui.reward;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.RewardItem;
import com.nornedex.app.databinding.ActivityHistoryRewardBinding;
import com.nornedex.app.ui.adapter.RewardHistoryAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

public class RewardHistoryActivity extends ListActivity<RewardItem, ActivityHistoryRewardBinding> {

    @Override
    protected void initViews() {
        super.initViews();
        binding.toolbar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 finishes the screen; every other title bar action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected ActivityHistoryRewardBinding createBinding() {
        return ActivityHistoryRewardBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<RewardItem> data) {
        // The adapter receives this activity and the list that ListActivity passes in.
        return new RewardHistoryAdapter(this,data);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<RewardItem>> createCall() {
        // Each page request is built from getParamMap().
        return apiService.recommendHistory(getParamMap());
    }
}
