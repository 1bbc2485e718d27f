/*
 * Lists the users this account has invited, built on ListActivity, which supplies paging, refresh
 * and the total count. After each load, a positive total is written into the title, and a total of
 * 0 leaves the layout's own title in place. The title bar's back button returns to the previous
 * screen.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.MineInviteUser;
import com.nornedex.app.databinding.ActivityMineInviteUserListBinding;
import com.nornedex.app.ui.adapter.InviteUserAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

public class MineInviteUserListActivity extends ListActivity<MineInviteUser, ActivityMineInviteUserListBinding> {

    @Override
    protected ActivityMineInviteUserListBinding createBinding() {
        return ActivityMineInviteUserListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only the left button is handled; other title bar actions are ignored.
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                    onBackPressed();
            }
        });
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<MineInviteUser> lists) {
        return new InviteUserAdapter(this, lists);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // total comes from the base list class. For example, a total of 12 formats %s into
        // "已邀请用户(12人)"; a total of 0 or less leaves the title unchanged, including any count shown
        // by an earlier load.
        if (total > 0)
            binding.titlebar.getCenterTextView().setText(String.format("已邀请用户(%s人)", total));
    }

    @Override
    public Call<ListModel<MineInviteUser>> createCall() {
        // Loaded with the getParamMap() parameters.
        return apiService.getOfflineRecommendUsers(getParamMap());
    }

    /**
     * Static launcher that adds no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineInviteUserListActivity.class);
        context.startActivity(intent);
    }
}
