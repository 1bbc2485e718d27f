/*
 * Lists a group's works in a two-column staggered grid through CommonListFragment, under a search
 * header. The group comes as a Parcelable from newInstance. initViews adds its id as groupId
 * before the base setup, so the groupWorks request from createCall is scoped to that group.
 */
package com.nornedex.app.ui.group;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ViewSearchHeaderBinding;
import com.nornedex.app.ui.adapter.GroupWorkAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.main.SearchActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class GroupWorkFragment extends CommonListFragment<Work> {


    private Group group;

    @Override
    protected void initViews() {
        group = (Group) getArguments().getParcelable("group");
        putParam("groupId", ""+group.getId());
        super.initViews();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> list) {
        // The adapter receives whether the viewer is the group master, plus the group id.
        GroupWorkAdapter adapter = new GroupWorkAdapter(getActivity(), group.isMaster(), group.getId(), list);
        ViewSearchHeaderBinding viewSearchHeaderBinding = ViewSearchHeaderBinding.inflate(getLayoutInflater());
        viewSearchHeaderBinding.search.setVisibility(View.VISIBLE);
        viewSearchHeaderBinding.search.setText("输入作品名或创作人关键词");
        viewSearchHeaderBinding.search.setTextColor(Color.parseColor("#666666"));
        // The listener sits on searchBox, so the whole box opens search; it passes 8, the group
        // and the same hint shown in the box.
        viewSearchHeaderBinding.searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.runWith(getActivity(), 8, group, "输入作品名或创作人关键词");
            }
        });
        adapter.addHeaderView(viewSearchHeaderBinding.getRoot());
        return adapter;
    }

    @Override
    public Call<ListModel<Work>> createCall() {
        return apiService.groupWorks(params);
    }

    public static GroupWorkFragment newInstance(Group group){
        GroupWorkFragment fragment = new GroupWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("group", group);
        fragment.setArguments(bundle);
        return fragment;
    }
}
