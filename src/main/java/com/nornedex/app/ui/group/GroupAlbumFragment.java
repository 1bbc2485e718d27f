/*
 * Shows a group's albums as a single-column list loaded through the list base class, querying the
 * API with the id of the group passed in the fragment arguments. It must be created through
 * newInstance, because initViews reads the "group" parcelable and would throw on missing
 * arguments. It registers with EventBus in initViews and unregisters in onDestroy. While
 * registered, a CreateAlbumSuccessEvent for the same group triggers a refresh, so a newly created
 * album appears. When a load returns no items, an empty view offers the same create action as the
 * header button.
 */
package com.nornedex.app.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.databinding.FragmentGroupAlbumBinding;
import com.nornedex.app.databinding.ViewGroupAlbumEmptyBinding;
import com.nornedex.app.event.CreateAlbumSuccessEvent;
import com.nornedex.app.ui.adapter.DynamicAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class GroupAlbumFragment extends ListFragment<GroupAlbum, FragmentGroupAlbumBinding> {

    /**
     * Assigned in initViews from the arguments; the adapter, both create buttons and the event
     * filter all read it.
     */
    private Group group;

    @Override
    protected FragmentGroupAlbumBinding createBinding(ViewGroup parent) {
        return FragmentGroupAlbumBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        group = (Group) getArguments().getParcelable("group");
        // groupId is put into params before super.initViews() so that every request
        // createCall() builds from params carries it.
        putParam("groupId", group.getId() + "");
        super.initViews();
        EventBus.getDefault().register(this);
        binding.tvSendAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GroupAlbumCreateActivity.class);
                intent.putExtra("groupId",group.getId());
                startActivity(intent);
            }
        });

        // Non-members get no header button, while the empty view's button stays visible and
        // answers them with a toast instead of opening the create screen.
        binding.tvSendAlbum.setVisibility(group.isJoined() ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<GroupAlbum> models) {
        return new DynamicAdapter(models, getActivity(),group);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A staggered grid with a single span lays the albums out as a plain vertical list.
        return new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Checked after every load, so each empty result inflates a fresh empty view and wires its
        // button again.
        if (getItems().size() == 0) {
            try {
                ViewGroupAlbumEmptyBinding emptyViewBinding =ViewGroupAlbumEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                emptyViewBinding.btnSendGroupAlbum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(group.isJoined()){
                            Intent intent = new Intent(getActivity(), GroupAlbumCreateActivity.class);
                            intent.putExtra("groupId",group.getId());
                            startActivity(intent);
                        }else{
                            ToastUtils.show("你还不是圈子的成员。");
                        }
                    }
                });
                setEmptyView(emptyViewBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Call<ListModel<GroupAlbum>> createCall() {
        return apiService.groupAlbum(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the bus would keep delivering
        // events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createAlbumSuccess(CreateAlbumSuccessEvent event){
        if(event != null){
            // Events for other groups are ignored, so creating an album in one group does not
            // reload another group's list.
            if(event.getGroupId() == group.getId()){
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Stores the group under the "group" key that initViews reads back.
     */
    public static GroupAlbumFragment newInstance(Group group){
        GroupAlbumFragment groupAlbumFragment = new GroupAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("group",group);
        groupAlbumFragment.setArguments(bundle);
        return groupAlbumFragment;
    }
}
