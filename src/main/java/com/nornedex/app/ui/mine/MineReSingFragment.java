/*
 * Shows the signed-in user's works as a list with pull-to-refresh and load-more, built on
 * ListFragment, which calls the hooks here. createCall builds the request, createAdapter,
 * getRecyclerView and getRefreshLayout supply the views, and onDataLoaded runs after a load. The
 * fragment registers on the default EventBus in initViews and unregisters in onDestroy. Any
 * MineReSingRefreshEvent posted between those two points triggers a refresh on the main thread.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Work;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.FragmentMineResingBinding;
import com.nornedex.app.databinding.ItemEmptyHummingBinding;
import com.nornedex.app.event.MineReSingRefreshEvent;
import com.nornedex.app.ui.adapter.MineReSingAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 翻唱
 */
public class MineReSingFragment extends ListFragment<Work, FragmentMineResingBinding> {


    @Override
    protected FragmentMineResingBinding createBinding(ViewGroup container) {
        return FragmentMineResingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pairs with the unregister in onDestroy. EventBus throws on a second registration of the
        // same subscriber, so this must not run twice before onDestroy.
        EventBus.getDefault().register(this);
        binding.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> lists) {
        return new MineReSingAdapter(getActivity(), lists);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        try {
            // Only an empty result gets a placeholder, inflated from the shared empty layout but
            // given this screen's own image. The catch also covers a detached fragment, whose
            // getActivity() returns null.
            if (items.size() == 0) {
                ItemEmptyHummingBinding binding = ItemEmptyHummingBinding.inflate(LayoutInflater.from(getActivity()));
                binding.img.setImageResource(R.drawable.src_mine_resing);
                setEmptyView(binding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<ListModel<Work>> createCall() {
        // The numeric user id becomes text through string concatenation, and orderBy is always
        // sent as "1".
        putParam("userId", "" + UserStatus.getUserId());
        putParam("orderBy", "1");
        return apiService.workSingList(getParams());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(MineReSingRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Starts the refresh layout's refresh as though the user had pulled it, so the list
        // reloads through createCall.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The arguments Bundle is empty; the fragment needs no input because createCall reads the user
     * id from UserStatus.
     */
    public static MineReSingFragment newInstance() {
        MineReSingFragment fragment = new MineReSingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
