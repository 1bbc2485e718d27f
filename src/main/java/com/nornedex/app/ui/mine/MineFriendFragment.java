/*
 * Shows one relationship list, fans or follows, chosen by the "tableType" argument, with a keyword
 * search box on top, built on ListFragment. createCall picks the endpoint from the type and
 * records the Call so onDestroy can cancel it. A search stores "keywords" in the shared parameters
 * and triggers a refresh that reissues the call.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.databinding.FragmentMinePointsBinding;
import com.nornedex.app.ui.adapter.MineFriendAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class MineFriendFragment extends ListFragment<FollowUserBean, FragmentMinePointsBinding> {

    /**
     * Stays 0 when there are no arguments, and 0 leads createCall to the follow list.
     */
    private int type;

    @Override
    protected void initViews() {
        // Read before super.initViews so the type is already set if base setup starts a load.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("tableType", 0);
        }
        super.initViews();
        binding.includePrize.searchInput.setHint("输入关键字搜索");
        binding.includePrize.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false on search leaves the framework's default handling in place,
                // while returning true consumes all other editor actions.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = v.getText().toString();
                    // An empty box stores "", replacing any earlier keyword.
                    putParam("keywords", content);
                    binding.refreshLayout.autoRefresh();
                    return false;
                }
                return true;
            }
        });
    }

    public static MineFriendFragment newInstance(int type) {
        MineFriendFragment myInfoGroupFragment = new MineFriendFragment();
        Bundle args = new Bundle();
        args.putInt("tableType", type);
        myInfoGroupFragment.setArguments(args);
        return myInfoGroupFragment;
    }

    /**
     * Only the most recent request is tracked; each createCall call replaces it.
     */
    private Call<ListModel<FollowUserBean>> call;

    @Override
    public void onDestroy() {
        // The tracked call is cancelled before super.onDestroy, so a request that is still in
        // flight stops instead of completing for a destroyed fragment.
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }

    @Override
    protected FragmentMinePointsBinding createBinding(ViewGroup container) {
        // The container is not used; the layout is inflated without a parent.
        return FragmentMinePointsBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<FollowUserBean> lists) {
        return new MineFriendAdapter(lists, getActivity());
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<FollowUserBean>> createCall() {
        // For example, newInstance(1) loads getMineFans, and newInstance(2) or a missing argument
        // loads getMineFollow. The result is stored in call before it is returned, for onDestroy.
        if (type == 1)
            call = apiService.getMineFans(getParams());
        else
            call = apiService.getMineFollow(getParams());
        return call;
    }
}
