/*
 * Shows the rooms of one category as a two-column staggered grid, fed by the mediaRoomList request
 * built in createCall from the stored parameters. The category id travels from newInstance through
 * the fragment arguments into initViews, which adds it as the categoryId parameter. Each resume
 * reloads the list, immediately the first time and one second later after that. A tap opens the
 * room screen that matches the room's type.
 */
package com.nornedex.app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.databinding.FragmentVoiceListBinding;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.ui.adapter.voice.VoiceRoomAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.ui.voiceroom.KaraokeRoomMainActivity;
import com.nornedex.app.ui.voiceroom.VoiceRoomMainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class VoiceListFragment extends ListFragment<VoiceRoomBean, FragmentVoiceListBinding> implements
        VoiceRoomAdapter.RoomClickListener {

    /**
     * Argument key shared by newInstance, which writes the id, and initViews, which reads it back.
     */
    public static final String CATEGORY_ID_KEY = "category_id";

    private int categoryId;

    /**
     * True until the first onResume finishes, so only that resume refreshes without delay.
     */
    private boolean isFirstResume = true;

    public static VoiceListFragment newInstance(int categoryId) {
        VoiceListFragment fragment = new VoiceListFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORY_ID_KEY, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // An empty result turns off load-more and swaps in the empty placeholder; any failure
        // while inflating it is printed and swallowed, so the list stays usable.
        if (getItems().size() == 0) {
            try {
                // 列表为空时显示空视图
                binding.refreshLayout.setEnableLoadMore(false);
                ViewVoiceRoomEmptyBinding viewVoiceRoomEmptyBinding = ViewVoiceRoomEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                setEmptyView(viewVoiceRoomEmptyBinding.getRoot());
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
    public BaseQuickAdapter createAdapter(List<VoiceRoomBean> items) {
        VoiceRoomAdapter adapter = new VoiceRoomAdapter(items, 0);
        // Registers this fragment as the click listener, so taps on grid items reach onRoomClick.
        adapter.setRoomClickListener(this);
        return adapter;
    }


    @Override
    protected FragmentVoiceListBinding createBinding(ViewGroup container) {
        return FragmentVoiceListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRoomClick(VoiceRoomBean voiceRoomBean) {
        if (voiceRoomBean == null) {
            return;
        }
        // Type 1 opens the voice room and type 2 the karaoke room; any other type is ignored.
        if (voiceRoomBean.getType() == 1) {
            VoiceRoomMainActivity.startRoom(getContext(),voiceRoomBean);
        } else if (voiceRoomBean.getType() == 2) {
            KaraokeRoomMainActivity.launch(getContext(), voiceRoomBean);
        }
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
    public void onResume() {
        super.onResume();
        // Load-more was turned off in initViews and is switched back on at every resume.
        setLoadMoreEnabled(true);

        // 首次显示立即刷新，之后延迟刷新
        if (isFirstResume) {
            refresh();
        } else {
            // The delayed reload is posted through the refresh layout's view queue, so it runs on
            // the main thread 1000 ms later.
            binding.refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            }, 1000);
        }
        isFirstResume = false;
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing bundle or key leaves categoryId at 0, and that 0 is still sent as the
            // request parameter.
            categoryId = args.getInt(CATEGORY_ID_KEY, 0);
        }

        // Load-more is switched off before the base setup runs; onResume turns it back on.
        setLoadMoreEnabled(false);
        super.initViews();
        // Sent as a string, for example id 7 becomes "7".
        putParam("categoryId", "" + categoryId);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }
}
