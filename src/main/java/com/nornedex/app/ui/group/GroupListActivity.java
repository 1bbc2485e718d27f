/*
 * Lists groups through the shared ListActivity base. It supplies the binding, a list request built
 * from the base's parameter map, a GroupListAdapter, and the recycler and refresh views that the
 * base drives. The title bar listener is the only behaviour added here.
 */
package com.nornedex.app.ui.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.databinding.ActivityGroupListBinding;
import com.nornedex.app.ui.adapter.GroupListAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

public class GroupListActivity extends ListActivity<Group, ActivityGroupListBinding> {
    /**
     * Plain launch with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GroupListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected ActivityGroupListBinding createBinding() {
        return ActivityGroupListBinding.inflate(getLayoutInflater());
    }

    @Override
    public Call<ListModel<Group>> createCall() {
        // Query parameters come from the base's getParamMap each time this is called.
        return apiService.getGroupList(getParamMap());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Group> datas) {
        return new GroupListAdapter(datas);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recycler;
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // action 3 opens group creation, action 2 closes the screen
                if (action == 3) {
                    GroupCreateActivity.start(GroupListActivity.this);
                } else if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        // Refresh layout handed to the base for its loading control.
        return binding.refreshLayout;
    }
}
