/*
 * Shows the works of the user whose id arrives in the fragment arguments, as the first tab of the
 * profile pager, in a two-column vertical staggered grid. initViews copies the id into the request
 * params before the base list setup runs, and createCall sends them to theyWorks. When a load
 * leaves the adapter empty, an empty view showing the works image is set.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.databinding.ItemEmptyBinding;
import com.nornedex.app.ui.adapter.TheyWorkAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class TheyWorkFragment extends CommonListFragment<WorkItem> {

    TheyWorkAdapter groupAdapter;
    private int userId;

    @Override
    protected void initViews() {
        // Arguments must come from newInstance. The id is stored as text, so 42 becomes "42".
        userId = getArguments().getInt("userId");
        putParam("userId", "" + userId);
        super.initViews();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns whose items can differ in height.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public BaseQuickAdapter createAdapter(List<WorkItem> list) {
        return groupAdapter = new TheyWorkAdapter(getActivity(), list);
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // A missing adapter is also treated as empty.
        if (groupAdapter == null || groupAdapter.getData().size() == 0) {
            ItemEmptyBinding binding = ItemEmptyBinding.inflate(LayoutInflater.from(getActivity()));
            binding.img.setImageResource(R.drawable.src_empty_they_task);
            setEmptyView(binding.getRoot());

        }
    }

    @Override
    public Call<ListModel<WorkItem>> createCall() {
        return apiService.theyWorks(params);
    }

    public static TheyWorkFragment newInstance(int id) {
        TheyWorkFragment tabFagment = new TheyWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", id);
        tabFagment.setArguments(bundle);
        return tabFagment;
    }

}
