/*
 * Lists musicians filtered by role, with a horizontal role picker above a paged list that supports
 * pull-to-refresh and load-more. initData fetches only the roles. The musician list is requested
 * when a role is selected or on refresh, and both reset the page to 1, while load-more continues
 * from the current page. Each list request cancels the previous one, and responses from a
 * superseded request are ignored so that the page counter and the list match the latest role.
 */
package com.nornedex.app.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.MusicianBean;
import com.nornedex.app.bean.MusicianRoleBean;
import com.nornedex.app.databinding.ActivityMusicianTypeBinding;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.ui.adapter.HomeMusicianRoleAdapter;
import com.nornedex.app.ui.adapter.MusicianListAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MusicianTypeActivity extends BaseActivity<ActivityMusicianTypeBinding> {

    private HomeMusicianRoleAdapter roleAdapter;
    private MusicianListAdapter musicianAdapter;
    private Call<ArrayModel<MusicianRoleBean>> roleCall;
    private Call<ListModel<MusicianBean>> musicianCall;

    /**
     * Next page to request; a role change or refresh resets it to 1, and it advances only after a
     * successful response.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Role filter sent as roleId; it stays 0 until the role adapter reports a selection.
     */
    private int currentRoleId = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MusicianTypeActivity.class));
    }

    @Override
    protected void initViews() {
        super.initViews();
        musicianAdapter = new MusicianListAdapter();
        binding.recyclerData.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerData.setAdapter(musicianAdapter);
        // Role chips scroll sideways in their own RecyclerView, separate from the musician list.
        roleAdapter = new HomeMusicianRoleAdapter(R.layout.item_musician_role_child, new ArrayList<>(), 1);
        binding.recyclerType.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.recyclerType.setAdapter(roleAdapter);
        roleAdapter.setOnRoleSelectedListener(new HomeMusicianRoleAdapter.OnRoleSelectedListener() {
            @Override
            public void onSelected(MusicianRoleBean role) {
                // Switching role restarts paging from the first page for the new filter.
                currentRoleId = role.getId();
                page = 1;
                loadMusicians();
            }
        });
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2 is the title bar's left (back) button
                if (action == 2) {
                    finish();
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh fetches the first page again with the current role, which replaces the
                // list.
                page = 1;
                loadMusicians();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current page value, which the last success has already
                // advanced.
                loadMusicians();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only roles load here; no musician request is sent until a role is chosen or the list is
        // refreshed.
        loadRoles();
    }

    private void loadRoles() {
        roleCall = apiService.musicianRoleList();
        ApiManager.getArray(roleCall, new NormalRequestCallBack<ArrayModel<MusicianRoleBean>>() {
            @Override
            public void success(ArrayModel<MusicianRoleBean> listBean) {
                if (binding == null || listBean == null || listBean.isEmpty()) {
                    return;
                }
                // A missing or empty response, or a destroyed view, skips this call and leaves the
                // role row empty.
                roleAdapter.prependAllOption(listBean.getData());
            }
        });
    }

    private void loadMusicians() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("roleId", "" + currentRoleId);

        // Cancelling the older request and holding this one in a final local lets both callbacks
        // tell a stale response from the current one.
        if (musicianCall != null) {
            musicianCall.cancel();
        }
        final Call<ListModel<MusicianBean>> call = apiService.musicianList(map);
        musicianCall = call;
        ApiManager.getList(call, new NormalRequestCallBack<ListModel<MusicianBean>>() {
            @Override
            public void error(String error) {
                // A response from a superseded request returns here, for example page 2 of the old
                // role arriving after a role switch. It then touches neither the indicators nor
                // the shared page.
                if (call != musicianCall) {
                    return;
                }
                super.error(error);
                if (binding == null) {
                    return;
                }
                // Ends whichever indicator matches the page being loaded; page is not advanced, so
                // a retry asks for the same page.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void success(ListModel<MusicianBean> listBean) {
                if (call != musicianCall) {
                    return;
                }
                // An empty response ends both indicators and marks no more data. Only the first
                // page also clears the list and shows the empty view.
                if (binding == null || listBean == null || listBean.isEmpty()) {
                    if (binding != null) {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (page == 1 && musicianAdapter != null) {
                        // This local binding shadows the field but is used only to build the empty
                        // view.
                        ViewEmptyLayoutBinding binding = ViewEmptyLayoutBinding.inflate(getLayoutInflater());
                        binding.ivEmpty.setImageResource(R.drawable.ic_empty_song);
                        binding.tvText.setText("哎呀，这里还没有相关歌手喔~");
                        musicianAdapter.setList(null);
                        musicianAdapter.setEmptyView(binding.getRoot());
                    }
                    return;
                }

                List<MusicianBean> musicians = listBean.getData().getList();
                if (page == 1) {
                    binding.refreshLayout.finishRefresh();
                    musicianAdapter.setList(musicians);
                } else {
                    musicianAdapter.addData(musicians);
                }

                // Fewer than 10 results marks the last page, while a full page keeps load-more
                // open.
                if (musicians.size() < pageSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // Advances only after data arrives, so the next load-more asks for the page after
                // this one.
                page++;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels both pending requests and clears the references before the screen is torn down.
        if (roleCall != null) {
            roleCall.cancel();
            roleCall = null;
        }
        if (musicianCall != null) {
            musicianCall.cancel();
            musicianCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected ActivityMusicianTypeBinding createBinding() {
        return ActivityMusicianTypeBinding.inflate(getLayoutInflater());
    }
}
