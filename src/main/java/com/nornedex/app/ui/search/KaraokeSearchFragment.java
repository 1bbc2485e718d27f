/*
 * Lists media rooms that match a keyword on top of CommonListFragment, and opens the voice or
 * karaoke screen when a room is clicked. initViews copies the "keywords" argument into params
 * before calling super.initViews, so the first request already carries it. onKeywordChanged
 * updates params and starts a refresh; the keyword itself is kept nowhere but params. An empty
 * result disables load-more and shows a search-specific empty view.
 */
package com.nornedex.app.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.ui.adapter.voice.VoiceRoomAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.voiceroom.KaraokeRoomMainActivity;
import com.nornedex.app.ui.voiceroom.VoiceRoomMainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class KaraokeSearchFragment extends CommonListFragment<VoiceRoomBean>
        implements VoiceRoomAdapter.RoomClickListener {

    public static KaraokeSearchFragment newInstance(String keyword) {
        KaraokeSearchFragment fragment = new KaraokeSearchFragment();
        Bundle extras = new Bundle();
        extras.putString("keywords", keyword);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // With no items, load-more is switched off and the empty view shown; exceptions are caught
        // and printed.
        if (getItems().size() == 0) {
            try {
                binding.refreshLayout.setEnableLoadMore(false);
                ViewVoiceRoomEmptyBinding emptyBinding =
                        ViewVoiceRoomEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                emptyBinding.emptyCopyText.setText("暂无相关内容");
                emptyBinding.emptyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_search));
                setEmptyView(emptyBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Call<ListModel<VoiceRoomBean>> createCall() {
        return apiService.mediaRoomList(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<VoiceRoomBean> groups) {
        VoiceRoomAdapter adapter = new VoiceRoomAdapter(groups, 0);
        // The fragment registers itself so that room taps reach onRoomClick.
        adapter.setRoomClickListener(this);
        return adapter;
    }

    @Override
    public void onKeywordChanged(String key) {
        // Puts the new keyword into params and triggers a refresh that reloads the list.
        params.put("keywords", key);
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void onRoomClick(VoiceRoomBean room) {
        if (room == null) {
            return;
        }
        // Type 1 opens the voice room and type 2 the karaoke room; other types are ignored.
        if (room.getType() == 1) {
            VoiceRoomMainActivity.startRoom(getContext(), room);
        } else if (room.getType() == 2) {
            KaraokeRoomMainActivity.launch(getContext(), room);
        }
    }

    @Override
    protected void initViews() {
        // params must be filled before super.initViews so the first load includes the keyword. A
        // missing argument stores null under "keywords".
        if (getArguments() != null) {
            String key = getArguments().getString("keywords");
            params.put("keywords", key);
        }
        setEmptyEnabled(true);
        super.initViews();
    }
}
