/*
 * Shows a room's scoreboard as a paged, pull-to-refresh list in a bottom popup and lets the viewer
 * pick a listed user to score. onCreate wires the views, the adapter and the fixed request
 * parameters, then setupRefresh starts an automatic refresh. Both refresh and load-more go through
 * loadScoreboard, which reads the shared page counter and requestParams map. Tapping a user
 * fetches the room's grade items, opens ScoringPopup with them and closes this popup. onDestroy
 * cancels whichever scoreboard and grade-item requests were issued last.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.GradeItemsSelectBean;
import com.nornedex.app.bean.ScoreboardBean;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.bean.voice.VoiceRoomUserInfo;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.ui.adapter.ScoreBoardAdapter;
import com.torrilor.roundview.RoundLinearLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ScoreBoardPopup extends BottomPopupView {
    private RoundLinearLayout rootLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ScoreBoardAdapter adapter;
    VoiceRoomBean roomBean;
    /**
     * Backing list handed to the adapter in onCreate; page-1 loads reassign this field to the
     * response list, while the adapter itself receives rows through updateList.
     */
    protected List<ScoreboardBean> dataList = new ArrayList<>();
    /**
     * Page of the last requested load, counted from 1: resetPage sets 1, each load-more adds 1,
     * and a failed load-more takes it back by one.
     */
    private int page = 0;
    private final int pageSize = 50;
    private Call<ArrayModel<ScoreboardBean>> scoreboardCall;
    private Call<ArrayModel<GradeItemsSelectBean>> gradeItemsCall;
    private int mediaRoomId;
    /**
     * Query parameters shared by every scoreboard request: pageSize and userId are set once in
     * onCreate, and current is overwritten before each call.
     */
    Map<String, String> requestParams = new HashMap<>();

    public ScoreBoardPopup(@NonNull Context context, int mediaRoomId) {
        super(context);
        this.mediaRoomId = mediaRoomId;
    }

    /**
     * Fetches the room's grade items and, on success, opens ScoringPopup for the chosen user with
     * them, then dismisses this popup; the board is dismissed only from that success path.
     */
    private void loadGradeItems(VoiceRoomUserInfo userInfo) {
        gradeItemsCall = DefaultApiService.instance.mediaRoomGradeItemsSelect(mediaRoomId);
        ApiManager.getArray(gradeItemsCall, new NormalRequestCallBack<ArrayModel<GradeItemsSelectBean>>() {
            @Override
            public void success(ArrayModel<GradeItemsSelectBean> model) {
                ScoringPopup.show(getContext(), mediaRoomId, userInfo, model.getData());
                dismiss();
            }
        });
    }

    /**
     * Auto-load-more fires onLoadMore as the list nears its end, and autoRefresh triggers the
     * first onRefresh, so page 1 loads without the user pulling.
     */
    private void setupRefresh() {

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        refreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        // 重置状态
        resetPage();

        loadScoreboard(refreshlayout);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        nextPage();

        loadScoreboard(refreshlayout);
    }

    private void nextPage() {
        page++;
    }

    private void resetPage() {
        page = 1;
    }

    /**
     * Builds the popup so it is destroyed on dismiss, closed by a tap outside, not draggable and
     * not moved up for the keyboard.
     */
    public static BasePopupView show(Context context, int mediaRoomId) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(new ScoreBoardPopup(context, mediaRoomId))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        rootLayout = findViewById(R.id.rll_layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_score_board);

        // These two stay fixed for the popup's life; only current changes between requests.
        requestParams.put("pageSize", "" + pageSize);
        requestParams.put("userId", "" + UserSession.getUserId());

        adapter = new ScoreBoardAdapter(getContext(), dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A tapped row becomes a VoiceRoomUserInfo that wraps only its AvatarUser, which is the
        // only part ScoringPopup reads from it.
        adapter.setListener(new ScoreBoardAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(int position, AvatarUser user) {
                VoiceRoomUserInfo userInfo = new VoiceRoomUserInfo();
                userInfo.setAvatarUser(user);
                loadGradeItems(userInfo);
            }
        });
        setupRefresh();
    }

    /**
     * Sends the request for the current page and routes the response by page: page 1 replaces the
     * list and closes the refresh, later pages append and close the load-more, and every outcome
     * updates the empty view. The new call replaces scoreboardCall, so onDestroy cancels only the
     * latest request.
     */
    public void loadScoreboard(RefreshLayout refresher) {
        requestParams.put("current", "" + page);
        scoreboardCall = DefaultApiService.instance
                .mediaRoomGradeScoreboard(mediaRoomId, requestParams);
        ApiManager.getArray(scoreboardCall, new NormalRequestCallBack<ArrayModel<ScoreboardBean>>() {
            @Override
            public void success(ArrayModel<ScoreboardBean> model) {
                JSON.toJSONString(model);
                // A null body is treated as the end of the data, so load-more stops.
                if (model == null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                List<ScoreboardBean> data = model.getData();
                // 刷新时清除数据  下拉刷新
                if (page == 1) {
                    // Page 1 replaces the list. The setEnableLoadMore(false) branch runs only for a first page
                    // shorter than pageSize, for example 30 of 50.
                    dataList = data;
                    refresher.finishRefresh();
                    if (dataList.size() < pageSize) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // Later pages append. A short page, for example 12 of 50, takes finishLoadMoreWithNoMoreData() and ends
                    // paging; a full page takes finishLoadMore().
                    dataList.addAll(data);
                    if (data.size() < pageSize) {
                        refresher.finishLoadMoreWithNoMoreData();
                    } else {
                        refresher.finishLoadMore();
                    }
                }

                //更新列表
                updateList(data);
                //更新空视图
                updateEmptyView();
            }

            @Override
            public void error(String errorMsg) {
                super.error(errorMsg);
                // A failed later page steps page back by one, so the next load-more asks for the
                // same page again; a failed page 1 just closes the refresh indicator.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else if (page > 1) {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                updateEmptyView();
            }

            @Override
            public void onComplete() {
                refreshLayout.finishRefresh();
                updateEmptyView();
            }

            @Override
            public void onStart() {
                super.onStart();
                // Only a first-page load calls setEnableLoadMore(true), undoing a setEnableLoadMore(false) left by an earlier
                // short first page.
                if (page == 1) {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });

    }


    /**
     * Installs an empty placeholder when the adapter holds no rows and does nothing when rows are
     * present. Tapping its text starts a new refresh, which reloads page 1. Any exception while
     * inflating or installing it is printed and ignored.
     */
    public void updateEmptyView() {
        if (adapter.getData().size() == 0) {
            try {
                ViewVoiceRoomEmptyBinding emptyBinding = ViewVoiceRoomEmptyBinding.inflate(LayoutInflater.from(getContext()));
                emptyBinding.emptyCopyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshLayout.autoRefresh();
                    }
                });
                emptyBinding.emptyIcon.setVisibility(View.GONE);
                emptyBinding.emptyCopyText.setText("没有数据，点我更新");
                setEmptyView(emptyBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits by page in the same way as the success handler: page 1 goes to setList and later pages go
     * to addData.
     */
    protected void updateList(List<ScoreboardBean> dataList) {
        if (page == 1) {
            this.adapter.setList(dataList);
        } else {
            this.adapter.addData(dataList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the last scoreboard and grade-item requests and clears both references.
        if (scoreboardCall != null) {
            scoreboardCall.cancel();
            scoreboardCall = null;
        }
        if (gradeItemsCall != null) {
            gradeItemsCall.cancel();
            gradeItemsCall = null;
        }
    }

    public void setEmptyView(View emptyView) {
        // Does nothing until onCreate() has created the adapter.
        if (adapter != null) {
            adapter.setUseEmpty(true);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_score_board;
    }
}
