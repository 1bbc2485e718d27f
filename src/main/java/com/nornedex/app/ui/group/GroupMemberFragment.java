/*
 * Fills one member list of a group through CommonListFragment. Type 1 lists current members under
 * a search header, and any other type lists new applications. newInstance stores the group as a
 * JSON string and the type as an int in the arguments. initViews reads them back and adds groupId
 * to params before the base setup, which uses createAdapter and createCall.
 */
package com.nornedex.app.ui.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupMember;
import com.nornedex.app.databinding.ViewSearchHeaderBinding;
import com.nornedex.app.ui.adapter.GroupMemberAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.main.SearchActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class GroupMemberFragment extends CommonListFragment<GroupMember> {

    private Group group;
    private int type = 0;

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        String groupString = arguments.getString("group");
        if (!TextUtils.isEmpty(groupString)){
            group = JSON.parseObject(groupString, Group.class);
        }
        // getInt returns 0 when the key is missing, and 0 selects groupNewMember in createCall.
        type = arguments.getInt("type");
        // Put in params before super.initViews so the id is already there when createCall sends
        // params.
        putParam("groupId", ""+group.getId());
        super.initViews();
    }

    @Override
    public BaseQuickAdapter createAdapter(List<GroupMember> list) {
        GroupMemberAdapter groupMemberAdapter = new GroupMemberAdapter(getActivity(), group, type, list);
        // Only the member list gets a search header; tapping it starts SearchActivity with 8, this
        // group and the same hint text.
        if (type == 1) {
            ViewSearchHeaderBinding viewSearchHeaderBinding = ViewSearchHeaderBinding.inflate(getLayoutInflater());
            viewSearchHeaderBinding.search.setText("请输入成员昵称搜索");
            viewSearchHeaderBinding.search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchActivity.runWith(getActivity(), 8, group, "请输入成员昵称搜索");
                }
            });
            groupMemberAdapter.addHeaderView(viewSearchHeaderBinding.getRoot());
        }
        return groupMemberAdapter;
    }

    @Override
    public Call<ListModel<GroupMember>> createCall() {
        // Type 1 requests the member list; every other type, including 2 from the activity,
        // requests new applications.
        return type == 1 ? apiService.groupMember(params) : apiService.groupNewMember(params);
    }

    public static GroupMemberFragment newInstance(Group group, int type){
        GroupMemberFragment fragment = new GroupMemberFragment();
        Bundle bundle = new Bundle();
        // The group travels as JSON here, whereas the sibling fragments pass it as a Parcelable.
        bundle.putString("group", JSON.toJSONString(group));
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
