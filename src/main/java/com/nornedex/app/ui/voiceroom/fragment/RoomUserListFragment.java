/*
 * Lists the online users of a voice room. The type in the arguments picks the source: 0 asks for
 * every online user by room id, and 1 asks for online users the viewer follows, by channel id.
 * initViews reads the arguments before building the adapter, since the adapter takes the type.
 * initData2 then starts the single load. When the request ends with no rows, an empty-state layout
 * is installed. onDestroy cancels a request that is still pending.
 */
package com.nornedex.app.ui.voiceroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.voice.VoiceRoomUser;
import com.nornedex.app.databinding.EmptySongViewBinding;
import com.nornedex.app.databinding.FragmentRoomUserListBinding;
import com.nornedex.app.ui.adapter.voice.VoiceRoomUserAdapter;
import com.nornedex.app.ui.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;

public class RoomUserListFragment extends BaseFragment<FragmentRoomUserListBinding> {

    /**
     * These keys are shared by newInstance, which writes the arguments, and initViews, which reads
     * them.
     */
    public static final String EXTRA_TYPE = "type_extra";
    public static final String EXTRA_ROOM_ID = "room_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";

    private VoiceRoomUserAdapter adapter;

    private int type;

    private int roomId;

    private String channelId;

    private Call<ArrayModel<VoiceRoomUser>> userListCall;

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        // Without arguments, type and roomId stay 0 and channelId stays null, so the all-users
        // query runs for room 0.
        if (bundle != null) {
            type = bundle.getInt(EXTRA_TYPE, 0);
            roomId = bundle.getInt(EXTRA_ROOM_ID, 0);
            channelId = bundle.getString(EXTRA_CHANNEL_ID);
        }
        binding.userList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts empty. It only gets rows when a non-empty response arrives in
        // loadUsers.
        adapter = new VoiceRoomUserAdapter(new ArrayList(), type);
        binding.userList.setAdapter(adapter);
    }

    @Override
    protected void initData2() {
        super.initData2();
        loadUsers();
    }

    @Override
    protected FragmentRoomUserListBinding createBinding(ViewGroup parent) {
        return FragmentRoomUserListBinding.inflate(getLayoutInflater());
    }

    private void loadUsers() {
        // Type 0 queries by numeric room id. Type 1 queries by the string channel id.
        if (this.type == 0) {
            this.userListCall = apiService.mediaRoomOnlineUsers(this.roomId);
        } else if (this.type == 1) {
            this.userListCall = apiService.mediaRoomOnlineUserFollowed(channelId);
        }
        ApiManager.getArray(this.userListCall, new NormalRequestCallBack<ArrayModel<VoiceRoomUser>>() {
            @Override
            public void success(ArrayModel<VoiceRoomUser> response) {
                // The update is skipped when the binding is gone or no response came. An empty
                // response leaves the adapter as it is, and onComplete then shows the empty view.
                if (RoomUserListFragment.this.binding != null && response != null) {
                    if (!response.isEmpty()) {
                        RoomUserListFragment.this.adapter.setList(response.getData());
                        RoomUserListFragment.this.updateEmptyView();
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after the request ends, so the empty view also appears when success added
                // nothing.
                RoomUserListFragment.this.updateEmptyView();
            }
        });
    }

    public static RoomUserListFragment newInstance(int type, int roomId, String channelId) {
        RoomUserListFragment songFragment = new RoomUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putInt(EXTRA_ROOM_ID, roomId);
        bundle.putString(EXTRA_CHANNEL_ID, channelId);
        songFragment.setArguments(bundle);
        return songFragment;
    }

    @Override
    public void onDestroy() {
        if (userListCall != null) {
            userListCall.cancel();
            userListCall = null;
        }
        super.onDestroy();
    }

    /**
     * Acts only when the adapter has zero rows, and it builds a fresh empty layout on each call.
     * The retry button is hidden, and a tip is shown only for the followed list (type 1). If
     * inflation or lookup throws, the error is printed and the list is left without an empty view.
     */
    public void updateEmptyView() {
        if (adapter.getData().size() == 0) {
            try {
                EmptySongViewBinding emptySongViewBinding = EmptySongViewBinding.inflate(LayoutInflater.from(getActivity()));
                emptySongViewBinding.click.setVisibility(View.GONE);
                emptySongViewBinding.tip.setText(type == 1 ? "房间中还没有您关注的Ta" : "");
                emptySongViewBinding.flag.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_attention));
                setEmptyView(emptySongViewBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing before initViews has created the adapter. Otherwise it turns on the empty view
     * before handing it over.
     */
    public void setEmptyView(View view) {
        if (adapter != null) {
            adapter.setUseEmpty(true);
            adapter.setEmptyView(view);
        }
    }
}
