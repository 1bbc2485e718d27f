/*
 * Lists the user's own pretty numbers in a horizontal row and their room backgrounds in a
 * three-column grid. Each list is filled from the first page of ten items from its own apiService
 * request. initData starts both requests and keeps each Call in a field so onDestroy can cancel
 * it. Tapping a number opens VoiceRoomCreateActivity only for an active, unexpired number; the buy
 * text opens a popup. A RoomDecor event of type 2 reloads the numbers.
 */
package com.nornedex.app.ui.voiceroom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.voice.VoiceRoomBg;
import com.nornedex.app.bean.voice.VoiceRoomPrettyNo;
import com.nornedex.app.databinding.ActivityMyVoiceRoomBinding;
import com.nornedex.app.event.RoomDecor;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.voice.VoicePrettyNoAdapter;
import com.nornedex.app.ui.adapter.voice.VoiceRoomBgAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.widget.popup.VoicePrettyNoListPopup;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 我的聊天室
 */
public class MyVoiceRoomActivity extends BaseActivity<ActivityMyVoiceRoomBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyVoiceRoomActivity.class));
    }

    private VoicePrettyNoAdapter prettyNoAdapter;
    private VoiceRoomBgAdapter backgroundAdapter;
    /**
     * Holds the latest numbers request. Each loadPrettyNumbers call replaces it, so onDestroy
     * cancels only the most recent one.
     */
    private Call<ListModel<VoiceRoomPrettyNo>> prettyNoCall;

    private Call<ListModel<VoiceRoomBg>> backgroundCall;

    @Override
    protected void initViews() {
        super.initViews();
        prettyNoAdapter = new VoicePrettyNoAdapter(R.layout.item_my_voice_room_no, 1, new ArrayList<>());
        prettyNoAdapter.setSelectListener(new VoicePrettyNoAdapter.PrettyNoSelectListener() {
            @Override
            public void onSelect(VoiceRoomPrettyNo room) {
                // A null room or status 0 shows the expired toast right away. A nonzero status is
                // still checked by remaining time: if getRemainingTime gives back the same text as
                // the toast, for example because the end time has passed, the toast is shown and
                // nothing opens.
                if (room != null && room.getStatus() != 0) {
                    if ("已过期".equals(TextHelper.getRemainingTime(room.getValidEndTime()))) {
                        ToastUtil.showToastOnMain("已过期");
                        return;
                    }
                    VoiceRoomCreateActivity.startWithPrettyNo(getActivity(), room);
                } else {
                    ToastUtil.showToastOnMain("已过期");
                }
            }
        });
        binding.recyclerRoomNo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerRoomNo.setAdapter(prettyNoAdapter);

        backgroundAdapter = new VoiceRoomBgAdapter(1, new ArrayList<>());
        // Three columns, stacked vertically; items may have different heights.
        binding.recyclerRoomBg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerRoomBg.setAdapter(backgroundAdapter);
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // back button
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                }
            }
        });

        binding.tvBuyPrettyNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VoicePrettyNoListPopup.show(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The two requests do not depend on each other, so their order here does not matter.
        loadPrettyNumbers();
        loadBackgrounds();
    }


    private void loadBackgrounds() {
        Map<String, String> params = new HashMap<>();
        // Asks for page 1 with 10 items, so at most the first ten backgrounds are shown; no
        // further pages are requested.
        params.put("current", "1");
        params.put("pageSize", "10");
        backgroundCall = apiService.mediaRoomBackgroundMine(params);
        ApiManager.post(backgroundCall, new NormalRequestCallBack<ListModel<VoiceRoomBg>>() {
            @Override
            public void success(ListModel<VoiceRoomBg> bgListModel) {
                // A response that arrives after the binding is cleared is dropped before any view
                // is touched.
                if (binding == null) return;
                // A null or empty result leaves the grid as it was. No error handler is set here,
                // so a failure also leaves it unchanged.
                if (bgListModel == null || bgListModel.isEmpty()) return;
                ListModel<VoiceRoomBg> model = bgListModel;
                backgroundAdapter.setList(model.getData().getList());

            }
        });
    }

    /**
     * Each of the three outcomes shows exactly one of two views. A failed or empty result hides
     * the list and shows the buy text. A non-empty result shows the list, hides the text and
     * replaces the adapter's items.
     */
    private void loadPrettyNumbers() {
        Map<String, String> params = new HashMap<>();
        params.put("current", "1");
        params.put("pageSize", "10");
        prettyNoCall = apiService.mediaRoomPrettyNumberMine(params);
        ApiManager.post(prettyNoCall, new NormalRequestCallBack<ListModel<VoiceRoomPrettyNo>>() {
            @Override
            public void error(String message) {
                // The base error handling runs first; the view switch follows only if the binding
                // still exists.
                super.error(message);
                if (binding == null) return;
                binding.recyclerRoomNo.setVisibility(View.GONE);
                binding.tvBuyPrettyNo.setVisibility(View.VISIBLE);
            }

            @Override
            public void success(ListModel<VoiceRoomPrettyNo> roomPrettyNoListModel) {
                if (binding == null) return;
                if (roomPrettyNoListModel == null || roomPrettyNoListModel.isEmpty()) {
                    binding.recyclerRoomNo.setVisibility(View.GONE);
                    binding.tvBuyPrettyNo.setVisibility(View.VISIBLE);
                    return;
                }
                ListModel<VoiceRoomPrettyNo> model = roomPrettyNoListModel;

                binding.tvBuyPrettyNo.setVisibility(View.GONE);
                binding.recyclerRoomNo.setVisibility(View.VISIBLE);
                // setList replaces all items, so a reload after a type-2 event shows the new list
                // instead of adding to the old one.
                prettyNoAdapter.setList(model.getData().getList());

            }
        });
    }

    @Override
    protected ActivityMyVoiceRoomBinding createBinding() {
        return ActivityMyVoiceRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still in flight and drops its reference before the base class
        // finishes destroying the activity.
        if (prettyNoCall != null) {
            prettyNoCall.cancel();
            prettyNoCall = null;
        }
        if (backgroundCall != null) {
            backgroundCall.cancel();
            backgroundCall = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void prettyNoSuccess(RoomDecor roomDecor) {
        // Only type 2 triggers a reload; the backgrounds are not reloaded here and other types are
        // ignored.
        if (roomDecor.getType() == 2) {
            loadPrettyNumbers();
        }

    }
}
