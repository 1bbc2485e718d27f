/*
 * Shows screenplay search results in a list built on ListFragment, loading one page per query with
 * the keywords request parameter. search either clears the list for an empty key or replaces the
 * keyword, resets to page 1 and reloads. Pull-to-refresh and paging are both off, so each query
 * shows only its first page, and an empty result gets a placeholder view.
 */
package com.nornedex.app.ui.script;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.ScreenPlayList;
import com.nornedex.app.databinding.FragmentMyCommonBinding;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.ui.adapter.script.ScriptAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class SearchScriptFragment extends ListFragment<ScreenPlayList, FragmentMyCommonBinding> {
    @Override
    protected FragmentMyCommonBinding createBinding(ViewGroup root) {
        return FragmentMyCommonBinding.inflate(getLayoutInflater());
    }

    @Override
    public Call<ListModel<ScreenPlayList>> createCall() {
        return apiService.getScreenPlayList(getParams());
    }
    /**
     * The index is the adapter position, used directly into getItems to open the tapped
     * screenplay's preview.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int index){
        ScreenPlayList script = getItems().get(index);
        VideoPreviewActivity.start(getActivity(), script.getScreenplayId());
    }
    @Override
    public BaseQuickAdapter createAdapter(List<ScreenPlayList> items) {
        BaseQuickAdapter adapter =  new ScriptAdapter(items);
        adapter.setOnItemClickListener(this::onItemClick);
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recycler;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    public void search(String key){
        // An empty key clears the list locally without a request.
        if (TextUtils.isEmpty(key)){
            items.clear();
            adapter.setList(items);
            adapter.notifyDataSetChanged();
        }else {
            params.remove("keywords");
            params.put("keywords", key);
            // Resetting to page 1 makes a new keyword start from its first page instead of
            // continuing the old query's paging.
            page = 1;
            loadData(refreshLayout);
        }
    }

    @Override
    protected void initViews() {
        // Load-more is disabled before super.initViews runs; the refresh layout's own switches are
        // turned off after it.
        setLoadMoreEnabled(false);
        super.initViews();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onDataLoaded() {
        // The placeholder is attached only when a load returns no items.
        if(getItems().size()==0){
            ViewEmptyLayoutBinding emptyLayoutBinding = ViewEmptyLayoutBinding.inflate(getLayoutInflater());
            emptyLayoutBinding.tvText.setText("没有数据哦");
            emptyLayoutBinding.ivEmpty.setImageResource(R.drawable.ic_no_attention);
            adapter.setEmptyView(emptyLayoutBinding.getRoot());
        }
    }
}
