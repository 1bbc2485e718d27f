/*
 * One page of the points history, loading IntegralBean rows through ListFragment with a fixed
 * "type" parameter and an optional keyword. newInstance stores the table type in the fragment's
 * arguments, and initViews reads it back and sends it as a string; for example, TABLE_TYPE_GAIN
 * becomes "1". The search box puts the keyword and refreshes the list. createCall keeps each new
 * request so onDestroy can cancel the latest one.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.bean.IntegralBean;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.databinding.FragmentMinePointsBinding;
import com.nornedex.app.ui.adapter.MinePointsAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class MinePointsFragment extends ListFragment<IntegralBean, FragmentMinePointsBinding> {
    /**
     * These values are sent as the "type" request parameter, and MinePointsActivity creates its
     * tabs in this same order.
     */
    public static final int TABLE_TYPE_ALL = 0; //全部
    public static final int TABLE_TYPE_GAIN = 1; //获取
    public static final int TABLE_TYPE_CONSUME = 2; //消耗

    private Call<ListModel<IntegralBean>> call;
    private MinePointsAdapter adapter;

    private int type;
    private boolean isSearch = false;

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments or no "tableType" key, type stays 0, which is TABLE_TYPE_ALL.
            type = arguments.getInt("tableType", TABLE_TYPE_ALL);
        }

        super.initViews();
        putParam("type", type + "");

        binding.includePrize.searchInput.setHint("输入关键字搜索");
        // On the search action the keyword replaces "keywords" and the list refreshes, returning
        // false; other editor actions return true.
        binding.includePrize.searchInput.setOnEditorActionListener((v, actionId, event) -> {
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
    protected FragmentMinePointsBinding createBinding(ViewGroup container) {
        // The container is not passed to inflate, so the view is built without a parent.
        return FragmentMinePointsBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<IntegralBean> dataList) {
        adapter = new MinePointsAdapter(dataList);
        return adapter;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<IntegralBean>> createCall() {
        // Each request overwrites call, so onDestroy cancels only the most recent one.
        call = apiService.getIntegralList(getParams());
        return call;
    }

    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }

    public static MinePointsFragment newInstance(int tableType) {
        MinePointsFragment sessionsFragment = new MinePointsFragment();
        Bundle bundle = new Bundle();
        // The type is kept in the arguments Bundle, so it survives when the system recreates the
        // fragment, which a constructor argument would not.
        bundle.putInt("tableType", tableType);
        sessionsFragment.setArguments(bundle);
        return sessionsFragment;
    }
}
