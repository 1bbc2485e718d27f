/*
 * Shows ScreenPlayDubbingList items in a two-column staggered grid, but builds every page locally
 * instead of requesting it. loadData creates ten default items on each call, then replaces or
 * extends items according to page, settles the refresh or load-more state, and hands the new batch
 * to onDataLoaded and updateAdapter.
 */
package com.nornedex.app.ui.script;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.ScreenPlayDubbingList;
import com.nornedex.app.ui.adapter.script.ScriptListAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChorusListFragment extends CommonListFragment<ScreenPlayDubbingList> {

    public static ChorusListFragment newInstance() {
        return new ChorusListFragment();
    }

    @Override
    public Call<ListModel<ScreenPlayDubbingList>> createCall() {
        // loadData below does not call this, so no request is built here.
        return null;
    }

    @Override
    protected void loadData(RefreshLayout loadMore) {
        // The batch size is always ten, whatever the page number.
        List<ScreenPlayDubbingList> temp = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            temp.add(new ScreenPlayDubbingList());
        }
        // Page 1 replaces the list and later pages append. A batch shorter than pageSize selects
        // setEnableLoadMore(false) or finishLoadMoreWithNoMoreData(). With a pageSize of 20, for example, every batch of 10 is short.
        if (page == 1) {
            items = temp;
            loadMore.finishRefresh();
            if (items.size() < pageSize) {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            items.addAll(temp);
            if (temp.size() < pageSize) {
                loadMore.finishLoadMoreWithNoMoreData();
            } else {
                loadMore.finishLoadMore();
            }
        }
        onDataLoaded();
        // updateAdapter receives only the new batch, temp, while items already holds the merged
        // list.
        updateAdapter(temp);
    }

    @Override
    public BaseQuickAdapter createAdapter(List<ScreenPlayDubbingList> items) {
        return new ScriptListAdapter(R.layout.item_script_list, items);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns scrolling vertically, with each item keeping its own height.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

}
