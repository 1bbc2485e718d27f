/*
 * Shows a paged, two-column grid of pretty numbers in a 320 dp bottom sheet and hands a chosen
 * number to the purchase popup. onCreate() builds the adapter and its load-more module, then
 * requests the first page. Each later page is requested when the load-more module fires.
 * getPrettyNo() sends the current page and page size. Its callback fills or extends the adapter
 * and advances page, so page names the next page to fetch. The latest request is kept in listCall
 * and cancelled in onDestroy().
 */
package com.nornedex.app.widget.popup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.voice.VoiceRoomPrettyNo;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.ui.adapter.voice.VoicePrettyNoAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class VoicePrettyNoListPopup extends BottomPopupView {
    /**
     * Number of items per request. It is also the threshold that decides whether another page may
     * exist.
     */
    private final int pageSize = 12;
    private Call<ListModel<VoiceRoomPrettyNo>> listCall;
    /**
     * 1-based number of the next page to request. It grows only after a non-empty response.
     */
    private int page = 1;
    private VoicePrettyNoAdapter adapter;

    public VoicePrettyNoListPopup(@NonNull Context context) {
        super(context);
    }

    public static BasePopupView show(Context context) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new VoicePrettyNoListPopup(context)).show();
    }

    /**
     * Sends page and pageSize as strings. For example, page 1 with size 12 sends current="1" and
     * pageSize="12".
     */
    private void getPrettyNo() {
        Map<String, String> map = new HashMap<>();
        map.put("current", page + "");
        map.put("pageSize", pageSize + "");

        listCall = DefaultApiService.instance.mediaRoomPrettyNumberAll(map);
        ApiManager.getList(listCall, new NormalRequestCallBack<ListModel<VoiceRoomPrettyNo>>() {

            @Override
            public void success(ListModel<VoiceRoomPrettyNo> model) {
                if (adapter == null) {
                    return;
                }
                // A null or empty result turns load-more off and leaves page unchanged, so
                // scrolling requests no further pages.
                if (model == null || model.isEmpty()) {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                } else {
                    // First page replaces the list, later pages are appended
                    if (page == 1) {
                        adapter.setList(model.getData().getList());
                    } else {
                        adapter.addData(model.getData().getList());
                    }
                    // A short page marks the end. With pageSize 12, a page of 12 items calls
                    // loadMoreComplete() and allows another load, while a page of 5 calls
                    // loadMoreEnd().
                    if (model.getData().getList().size() < pageSize) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    page++;
                }
            }

        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recycler = findViewById(R.id.recycler);
        adapter = new VoicePrettyNoAdapter(R.layout.item_voice_room_pretty_no, 0, new ArrayList<>());
        adapter.setSelectListener(new VoicePrettyNoAdapter.PrettyNoSelectListener() {
            @Override
            public void onSelect(VoiceRoomPrettyNo prettyNo) {
                // The list closes before the purchase popup opens for the chosen number.
                dismiss();
                VoiceBuyPrettyNoPopup.show(getContext(),prettyNo);

            }
        });
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPrettyNo());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        // First fetch, with page at 1, so the response replaces the adapter's empty list.
        getPrettyNo();
    }

    @Override
    protected int getPopupHeight() {
        return SizeUtils.dp2px(getContext(), 320.0F);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listCall != null) {
            listCall.cancel();
            listCall = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_pretty_no_list;
    }
}
