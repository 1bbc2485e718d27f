/*
 * Shows a group's works in a single-column list loaded once, plus a deliver button that opens the
 * user's own works list for a result with code 4001. initViews reads the Parcelable group, puts
 * groupId into params and attaches an empty adapter. initData2 then sends groupWorks with those
 * params and either fills the adapter or shows an empty image. The pending call is kept in a field
 * so onDestroy can cancel it.
 */
package com.nornedex.app.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentGroupWorkNewBinding;
import com.nornedex.app.databinding.ItemEmptyBinding;
import com.nornedex.app.ui.adapter.GroupOtherWorkAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.mine.MineWorkListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class GroupWorkNewFragment extends BaseFragment<FragmentGroupWorkNewBinding>{


    private Group group;
    /**
     * Kept so that onDestroy can cancel a request still in flight.
     */
    private Call<ListModel<Work>> call;
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Created empty in initViews and filled later by initData2, so initViews must run first.
     */
    GroupOtherWorkAdapter adapter;

    /**
     * Any value added before initData2 is sent with the groupWorks request.
     */
    public void addParams(String key, String value) {
        params.put( key,  value);
    }
    @Override
    protected FragmentGroupWorkNewBinding createBinding(ViewGroup container) {
        return FragmentGroupWorkNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        group = (Group) getArguments().getParcelable("group");
        addParams("groupId", ""+group.getId());
        super.initViews();

        adapter = new GroupOtherWorkAdapter(getActivity(), group.isMaster(), group.getId(), new ArrayList<>());
        // A staggered grid with one span lays the items out as a single vertical column.
        binding.recyclerOther.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerOther.setAdapter(adapter);
        binding.tvDeliverWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineWorkListActivity.class);
                // The same code is sent both as an extra and as the request code.
                intent.putExtra("requestCode", 4001);
                startActivityForResult(intent, 4001);
            }
        });
        if (group == null) {
            return;
        }
        // The deliver button shows only when the viewer has joined the group.
        binding.tvDeliverWork.setVisibility( group.isJoined() ? View.VISIBLE : View.GONE );
    }

    @Override
    protected void initData2() {
        super.initData2();
        call = apiService.groupWorks(params);
        ApiManager.getList(call, new NormalRequestCallBack<ListModel<Work>>(getActivity()) {
            @Override
            public void success(ListModel<Work> data) {
                // A missing payload or list sets the empty view without setUseEmpty(true), unlike
                // the empty-list branch below.
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    ItemEmptyBinding emptyBinding =  ItemEmptyBinding.inflate(getLayoutInflater());
                    emptyBinding.img.setImageResource(R.drawable.ic_work_list_empty);
                    adapter.setEmptyView(emptyBinding.getRoot());
                    return;
                }
                List<Work> list = data.getData().getList();
                if (list.size() == 0) {
                    ItemEmptyBinding emptyBinding =  ItemEmptyBinding.inflate(getLayoutInflater());
                    emptyBinding.img.setImageResource(R.drawable.ic_work_list_empty);
                    adapter.setUseEmpty(true);
                    adapter.setEmptyView(emptyBinding.getRoot());
                } else {
                    // Skips the update when the view is already gone.
                    if (binding == null) {
                        return;
                    }
                    // replaceData swaps in the whole list; there is no paging here, so this single
                    // load is all the list gets.
                    adapter.replaceData(list);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (call !=null) {
            // A cancelled Retrofit call does not report success, so the callback cannot fill the
            // adapter after the fragment is destroyed.
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }

    public static GroupWorkNewFragment newInstance(Group group){
        GroupWorkNewFragment fragment = new GroupWorkNewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("group", group);
        fragment.setArguments(bundle);
        return fragment;
    }
}
