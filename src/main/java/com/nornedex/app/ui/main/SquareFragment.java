/*
 * Builds a square page of four recommendation sections: musician self-recommendations, recently
 * often played works, original recommendations, and a paged "more songs" grid. initData2 starts
 * all four loads, and pull-to-refresh resets paging and calls initData2 again. The first three
 * sections each get a fresh adapter on every successful load. Only the "more songs" grid keeps one
 * adapter in a field and pages through results with page and pageSize. Each network callback first
 * checks that binding still exists, so results that arrive after the view is gone are dropped.
 */
package com.nornedex.app.ui.main;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.RecommendDataBean;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentSquareBinding;
import com.nornedex.app.util.ApiRequests;
import com.nornedex.app.ui.adapter.SquareWorkAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareFragment extends BaseFragment<FragmentSquareBinding> {
    /**
     * Adapter for the "more songs" grid only; it is created once in initViews and reused so
     * load-more can append to it.
     */
    private SquareWorkAdapter adapter;
    /**
     * Next page to request for "more songs", starting at 1; loadWorks raises it after each
     * non-empty success, and refresh sets it back to 1.
     */
    private int page = 1;
    private final int pageSize = 10;

    public static SquareFragment newInstance() {
        return new SquareFragment();
    }

    @Override
    protected FragmentSquareBinding createBinding(ViewGroup container) {
        return FragmentSquareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 更多推荐
        binding.includeMoreMusic.tvTitle.setText("更多歌曲推荐");
        binding.includeMoreMusic.recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The last argument, 3, is the mode this grid's adapter is built with; the other sections
        // pass 0, 1 and 2.
        adapter = new SquareWorkAdapter(R.layout.item_square_more_music_recommend, new ArrayList<>(), 3);
        binding.includeMoreMusic.recycler.setAdapter(adapter);
        // Load-more is enabled on the inner grid and disabled on the outer refresh layout, so
        // paging is driven by the inner list's own footer.
        binding.includeMoreMusic.refreshLayout.setEnableLoadMore(true);
        binding.includeMoreMusic.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadWorks();
            }
        });

        // 设置刷新
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page before initData2 makes loadWorks fetch page 1 and replace the
                // list instead of appending to it.
                page = 1;
                // Clears a no-more-data state left by an earlier short or empty page; without it
                // the grid could not load more after a refresh.
                binding.includeMoreMusic.refreshLayout.setNoMoreData(false);
                initData2();
                // Closed immediately after the loads start, not when their callbacks arrive.
                binding.refreshLayout.finishRefresh();
            }
        });


    }

    @Override
    protected void initData2() {
        super.initData2();
        // 音乐人自荐
        loadMusicianRecommend();
        // 最近经常听
        loadOftenListened();
        // 原创推荐
        loadOriginalRecommend();
        // 更多歌曲推荐
        loadWorks();
    }

    /**
     * 获取音乐人自荐
     */
    private void loadMusicianRecommend() {
        binding.includeSelfRecommend.tvTitle.setText("音乐人自荐");
        // The layout manager is set again on every load, so each refresh installs a new one along
        // with the new adapter.
        binding.includeSelfRecommend.recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ApiRequests.getSelfRecommendWorks(new ApiRequests.SelfRecommendCallback() {
            @Override
            public void onSuccess(ArrayModel<Work> response) {
                if (binding == null) {
                    return;
                }
                // An empty or failed response leaves the previous adapter and items on screen
                // instead of clearing the section.
                if (response != null && !response.isEmpty()) {
                    SquareWorkAdapter  adapter = new SquareWorkAdapter(R.layout.item_square_self_recommend,
                            response.getData(), 0);
                    binding.includeSelfRecommend.recycler.setAdapter(adapter);
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * 获取原创推荐
     */
    private void loadOriginalRecommend() {
        binding.includeOriginalRecommend.tvTitle.setText("原创推荐");
        binding.includeOriginalRecommend.recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The string is the business key sent to getRecommendBusinesses for this section's
        // recommendation list.
        ApiRequests.getRecommendBusinesses("PlazaOriginalRecommend", new ApiRequests.BusinessListCallback() {
            @Override
            public void onSuccess(ArrayModel<RecommendDataBean> response) {
                if (binding == null) {
                    return;
                }
                if (response != null && !response.isEmpty()) {
                    // Any exception while parsing one item aborts the whole list, and the adapter
                    // from the previous load stays in place.
                    try {
                        List<Work> list = new ArrayList<>();
                        for (RecommendDataBean recommendDataBean : response.getData()) {
                            // Each recommendation's item is parsed by fastjson into a Work, so
                            // this section reuses the same adapter type as the others.
                            list.add(JSON.parseObject(recommendDataBean.getItem(), Work.class));
                        }
                        SquareWorkAdapter  adapter = new SquareWorkAdapter(R.layout.item_square_self_recommend,
                                list, 2);
                        binding.includeOriginalRecommend.recycler.setAdapter(adapter);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * 获取最近经常听
     */
    private void loadOftenListened() {
        binding.includeOftenListener.tvTitle.setText("最近经常听");
        // A horizontal staggered grid with 3 spans lays items out in 3 rows that scroll sideways;
        // with the 12 items requested below that gives 4 columns.
        binding.includeOftenListener.recycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        Map<String, String> map = new HashMap<>();
        map.put("type","1");
        map.put("interactType","4");
        // Only one fixed-size request is made for this section; it has no paging.
        map.put("pageSize","12");
        ApiRequests.getPlazaWorks(map, new ApiRequests.PlazaCallback() {
            @Override
            public void onSuccess(ListModel<Work> response) {
                if (binding == null) {
                    return;
                }
                if (response != null && !response.isEmpty()) {
                    SquareWorkAdapter  adapter = new SquareWorkAdapter(R.layout.item_square_often_listener,
                            response.getData().getList(), 1);
                    binding.includeOftenListener.recycler.setAdapter(adapter);
                }

            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * 获取更多歌曲推荐
     */
    private void loadWorks() {
        Map<String,String> map = new HashMap<>();
        map.put("current","" + page);
        map.put("pageSize","" + pageSize);
        map.put("type","1");
        // Captures the page this request was made for, so the callback can tell whether a refresh
        // reset paging while the request was in flight.
        final int requestPage = page;
        ApiRequests.getPlazaWorks(map, new ApiRequests.PlazaCallback() {
            @Override
            public void onSuccess(ListModel<Work> model) {
                // Stale responses are discarded: if page 3 was requested and a refresh then set
                // page to 1, the page-3 result is dropped rather than appended after the new page
                // 1.
                if (requestPage != page) {
                    return;
                }
                if (binding == null || model == null || model.isEmpty()){
                    if (binding != null){
                        // An empty first page clears the grid, while an empty later page keeps the
                        // items already shown; both cases stop further load-more, and page is not
                        // advanced.
                        if (page == 1) {
                            adapter.setList(new ArrayList<>());
                        }
                        binding.includeMoreMusic.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    return;
                }
                List<Work> list = model.getData().getList();
                if (page == 1) {
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
                // A short page marks the end: with pageSize 10, page 2 returning 4 items appends
                // them and shows no-more-data, while 10 items leaves load-more open.
                if (list.size() < pageSize) {
                    binding.includeMoreMusic.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.includeMoreMusic.refreshLayout.finishLoadMore();
                }
                // Advanced only after a non-empty success, so the next load-more asks for the
                // following page.
                page++;

            }

            @Override
            public void onError(String message) {
                // On failure the footer is closed without the no-more-data flag, and page is
                // unchanged, so the next load-more retries the same page.
                if (binding != null){
                    binding.includeMoreMusic.refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
