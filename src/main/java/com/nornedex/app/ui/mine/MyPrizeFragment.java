/*
 * Shows the user's prizes as a refreshable list built on ListFragment. This class supplies the
 * request from createCall, the MinePrizeAdapter, the recycler and refresh views, and a
 * prize-specific empty state.
 */
package com.nornedex.app.ui.mine;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.PrizeBean;
import com.nornedex.app.databinding.FragmentMyCommonBinding;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.ui.adapter.mine.MinePrizeAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

/***
 * 我的奖品
 */
public class MyPrizeFragment extends ListFragment<PrizeBean, FragmentMyCommonBinding> {

    /**
     * Takes no arguments; the request parameters come from ListFragment's getParams.
     */
    public static MyPrizeFragment newInstance() {
        MyPrizeFragment fragment = new MyPrizeFragment();
        return fragment;
    }


    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // After each load with no items, a freshly inflated empty view with its own text and image
        // replaces the list's empty view.
        if (getItems().size() == 0) {
            ViewEmptyLayoutBinding emptyLayoutBinding = ViewEmptyLayoutBinding.inflate(getLayoutInflater());
            emptyLayoutBinding.tvText.setText("你还没有获得过奖品");
            emptyLayoutBinding.ivEmpty.setImageResource(R.drawable.ic_my_prize_empty);
            setEmptyView(emptyLayoutBinding.getRoot());
        }
    }

    @Override
    public Call<ListModel<PrizeBean>> createCall() {
        return apiService.getMinePrize(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<PrizeBean> items) {
        return new MinePrizeAdapter(items);
    }


    @Override
    protected FragmentMyCommonBinding createBinding(ViewGroup container) {
        return FragmentMyCommonBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recycler;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }
}
