/*
 * Searches voice rooms by keyword and opens the one the user taps. The common list fragment loads
 * pages through createCall with the shared params. onKeywordChanged updates the "keywords" param,
 * stores the keyword for the sticky header and refreshes once the view exists. The adapter built
 * in createAdapter reports taps back to this fragment through RoomSelectListener, and
 * onRoomSelected picks the screen by room type.
 */
package com.nornedex.app.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.ui.adapter.VoiceRoomSearchAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.voiceroom.KaraokeRoomMainActivity;
import com.nornedex.app.ui.voiceroom.VoiceRoomMainActivity;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.widget.stickydecoration.StickyDecoration;
import com.nornedex.app.widget.stickydecoration.StickyGroupCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class VoiceRoomSearchFragment extends CommonListFragment<VoiceRoomBean>
        implements VoiceRoomSearchAdapter.RoomSelectListener {
    /**
     * Feeds the sticky header title; stays null until onKeywordChanged is called.
     */
    private String keyword;

    public static VoiceRoomSearchFragment newInstance(String keyword) {
        VoiceRoomSearchFragment fragment = new VoiceRoomSearchFragment();
        Bundle args = new Bundle();
        args.putString("keywords", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // An empty result turns off load-more and swaps in a search empty view; nothing in this
        // class turns load-more back on.
        if (getItems().size() == 0) {
            // getResources() throws if the fragment is detached when the response lands, which the
            // catch absorbs and logs.
            try {
                binding.refreshLayout.setEnableLoadMore(false);
                ViewVoiceRoomEmptyBinding emptyView = ViewVoiceRoomEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                emptyView.emptyCopyText.setText("暂无相关内容");
                emptyView.emptyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_search));
                setEmptyView(emptyView.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Call<ListModel<VoiceRoomBean>> createCall() {
        return apiService.searchMediaRooms(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<VoiceRoomBean> items) {
        VoiceRoomSearchAdapter adapter = new VoiceRoomSearchAdapter(items);
        // Registers this fragment so room taps reach onRoomSelected.
        adapter.setRoomSelectListener(this);
        return adapter;
    }

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        params.put("keywords", keyword);
        // Before the view exists, only the parameter is updated, and the next load uses it.
        if (binding != null) {
            getRefreshLayout().autoRefresh();
        }
    }

    @Override
    public void onRoomSelected(VoiceRoomBean roomBean) {
        // A null room from the adapter is ignored.
        if (roomBean == null) {
            return;
        }
        // Type 1 opens VoiceRoomMainActivity and type 2 opens KaraokeRoomMainActivity; any other
        // type does nothing.
        if (roomBean.getType() == 1) {
            VoiceRoomMainActivity.startRoom(getContext(), roomBean);
        } else if (roomBean.getType() == 2) {
            KaraokeRoomMainActivity.launch(getContext(), roomBean);
        }
    }

    @Override
    protected void initViews() {
        // The empty view is enabled before the base setup runs.
        setEmptyEnabled(true);
        super.initViews();
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, List<VoiceRoomBean> data) {
        super.initRecyclerView(recyclerView, data);
        // Adds a single header group titled with the keyword and a fixed suffix. The length
        // callback counts only the keyword, and the 0 dp divider height leaves the divider colour
        // invisible.
        StickyDecoration itemDecoration = StickyDecoration.Builder.create(new StickyGroupCallback() {
            @Override
            public String getGroupTitle(int position) {
                return keyword + " -语音房";
            }

            @Override
            public int getGroupTitleLength(int position) {
                return keyword == null ? 0 : keyword.length();
            }
        })
                .setGroupTextSize(SizeUtils.sp2px(getActivity(), 15.0F))
                .setGroupTextColor(getResources().getColor(R.color.textColorSecondary))
                .setDivideColor(getResources().getColor(R.color.background_red))
                .setGroupBackground(getResources().getColor(R.color.white))
                .setGroupHeight(SizeUtils.dp2px(getActivity(), 45.0F))
                .setTextSideMargin(SizeUtils.dp2px(getActivity(), 15.0F))
                .setDivideHeight(SizeUtils.dp2px(getActivity(), 0.0F)).build();
        recyclerView.addItemDecoration(itemDecoration);
    }
}
