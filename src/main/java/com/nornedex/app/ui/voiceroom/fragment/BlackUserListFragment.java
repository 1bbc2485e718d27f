/*
 * Shows the room's blacklisted users and reloads them from the server each time the fragment
 * resumes. newInstance packs the room and channel ids into arguments. initViews unpacks them and
 * sets up an empty BlackUserAdapter. loadBlackList requests the list by channel id, fills the
 * adapter and then adds an empty-state view if the adapter holds no rows.
 */
package com.nornedex.app.ui.voiceroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.databinding.EmptySongViewBinding;
import com.nornedex.app.databinding.FragmentRoomUserListBinding;
import com.nornedex.app.ui.adapter.voice.BlackUserAdapter;
import com.nornedex.app.ui.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;

public class BlackUserListFragment extends BaseFragment<FragmentRoomUserListBinding> {

    private BlackUserAdapter adapter;
    private int roomId;
    private String channelId;
    public static final String ROOM_ID_ARG = "room_id";
    public static final String CHANNEL_ID_ARG = "channel_id";
    /**
     * Holds only the latest request. Each resume replaces it, and onDestroy cancels that one and
     * clears the field.
     */
    private Call<ArrayModel<AvatarUser>> blackListCall;

    public static BlackUserListFragment newInstance(int roomId, String channelId) {
        BlackUserListFragment fragment = new BlackUserListFragment();
        Bundle args = new Bundle();
        args.putInt(ROOM_ID_ARG, roomId);
        args.putString(CHANNEL_ID_ARG, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        if (blackListCall != null) {
            blackListCall.cancel();
            blackListCall = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so coming back to this screen picks up changes
        // made elsewhere.
        loadBlackList();
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, roomId stays 0 and channelId stays null, and the request then
            // goes out with that null channelId.
            roomId = args.getInt(ROOM_ID_ARG, 0);
            channelId = args.getString(CHANNEL_ID_ARG);
        }
        binding.userList.setLayoutManager(new LinearLayoutManager(this.activity));
        // roomId is handed to the adapter here, which is why the arguments are read before this
        // line.
        adapter = new BlackUserAdapter(roomId, new ArrayList<>());
        binding.userList.setAdapter(adapter);
    }

    private void loadBlackList() {
        blackListCall = apiService.mediaRoomBlackList(channelId);
        ApiManager.getArray(blackListCall, new NormalRequestCallBack<ArrayModel<AvatarUser>>() {
            @Override
            public void success(ArrayModel<AvatarUser> result) {
                // A null or failed result leaves the adapter's current rows untouched, including
                // rows from an earlier resume; an empty successful result clears them.
                if (binding != null && result != null && (!result.isEmpty() || "0".equals(result.getCode()))) {
                    adapter.setList(result.isEmpty() ? new ArrayList<AvatarUser>() : result.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The empty-state check looks at whatever rows the adapter holds when onComplete
                // fires.
                showEmptyState();
            }
        });
    }

    @Override
    protected FragmentRoomUserListBinding createBinding(ViewGroup container) {
        return FragmentRoomUserListBinding.inflate(getLayoutInflater());
    }

    public void showEmptyState() {
        // A fresh empty view is inflated only when the adapter has no rows. If building it throws,
        // the stack trace is printed and the list gets no empty view.
        if (adapter.getData().size() == 0) {
            try {
                EmptySongViewBinding binding = EmptySongViewBinding.inflate(LayoutInflater.from(getActivity()));
                binding.click.setVisibility(View.GONE);
                binding.tip.setText("黑名单为空");
                binding.flag.setVisibility(View.GONE);
                setEmptyView(binding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setEmptyView(View empty) {
        // Does nothing before initViews has created the adapter.
        if (this.adapter != null) {
            adapter.setUseEmpty(true);
            this.adapter.setEmptyView(empty);
        }
    }
}
