/*
 * Shows a four-column grid of room gifts, loaded one page at a time, and passes the gift the user
 * taps to GiftListPopup. initViews builds the adapter and reads status from the arguments.
 * initData2 loads the first page only when status is 0, and the adapter's load-more hook requests
 * each later page. loadGifts and its callback share currentPage, which moves forward by one for
 * each page that comes back with gifts.
 */
package com.nornedex.app.ui.voiceroom.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.VoiceRoomGiftBean;
import com.nornedex.app.databinding.FragmentGiftListBinding;
import com.nornedex.app.ui.adapter.GiftListAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.widget.popup.GiftListPopup;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class GiftListFragment extends BaseFragment<FragmentGiftListBinding> {
    private GiftListAdapter adapter;
    private AppCompatActivity appCompatActivity;
    private int startIndex = 0;
    /**
     * A page with fewer gifts than this marks the end of the list.
     */
    private final int PAGE_SIZE = 12;
    /**
     * Counts from 1. Page 1 replaces the adapter's rows, and later pages are appended.
     */
    private int currentPage = 1;
    private Call<ListModel<VoiceRoomGiftBean>> giftCall;
    /**
     * Null after the no-argument constructor, and then a tapped gift is kept only in selectedGift.
     */
    private GiftListPopup popup;
    private VoiceRoomGiftBean selectedGift;
    private int status;

    public GiftListFragment() {
    }

    public GiftListFragment(GiftListPopup popup) {
        this.popup = popup;
    }

    public static GiftListFragment newInstance(GiftListPopup popup, int status) {
        GiftListFragment fragment = new GiftListFragment(popup);
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentGiftListBinding createBinding(ViewGroup container) {
        return FragmentGiftListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        if (giftCall != null) {
            giftCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initViews() {
        super.initViews();
        appCompatActivity = (AppCompatActivity) getActivity();
        binding.recyclerApplyForWheat.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        adapter = new GiftListAdapter(new GiftListAdapter.GiftSelectListener() {
            @Override
            public void onGiftSelected(VoiceRoomGiftBean voiceRoomGiftBean) {
                // The latest tap replaces any earlier selection, and the popup is told on each
                // tap.
                selectedGift = voiceRoomGiftBean;
                if (popup != null && selectedGift != null) {
                    popup.setVoiceRoomGiftBean(selectedGift);
                }
            }
        });

        // Reaching the end of the grid asks for the next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadGifts();
            }
        });

        // Read here so that initData2 can decide whether to load. A non-zero status starts with no
        // request.
        status = getArguments().getInt("status");
        binding.recyclerApplyForWheat.setAdapter(adapter);
    }

    @Override
    protected void initData2() {
        if (status == 0) {
            loadGifts();
        }
    }

    private void loadGifts() {
        Map<String, String> params = new HashMap<>();
        // Values go into the query map as strings, so the first page sends current=1 and
        // pageSize=12.
        params.put("current", "" + currentPage);
        params.put("pageSize", "" + PAGE_SIZE);
        ApiManager.getList(giftCall = DefaultApiService.instance.mediaRoomGiftList(params), new NormalRequestCallBack<ListModel<VoiceRoomGiftBean>>() {
            @Override
            public void success(ListModel<VoiceRoomGiftBean> result) {
                if (adapter == null) {
                    return;
                }
                // A missing or empty page turns load-more off without moving currentPage.
                if (result == null || result.isEmpty()) {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                    return;
                }
                if (currentPage == 1) {
                    adapter.setList(result.getData().getList());
                } else {
                    adapter.addData(result.getData().getList());
                }
                // Example: 30 gifts arrive as 12, 12 and 6. The third page calls loadMoreEnd, and
                // currentPage ends at 4.
                if (result.getData().getList().size() < PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                currentPage++;
            }
        });
    }
}
