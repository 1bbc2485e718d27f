/*
 * Shows a pull-to-refresh list of Notice items loaded by apiService.noticeList with the parameters
 * from getParamMap. The overrides give ListActivity its recycler view, refresh layout, adapter and
 * request. createCall keeps the request it builds so that onDestroy can cancel it. The title bar's
 * left button closes the screen.
 */
package com.nornedex.app.ui.notice;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Notice;
import com.nornedex.app.databinding.ActivityOfficialCommunicationBinding;
import com.nornedex.app.ui.adapter.OfficialCommunicaAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

/**
 * 官方通信
 */
public class OfficialCommunicationActivity extends ListActivity<Notice, ActivityOfficialCommunicationBinding> {

    /**
     * Kept in a field as well as handed to the base list logic by createAdapter.
     */
    OfficialCommunicaAdapter adapter;
    /**
     * Holds only the most recent request made by createCall. onDestroy cancels and clears it.
     */
    private Call<ListModel<Notice>> call;

    @Override
    protected ActivityOfficialCommunicationBinding createBinding() {
        return ActivityOfficialCommunicationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                    finish();
            }
        });
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Notice> data) {
        // The assignment both stores the new adapter in the field and returns it.
        return adapter = new OfficialCommunicaAdapter(data, getActivity());
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<Notice>> createCall() {
        call = apiService.noticeList(getParamMap());
        return call;
    }

    @Override
    protected void onDestroy() {
        // A request still pending when the screen is destroyed is cancelled before
        // super.onDestroy.
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
