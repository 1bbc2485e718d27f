/*
 * Lists the works the user interacted with in a two-column staggered grid; ListActivity runs the
 * request built by createCall. A search action stores the keyword in the shared param map and
 * triggers a refresh of the list.
 */
package com.nornedex.app.ui.mine;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.InteractWorkBean;
import com.nornedex.app.databinding.ActivityInteractiveWorkBinding;
import com.nornedex.app.ui.adapter.InteractiveWorkAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

/**
 * The works I interacted with, in two columns; a keyword narrows them, and a row's delete drops
 * the interaction.
 */
public class InteractiveWorkActivity extends ListActivity<InteractWorkBean, ActivityInteractiveWorkBinding> {

    @Override
    protected ActivityInteractiveWorkBinding createBinding() {
        return ActivityInteractiveWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.getCenterTextView().setText("互动作品");
        binding.titlebar.setListener((v, action, extra) -> {
            // Both the title bar's left button and imgBack go back.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) onBackPressed();
        });
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.includePrize.searchInput.setHint("输入关键字搜索");
        binding.includePrize.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so the default handling runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            // An empty box stores an empty keyword rather than removing the param.
            putParam("keywords", v.getText().toString());
            // createCall reads the param map each time it builds a request, so every request after
            // this put carries the new keyword.
            binding.refreshLayout.autoRefresh();
            return true;
        });
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<InteractWorkBean> list) {
        return new InteractiveWorkAdapter(list, this);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<InteractWorkBean>> createCall() {
        return apiService.interactWorks(getParamMap());
    }
}
