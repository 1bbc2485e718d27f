/*
 * Lists the groups of the user whose id arrives in the fragment arguments, as the second tab of
 * the profile pager. The id is copied into the request params before the base list setup runs, and
 * createCall sends those params to theyGroups. After each load, if the adapter has no rows, an
 * empty view showing the group image is set.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.databinding.ItemEmptyBinding;
import com.nornedex.app.databinding.ViewGroupHeaderBinding;
import com.nornedex.app.ui.adapter.GroupAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class TheyGroupFragment extends CommonListFragment<Group> {

    GroupAdapter adapter;
    private int userId;
    private ViewGroupHeaderBinding groupHeaderBinding;

    @Override
    protected void initViews() {
        // Arguments must come from newInstance. The id is stored as text, so 42 becomes "42".
        userId = getArguments().getInt("userId");
        putParam("userId", "" + userId);
        super.initViews();
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Group> list) {
        return adapter = new GroupAdapter(getActivity(), list);
    }

    @Override
    public Call<ListModel<Group>> createCall() {
        return apiService.theyGroups(getParams());
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // A missing adapter counts as empty as well.
        if (adapter == null || adapter.getData().size() == 0) {
            ItemEmptyBinding binding = ItemEmptyBinding.inflate(LayoutInflater.from(getActivity()));
            binding.img.setImageResource(R.drawable.ic_group_list_empty);
            setEmptyView(binding.getRoot());

        }
    }


    public static TheyGroupFragment newInstance(int id) {
        TheyGroupFragment tabFagment = new TheyGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", id);
        tabFagment.setArguments(bundle);
        return tabFagment;
    }

}
