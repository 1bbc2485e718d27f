/*
 * One tab of the work picker, which lists the user's own works of one type in a two-column grid.
 * When a work is chosen, it checks that the work fits the request code, posts it on the event bus,
 * returns it to the hosting activity as JSON and closes that activity. Arguments from newInstance
 * are read in onCreate, which sets the type filter before the base list fragment starts. Selection
 * arrives through ItemClickListener, either directly or after the agreement dialog.
 */
package com.nornedex.app.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Work;
import com.nornedex.app.event.WorkEntry;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.WorkSelectorAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class WorkSelectorFragment extends CommonListFragment<Work>{
    /**
     * This default is used only when the fragment has no arguments; onCreate replaces it from the
     * bundle.
     */
    int requestCode = 1024;
    private int selectedId = 0;
    private WorkSelectorAdapter selectorAdapter;
    private int type = 0;
    private String eventTag;

    /**
     * Each request code demands one part: 1 needs lyrics, 2 and 5 need a composition, 3 needs
     * singing and 4 needs an original work. A failing item shows a toast and returns without
     * selecting, and any other code skips every check.
     */
    final void selectWork(int position) {
        Work item = getItems().get(position);
        if (item != null) {

            if (requestCode == 1) {
                if (item.getLyricResource() == null || TextUtils.isEmpty(item.getLyricResource().getContent())) {
                    ToastUtil.showToastOnMain("请选择含词作品");
                    return;
                }
            }
            if (requestCode == 2 || requestCode == 5) {
                if (item.getCompositionResource() == null || TextUtils.isEmpty(item.getCompositionResource().getContent())) {
                    ToastUtil.showToastOnMain("请选择含曲作品");
                    return;
                }
            }
            if (requestCode == 3 && !item.isWithSing()) {
                ToastUtil.showToastOnMain("请选择含唱作品");
                return;
            }
            if (requestCode == 4 && !item.isOriginal()) {
                ToastUtil.showToastOnMain("请选择完整作品");
                return;
            }
            selectedId = item.getId();
            EventBus.getDefault().post(new WorkEntry(item, eventTag));
            Intent data = new Intent();
            data.putExtra("work", JSON.toJSONString(item));
            selectorAdapter.notifyDataSetChanged();
            // The request code doubles as the result code, and the "work" extra holds the whole
            // item as a JSON string.
            activity.setResult(requestCode, data);
            activity.finish();
        }
    }

    public static WorkSelectorFragment newInstance(int requestCode, int type, String eventTag) {
        WorkSelectorFragment fragment = new WorkSelectorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", requestCode);
        bundle.putString("event_tag", eventTag);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Call<ListModel<Work>> createCall() {
        return apiService.mineWorks(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> list) {
        selectorAdapter = new WorkSelectorAdapter(getActivity(), selectedId, list);
        selectorAdapter.setOnItemClickListener(new ItemClickListener(this));
        return selectorAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            requestCode = bundle.getInt("requestCode");
            type = bundle.getInt("type");
            eventTag = bundle.getString("event_tag");
        }
        // The tab type, 1 to 5 from the host activity, is stored as a string in params before the
        // base onCreate runs.
        params.put("type", type + "");
        super.onCreate(savedInstanceState);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The grid has two columns and scrolls vertically, with cells of uneven height.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }
}
