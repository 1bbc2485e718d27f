/*
 * Lists the topics that match a keyword. initViews puts the keyword from the arguments into params
 * and turns on the empty view. onKeywordChanged replaces that keyword and refreshes the list.
 */
package com.nornedex.app.ui.search;

import android.os.Bundle;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Topic;
import com.nornedex.app.ui.adapter.TopicAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class TopicSearchFragment extends CommonListFragment<Topic> {

    @Override
    protected void initViews() {
        // getString returns null when no keyword was passed, and that null goes into params
        // unchanged.
        String key = getArguments().getString("keywords");
        params.put("keywords", key);

        setEmptyEnabled(true);
        super.initViews();
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Topic> o) {
        return new TopicAdapter(getActivity(), o);
    }

    @Override
    public Call<ListModel<Topic>> createCall() {
        return apiService.topicList(getParams());
    }


    @Override
    public void onKeywordChanged(String keywords) {
        params.put("keywords", keywords);
        // The refresh sends a new request through createCall with the updated params.
        getRefreshLayout().autoRefresh();
    }

    public static TopicSearchFragment newInstance(String keywords) {

        Bundle args = new Bundle();
        args.putString("keywords", keywords);
        TopicSearchFragment fragment = new TopicSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
