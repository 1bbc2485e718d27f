/*
 * Lists the user's comments for one category chosen by the "tableType" argument, built on
 * CommonListFragment. The type is read before the base initialization, passed to the adapter, and
 * sent as the "type" request parameter. After each load an empty layout is set when there are no
 * items, and pull-to-refresh is turned off.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.ui.adapter.MineCommentAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class MineCommentsFragment extends CommonListFragment<Comment> {
    private MineCommentAdapter adapter;
    /**
     * Defaults to 1, but any non-null argument Bundle overwrites it, and a Bundle lacking
     * "tableType" gives 0.
     */
    int type = 1;

    @Override
    public BaseQuickAdapter createAdapter(List<Comment> lists) {
        // The adapter receives the type so rows can differ between categories.
        adapter = new MineCommentAdapter(lists, type, getContext());
        return adapter;
    }

    @Override
    public Call<ListModel<Comment>> createCall() {
        return apiService.commentMineList(getParams());
    }

    @Override
    protected void initViews() {
        // The type is read before super.initViews so the field holds this tab's value during base
        // setup.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("tableType", 0);
        }
        super.initViews();
        // The request takes the type as a string; for example, type 2 is sent as "2".
        putParam("type", type + "");
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Null items count as empty, the same as a zero-length list.
        int size = items == null ? 0 : items.size();
        if (size == 0)
            setEmptyLayoutId(R.layout.item_empty_comment_view);
        // Refresh is disabled after every load, so pull-to-refresh works only until the first load
        // completes.
        binding.refreshLayout.setEnableRefresh(false);
    }

    public static MineCommentsFragment newInstance(int type) {
        MineCommentsFragment myInfoGroupFragment = new MineCommentsFragment();
        Bundle args = new Bundle();
        args.putInt("tableType", type);
        myInfoGroupFragment.setArguments(args);
        return myInfoGroupFragment;
    }
}
