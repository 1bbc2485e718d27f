/*
 * Shows a horizontal indicator list and a create-room button in the voice hall. initViews wires
 * the list to a VoiceColumnAdapter and fills it with four fixed string items. It also hooks the
 * button to the hosting VoiceHallActivity, which is asked to show its bottom fragment.
 */
package com.nornedex.app.ui.voicehall.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.databinding.FragmentVoiceRoomBinding;
import com.nornedex.app.ui.adapter.VoiceColumnAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.voicehall.VoiceHallActivity;
import com.nornedex.app.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceRoomFragment extends BaseFragment<FragmentVoiceRoomBinding> {

    private VoiceColumnAdapter adapter;
    VoiceRoomCreateFragment voiceRoomFragment;

    public static VoiceRoomFragment newInstance() {
        VoiceRoomFragment fragment = new VoiceRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected FragmentVoiceRoomBinding createBinding(ViewGroup container) {
        return FragmentVoiceRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new VoiceColumnAdapter(getActivity());
        // Horizontal, non-reversed layout; setHasFixedSize tells RecyclerView that item changes do
        // not resize the list itself, so it can skip re-measuring.
        binding.recyclerIndicator.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.recyclerIndicator.setHasFixedSize(true);
        binding.recyclerIndicator.setAdapter(adapter);
        List<String> data = new ArrayList<>();
        data.add("1");
        data.add("2");
        data.add("3");
        data.add("4");
        adapter.replaceData(data);


        binding.tvCreateRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns at once when ClickUtils.isFastClick reports true, so a rapid repeat tap
                // does nothing.
                if (ClickUtils.isFastClick()) return;
                // The instanceof check means the button does nothing under any other activity, or
                // once the fragment is detached and getActivity returns null.
                if (getActivity() instanceof VoiceHallActivity) {
                    ((VoiceHallActivity) getActivity()).showBottomFragment(1);

                }
            }
        });
    }
}
