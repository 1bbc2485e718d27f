/*
 * Shows a work's related groups in a bottom panel of the player. newInstance stores the Work as
 * JSON in the fragment arguments, and initViews parses it back, titles the panel and fills a
 * vertical list with a GroupListAdapter. Tapping the blank area asks the host PlayerActivity to
 * hide all of its fragments.
 */
package com.nornedex.app.ui.player.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentPlayerBottomBinding;
import com.nornedex.app.ui.adapter.GroupListAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.player.PlayerActivity;

import com.alibaba.fastjson.JSON;

public class PlayerGroupFragment extends BaseFragment<FragmentPlayerBottomBinding> {

    /**
     * Set only by initViews from the "work" argument, so it stays null until then and whenever the
     * JSON cannot be parsed.
     */
    private Work work;

    @Override
    protected FragmentPlayerBottomBinding createBinding(ViewGroup container) {
        return FragmentPlayerBottomBinding.inflate(getLayoutInflater());
    }

    public static PlayerGroupFragment newInstance(Work work) {
        PlayerGroupFragment playerGroupFragment = new PlayerGroupFragment();
        Bundle bundle = new Bundle();
        // The key "work" must match the one initViews reads, or initViews returns early and the
        // panel stays unconfigured.
        bundle.putString("work", JSON.toJSONString(work));
        playerGroupFragment.setArguments(bundle);
        return playerGroupFragment;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String workJson = bundle.getString("work");
        if (TextUtils.isEmpty(workJson)) {
            return;
        }
        work = JSON.parseObject(workJson, Work.class);
        // A missing bundle or empty string returns before super.initViews(), leaving every view
        // unconfigured. Unparsable JSON or a null group list only leaves the list without an adapter.
        super.initViews();
        binding.titleName.setText("相关圈子");
        // The layout manager is installed even when no adapter follows, so the list is simply
        // empty for a work without groups.
        binding.contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (work != null && work.getRelationGroups() != null) {
            binding.contentRecycler.setAdapter(new GroupListAdapter(work.getRelationGroups()));
        }
        // Only a PlayerActivity host reacts. Under any other activity, or after detach when
        // getActivity() returns null, the instanceof check fails and the tap does nothing.
        binding.blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity activity = getActivity();
                if (activity instanceof PlayerActivity) {
                    ((PlayerActivity) activity).hideAllFragments();
                }
            }
        });
    }
}
