/*
 * Lists the chorus entries for one cover through ListFragment, requesting getMusicChorusList with
 * a "coverId" parameter taken from the fragment arguments and showing the results with
 * SongbookChorusListAdapter in the same layout binding as the songbook child list.
 */
package com.nornedex.app.ui.songbook;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.databinding.FragmentSongbookChildBinding;
import com.nornedex.app.ui.adapter.songbook.SongbookChorusListAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class SongbookChorusListFragment extends ListFragment<SongbookBean, FragmentSongbookChildBinding> {
    /**
     * Stays 0 when no arguments were set; getInt also yields 0 if the key is absent.
     */
    private int coverId;

    public static SongbookChorusListFragment newInstance(int coverId) {
        SongbookChorusListFragment fragment = new SongbookChorusListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("coverId", coverId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Call<ListModel<SongbookBean>> createCall() {

        return apiService.getMusicChorusList(getParams());

    }

    @Override
    public BaseQuickAdapter createAdapter(List<SongbookBean> items) {
        return new SongbookChorusListAdapter(getActivity(), items);
    }


    @Override
    protected FragmentSongbookChildBinding createBinding(ViewGroup container) {
        return FragmentSongbookChildBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recycler;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }


    @Override
    protected void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            coverId = arguments.getInt("coverId");
        }
        putParam("coverId", coverId + "");
    }


}
