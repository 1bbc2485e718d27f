/*
 * Shows a paged list of groups on top of CommonListFragment. createCall supplies the request built
 * from getParams(), and createAdapter wraps the items in a GroupAdapter headed by a search box.
 * After each load, onDataLoaded installs an empty-state view with a create-group button when the
 * list is empty. The status bar is switched to dark mode before the base onCreate runs.
 */
package com.nornedex.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.databinding.ViewGroupHeaderBinding;
import com.nornedex.app.databinding.ViewGroupListEmptyBinding;
import com.nornedex.app.ui.adapter.GroupAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.group.GroupCreateActivity;
import com.nornedex.app.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class GroupFragment extends CommonListFragment<Group>{

    private ViewGroupHeaderBinding groupHeaderBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setDarkMode(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData2(){
    }
    @Override
    public BaseQuickAdapter createAdapter(List<Group> list) {
        // The header binding is inflated again whenever the base class asks for an adapter, and
        // kept in a field. The advise view is hidden and only the search box gets a click handler.
        groupHeaderBinding=ViewGroupHeaderBinding.inflate(getLayoutInflater());
        groupHeaderBinding.advise.setVisibility(View.GONE);
        groupHeaderBinding.searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.runWith(getActivity(),3,"搜索圈子");
            }
        });
        GroupAdapter adapter=new GroupAdapter(getActivity(), list);
        adapter.addHeaderView(groupHeaderBinding.getRoot());
        return adapter;
    }

    @Override
    public Call<ListModel<Group>> createCall() {
        return apiService.getGroupList(getParams());
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // This runs after the base class has applied the loaded page, so an empty getItems() means
        // no groups came back. The empty view then offers the same create-group screen.
        if(getItems().size()==0){
            try{
                ViewGroupListEmptyBinding viewGroupListEmptyBinding=ViewGroupListEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                viewGroupListEmptyBinding.btnApplyGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), GroupCreateActivity.class);
                        startActivity(intent);
                    }
                });
                setEmptyView(viewGroupListEmptyBinding.getRoot());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static GroupFragment newInstance() {
        GroupFragment fragment = new GroupFragment();
        // An empty Bundle is attached so that getArguments() returns a non-null bundle.
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
