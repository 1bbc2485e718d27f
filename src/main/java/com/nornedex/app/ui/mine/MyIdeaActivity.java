/*
 * Lists the user's tasks from apiService.mineTask on a single page with a custom empty view. It
 * reloads them when the screen comes back into view or an adapter action succeeds. The base
 * ListActivity drives loading through createCall, getRefreshLayout and onDataLoaded, and this
 * class supplies the binding, adapter and hooks.
 */
package com.nornedex.app.ui.mine;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Task;
import com.nornedex.app.databinding.ActivityMyIdeaBinding;
import com.nornedex.app.databinding.ItemEmpty2Binding;
import com.nornedex.app.ui.adapter.IdeaAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

public class MyIdeaActivity extends ListActivity<Task, ActivityMyIdeaBinding> {
    private IdeaAdapter adapter;
    /**
     * False until the first onResume, so the first resume passes without an extra reload.
     */
    private boolean isFirst = false;

    @Override
    protected ActivityMyIdeaBinding createBinding() {
        return ActivityMyIdeaBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {

        return binding.mRecycler;
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action 2 is handled, and it closes the screen; other actions are
                // ignored.
                if (action== 2){
                    finish();
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Task> list) {
        adapter = new IdeaAdapter(R.layout.item_my_idea, list, getActivity());
        // A successful action from an item triggers a full pull-to-refresh, so the list shows the
        // server's new state.
        adapter.setListen(new ActionHelper.ActionListener() {
            @Override
            public void onSuccess(CreateModel createModel) {
                binding.refreshLayout.autoRefresh();
            }
        });

        return adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            isFirst = true;
        } else {
            // Later resumes, such as returning from another screen, restart at page 1 so changes
            // made elsewhere appear.
            page = 1;
            loadData(binding.refreshLayout);

        }
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Load more is switched off after every load, so scrolling to the end does not request
        // further pages.
        binding.refreshLayout.setEnableLoadMore(false);
        // The empty view is built fresh on each empty load, with its own image and message,
        // whether the adapter is missing or holds no items.
        if (adapter == null || adapter.getData().size() == 0) {
            ItemEmpty2Binding emptyBinding = ItemEmpty2Binding.inflate(getLayoutInflater());
            emptyBinding.img.setImageResource(R.drawable.ic_task_list_empty);
            emptyBinding.tvEmpty.setText("没有更多了哦，快来填满这里吧~");

            setEmptyView(emptyBinding.getRoot());
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {

        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<Task>> createCall() {
        return apiService.mineTask(getParamMap());
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
