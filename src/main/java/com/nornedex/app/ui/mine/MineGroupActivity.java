/*
 * Lists the user's groups with keyword search, built on ListActivity. Searching stores "keywords"
 * and refreshes, and createCall reads the current parameter map. After each load, when the adapter
 * holds no rows, a custom empty view is installed whose button opens GroupListActivity.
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
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.databinding.ActivityMineGroupBinding;
import com.nornedex.app.databinding.ItemEmptyBinding;
import com.nornedex.app.ui.adapter.MineGroupAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.nornedex.app.ui.group.GroupListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

/**
 * Shares ActivityMineGroupBinding with MineChatListActivity but sets no title text in code.
 */
public class MineGroupActivity extends ListActivity<Group, ActivityMineGroupBinding> {

    /**
     * Kept so onDataLoaded can read the loaded data.
     */
    MineGroupAdapter adapter;

    @Override
    protected ActivityMineGroupBinding createBinding() {
        return ActivityMineGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                    onBackPressed();
            }
        });
        binding.viewSearch.searchInput.setHint("输入关键字搜索");
        // Returning false on search keeps the default action handling, while returning true
        // consumes other actions.
        binding.viewSearch.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = v.getText().toString();
                    // An empty query stores "", so it replaces any previous keyword.
                    putParam("keywords", content);
                    binding.refreshLayout.autoRefresh();
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Group> lists) {
        adapter = new MineGroupAdapter(this, lists);
        return adapter;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Reads the adapter rather than lists, so createAdapter must have run before the first
        // refresh completes; null data counts as empty.
        int size = adapter.getData() == null ? 0 : adapter.getData().size();
        if (size == 0) {
            // This local variable shadows the activity's binding field. Inside the block, binding
            // refers to the empty-view layout, so the refresh layout and list are not reachable by
            // that name here.
            ItemEmptyBinding binding = ItemEmptyBinding.inflate(getLayoutInflater());
            binding.img.setImageResource(R.drawable.ic_group_list_empty);
            // The submit button is made visible and relabelled because the shared empty layout is
            // reused here.
            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.tvSubmit.setText("申请圈子");
            binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The empty-state button sends the user to GroupListActivity.
                    Intent intent = new Intent(MineGroupActivity.this, GroupListActivity.class);
                    startActivity(intent);
                }
            });
            // A new empty view is inflated and installed on each load that comes back empty.
            setEmptyView(binding.getRoot());
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<Group>> createCall() {
        // Each call reads the parameter map as it stands, including the latest keyword.
        return apiService.getMineGroups(getParamMap());
    }

    /**
     * Static launcher that needs no extras.
     */
    public static void startMineGroup(Context context) {
        Intent intent = new Intent(context, MineGroupActivity.class);
        context.startActivity(intent);
    }
}
