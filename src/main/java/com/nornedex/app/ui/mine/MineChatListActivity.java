/*
 * Shows a searchable list of the user's messages, built on ListActivity, which owns the shared
 * parameter map, paging and refresh cycle. The layout hands the base class its RecyclerView and
 * refresh layout, and createCall builds each request from the current parameters. A search sets
 * the "keywords" parameter and then triggers a refresh, so the next request carries the new
 * filter.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Message;
import com.nornedex.app.databinding.ActivityMineGroupBinding;
import com.nornedex.app.ui.adapter.MineChatListAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

/**
 * Message list screen; items are loaded through apiService.messageDialog using the getParamMap()
 * parameters.
 */
public class MineChatListActivity extends ListActivity<Message, ActivityMineGroupBinding> {

    @Override
    protected void initViews() {
        super.initViews();
        // Hides the searchBox view of the search bar; the search field below stays active.
        binding.viewSearch.searchBox.setVisibility(View.GONE);
        // The title is set in code because this screen shares ActivityMineGroupBinding with
        // MineGroupActivity.
        binding.titlebar.getCenterTextView().setText("我的私信");
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                    onBackPressed();
            }
        });
        binding.viewSearch.searchInput.setHint("输入关键字搜索");
        binding.viewSearch.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for the search action leaves the framework's default handling in
                // place; returning true consumes every other editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = v.getText().toString();
                    // The keyword goes into the same map that createCall reads through
                    // getParamMap. An empty box stores "", so it replaces the previous keyword
                    // rather than removing it.
                    putParam("keywords", content);
                    // autoRefresh starts the refresh cycle, and that cycle issues a fresh call
                    // carrying the updated parameters.
                    binding.refreshLayout.autoRefresh();
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    protected ActivityMineGroupBinding createBinding() {
        return ActivityMineGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Message> lists) {
        return new MineChatListAdapter(this, lists);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<Message>> createCall() {
        // A new Call is built on every load, so parameter changes take effect on the next refresh.
        return apiService.messageDialog(getParamMap());
    }

    /**
     * Static launcher that needs no extras; any Context works.
     */
    public static void startChatList(Context context) {
        Intent intent = new Intent(context, MineChatListActivity.class);
        context.startActivity(intent);
    }
}
