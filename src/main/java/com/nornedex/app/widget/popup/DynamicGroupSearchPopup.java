/*
 * Full-screen popup that lists the user's joined groups from getGroupJoined, lets them narrow the
 * list by keyword and tick groups, and hands the ticked groups to a SearchResultCallback. onCreate
 * wires the views, the adapter and the listeners, then autoRefresh starts the first load through
 * onRefresh. Search, refresh and load-more all go through loadData, which rebuilds the shared
 * params from pageIndex and keyword and keeps only the newest request alive. The request callbacks
 * settle the refresh layout, move pageIndex back after a failed later page, and update the adapter
 * and the empty view. Selection state is held on each Group and in selectedGroups, which the title
 * bar's right action returns.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.ui.adapter.GroupJoinedAdapter;
import com.nornedex.app.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class DynamicGroupSearchPopup extends FullScreenPopupView {

    private SearchResultCallback resultCallback;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ImageView searchButton;
    EditText searchInput;
    ImageView voiceButton;
    CommonTitleBar titleBar;
    /**
     * Reused for every request. loadData rewrites "current" and adds or drops "keywords" each
     * time, while "pageSize" is set once in onCreate().
     */
    Map<String, String> params = new HashMap();
    /**
     * Last submitted search text. When it is empty or null, loadData drops the keywords parameter
     * and fetches the unfiltered list.
     */
    private String keyword;
    /**
     * 1-based page for the next request. It stays 0 until the first refresh or search sets it to
     * 1, and loadData's error path steps it back after a failed later page.
     */
    private int pageIndex = 0;
    private final int pageSize = 10;
    /**
     * Only the latest request is kept. loadData cancels the previous one before starting another,
     * and destroy() cancels whatever is left.
     */
    private Call<ListModel<Group>> pendingCall;
    private LoadingPopupView loadingPopup;
    private List<Group> groups = new ArrayList();
    private GroupJoinedAdapter adapter;

    /**
     * Groups the user has ticked, in tap order. It is null until the first tap, so the callback
     * can receive null. Nothing in this class clears it, so picks made before a new search or
     * refresh remain in it.
     */
    private List<Group> selectedGroups;

    public DynamicGroupSearchPopup(@NonNull Context context, SearchResultCallback resultCallback) {
        super(context);
        this.resultCallback = resultCallback;
    }

    /**
     * Starts a fresh first-page query with the trimmed input. With tip true, an empty input only
     * shows a toast. With tip false, an empty input still runs and clears the keyword, so the full
     * list comes back.
     */
    private void search(boolean tip) {
        String keyword = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword) && tip) {
            ToastUtil.showToastOnMain("搜索的内容不能为空");
            return;
        }
        pageIndex = 1;
        // A short last page of the old query may have closed load-more; reopening it lets the new
        // query page again.
        refreshLayout.resetNoMoreData();
        this.keyword = keyword;
        loadData(refreshLayout);
    }
    private void bindListeners() {
        searchButton.setOnClickListener(view -> onSearchClick(view));
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            return onEditorAction(view, actionId, event);
        });
        // Clearing the box, or leaving only spaces, reloads the unfiltered list at once through
        // search(false). Non-empty edits wait for the search button or the search key.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = searchInput.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    search(false);
                }
            }
        });
    }

    private void setupRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        // Pull-down restarts at page 1 and reaching the bottom advances one page. Both reuse
        // loadData with the layout that the gesture came from.
        refreshLayout.setOnRefreshListener(it -> onRefresh(it));
        refreshLayout.setOnLoadMoreListener(it -> onLoadMore(it));
    }

    private void onSearchClick(View view) {
        search(true);
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The keyboard's search action comes without a KeyEvent; the Enter key comes with one.
        // Otherwise false is returned and the editor keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
            search(true);
            return true;
        }
        return false;
    }

    private void onRefresh(RefreshLayout it) {
        resetPage();
        loadData(it);
    }

    private void onLoadMore(RefreshLayout it) {
        nextPage();
        loadData(it);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // 2：左侧按钮；3：右侧文字
        if (action == 2) {
            dismiss();
        } else if (action == 3) {
            // Both actions call dismiss(). Only action 3 reports the selection, and only once the
            // adapter exists.
            if (resultCallback != null && adapter != null) {
                resultCallback.onResult(selectedGroups);
            }
            dismiss();
        }
    }

    private void nextPage() {
        pageIndex++;
    }

    private void resetPage() {
        pageIndex = 1;
    }


    /**
     * @Description 打开圈子搜索弹窗
     */
    public static BasePopupView open(Context context, SearchResultCallback resultCallback) {
        // The popup is kept after dismissal, and neither back nor an outside tap closes it; within
        // this class only the title bar actions call dismiss(). The keyboard does not open on its
        // own.
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .autoOpenSoftInput(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(new DynamicGroupSearchPopup(context, resultCallback))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleBar = findViewById(R.id.titleBar);
        refreshLayout = findViewById(R.id.srl_group);
        recyclerView = findViewById(R.id.rv_group_search);
        searchButton = findViewById(R.id.iv_search);
        searchInput = findViewById(R.id.et_search_key);
        voiceButton = findViewById(R.id.iv_voice);
        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        // 第一次进来不使用关键字搜索
        params.put("pageSize", "10");
        refreshLayout.setEnableLoadMore(true);
        adapter = new GroupJoinedAdapter(getContext(), groups);
        // Without change animations, the notifyItemChanged that follows a tick rebinds the row in
        // place instead of cross-fading it.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A tap flips the row's selected flag, redraws that row, and mirrors the new state into
        // selectedGroups: the group is added when it becomes selected and removed when it is
        // cleared.
        adapter.setSelectListener(new GroupJoinedAdapter.GroupSelectListener() {
            @Override
            public void onGroupSelected(int position) {
                adapter.getData().get(position).setSelected(!adapter.getData().get(position).isSelected());
                adapter.notifyItemChanged(position);
                if (selectedGroups == null){
                    selectedGroups = new ArrayList<>();
                }
                if (adapter.getData().get(position).isSelected()){
                    selectedGroups.add(adapter.getData().get(position));
                }else {
                    selectedGroups.remove(adapter.getData().get(position));
                }
            }
        });
        bindListeners();
        setupRefresh();
        // Runs after setupRefresh so the refresh listener exists. It triggers onRefresh, which
        // sets pageIndex to 1 for the first unfiltered load.
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the query from pageIndex and keyword. For example, page 2 with keyword "run" sends
     * current=2, keywords=run and pageSize=10; with no keyword the keywords entry is removed, so
     * an earlier search does not carry over.
     */
    public void loadData(RefreshLayout refreshLayout) {
        params.put("current", "" + pageIndex);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keywords", keyword);
        } else {
            params.remove("keywords");
        }
        // Cancelling the older call stops a slow response from a previous query or page from
        // arriving after the newer one.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = DefaultApiService.instance.getGroupJoined(params);
        ApiManager.getList(pendingCall, new NormalRequestCallBack<ListModel<Group>>() {
            @Override
            public void error(String s) {
                super.error(s);
                // A failed load-more undoes its page step so that a retry asks for the same page:
                // a failure on page 3 sets pageIndex back to 2. A failed first page only ends the
                // refresh animation.
                if (pageIndex == 1) {
                    DynamicGroupSearchPopup.this.refreshLayout.finishRefresh();
                } else if (pageIndex > 1) {
                    pageIndex--;
                    DynamicGroupSearchPopup.this.refreshLayout.finishLoadMore();
                }
                updateEmptyState();
            }

            @Override
            public void onComplete() {
                // Closes the pull-down indicator and refreshes the empty view. Load-more
                // indicators are closed in success and error instead.
                DynamicGroupSearchPopup.this.refreshLayout.finishRefresh();
                updateEmptyState();
            }

            @Override
            public void onStart() {
                super.onStart();
                // A new first page re-enables load-more, because a short previous first page may
                // have turned it off.
                if (pageIndex == 1) {
                    DynamicGroupSearchPopup.this.refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void success(ListModel<Group> t) {
                JSON.toJSONString(t);
                // A null body ends paging with no more data and leaves both the list and pageIndex
                // unchanged.
                if (t == null) {
                    DynamicGroupSearchPopup.this.refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Inside this method, an unqualified refreshLayout is loadData's parameter,
                // meaning the layout passed in by search or by a gesture; the qualified form is
                // the field.
                List<Group> list = t.getData().getList();
                if (pageIndex == 1) {
                    groups = list;
                    refreshLayout.finishRefresh();
                    // A first page with fewer than 10 rows, say 7, means nothing follows, so
                    // load-more is switched off.
                    if (groups.size() < 10) {
                        DynamicGroupSearchPopup.this.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // 加载更多
                    groups.addAll(list);
                    // A short later page, for example 4 rows, marks the end. A full page of 10
                    // leaves load-more open for the next page.
                    if (list.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // updateList reads pageIndex to choose between replacing and appending the adapter
                // rows.
                updateList(list);
                updateEmptyState();
            }
        });
    }


    @Override
    public void destroy() {
        // Stops the in-flight request and drops its reference before the popup is torn down.
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
        super.destroy();
    }

    public void updateEmptyState() {
        // Only an empty adapter gets the empty view. The view is inflated again on each call, and
        // any failure while building it is printed and then ignored.
        if (adapter.getData().size() == 0) {
            try {
                final ViewEmptyLayoutBinding emptyLayoutBinding = ViewEmptyLayoutBinding.inflate(LayoutInflater.from(getContext()));
                emptyLayoutBinding.tvText.setText("加入圈子，开启圈子达人之旅！");
                emptyLayoutBinding.ivEmpty.setImageResource(R.drawable.ic_group_empty);
                setEmptyView(emptyLayoutBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void updateList(List<Group> list) {
        // Page 1 replaces the adapter rows; any later page appends to them.
        if (pageIndex == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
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
        return R.layout.popup_dynamic_group_search;
    }

    public interface SearchResultCallback {
        void onResult(List<Group> selectedGroups);
    }
}
