/*
 * One vertical list whose adapter and data depend on an integer type. newInstance stores the type
 * in the arguments, onCreate reads it back, and initViews picks the adapter from it. Type 1 shows
 * an empty challenge list with an empty view, type 2 shows four placeholder challenge rows, and
 * type 3 shows four placeholder arena detail rows.
 */
package com.nornedex.app.ui.arena;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.databinding.EmptyChallengeBinding;
import com.nornedex.app.databinding.FragmentArenaDetailsListBinding;
import com.nornedex.app.ui.adapter.ArenaDetailAdapter;
import com.nornedex.app.ui.adapter.ChallengeAdapter;
import com.nornedex.app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ArenaDetailsListFragment extends BaseFragment<FragmentArenaDetailsListBinding> {

    /**
     * Stays 0 when no arguments are set; no case then matches, and the list gets no adapter.
     */
    private int type;

    public static ArenaDetailsListFragment newInstance(int type) {
        ArenaDetailsListFragment fragment = new ArenaDetailsListFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which the fragment manager restores when it re-creates the
        // fragment.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        List<String> strings = new ArrayList<>();
        strings.add("1");
        strings.add("1");
        strings.add("1");
        strings.add("1");
        // Vertical and not reversed.
        binding.reIdentificationList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));  //管理器
        switch (type) {
            case 1:
                //擂台
                ChallengeAdapter reIdentificationAdapter = new ChallengeAdapter(getActivity());
                binding.reIdentificationList.setAdapter(reIdentificationAdapter);
                // The adapter is given no data, so only the empty-challenge view is shown.
                reIdentificationAdapter.setEmptyView(EmptyChallengeBinding.inflate(getLayoutInflater()).getRoot());
                break;
            case 2:
                ChallengeAdapter challengeAdapter = new ChallengeAdapter(getActivity());
                binding.reIdentificationList.setAdapter(challengeAdapter);
                challengeAdapter.replaceData(strings);
                break;
            case 3:
                ArenaDetailAdapter arenaDetailAdapter = new ArenaDetailAdapter(getActivity());
                binding.reIdentificationList.setAdapter(arenaDetailAdapter);
                arenaDetailAdapter.replaceData(strings);
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Fragments run onCreate before onCreateView, so type is set before the view is built.
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected FragmentArenaDetailsListBinding createBinding(ViewGroup container) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        return FragmentArenaDetailsListBinding.inflate(getLayoutInflater());
    }
}
