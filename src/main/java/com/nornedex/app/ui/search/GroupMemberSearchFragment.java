/*
 * Searches the members of one group by keyword. newInstance stores the keywords and the group,
 * written as a JSON string, in the arguments. initViews parses the group back, writes keywords and
 * groupId into params and turns on the empty view before the base list is set up. onKeywordChanged
 * rewrites the same params and triggers a refresh, so each later request uses them.
 */
package com.nornedex.app.ui.search;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupMember;
import com.nornedex.app.ui.adapter.GroupMemberAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class GroupMemberSearchFragment extends CommonListFragment<GroupMember> {


    private Group group;

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // With no arguments, the method returns before super.initViews, so the list is never set
        // up.
        if (bundle == null) return;
        this.group = JSON.parseObject(bundle.getString("group"), Group.class);
        params.put("keywords", bundle.getString("keywords"));
        // A null group sends groupId "0"; a group with id 12 sends "12".
        params.put("groupId", this.group == null ? "0" : "" + this.group.getId());

        setEmptyEnabled(true);
        super.initViews();
    }

    @Override
    public BaseQuickAdapter createAdapter(List<GroupMember> o) {
        return new GroupMemberAdapter(getActivity(), group, 1, o);
    }

    @Override
    public Call<ListModel<GroupMember>> createCall() {
        return apiService.groupMember(params);
    }

    public static GroupMemberSearchFragment newInstance(String keywords, Group group) {

        Bundle args = new Bundle();
        args.putString("keywords", keywords);
        args.putString("group", JSON.toJSONString(group));

        GroupMemberSearchFragment fragment = new GroupMemberSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onKeywordChanged(String keywords) {
        // When the group is null, the groupId written in initViews stays unchanged.
        if (this.group != null) {
            params.put("groupId", String.valueOf(this.group.getId()));
        }
        params.put("keywords", keywords);
        // autoRefresh starts a reload that picks up the new keyword.
        getRefreshLayout().autoRefresh();
    }
}
