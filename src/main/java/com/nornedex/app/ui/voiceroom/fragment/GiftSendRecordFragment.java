/*
 * Lists the current user's gift records, received or sent depending on tableType, on top of
 * CommonListFragment's paging. createCall and createAdapter choose the endpoint and the adapter by
 * tableType. filterByType adds a type filter and reloads, and onDataLoaded shows an empty-state
 * view when a load ends with no items.
 */
package com.nornedex.app.ui.voiceroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.GiftListRecord;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.ui.adapter.GiftSendRecordAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class GiftSendRecordFragment extends CommonListFragment<GiftListRecord> {
    private AppCompatActivity appCompatActivity;
    private int tableType = 0;
    private Call<ListModel<GiftListRecord>> recordCall;

    public static GiftSendRecordFragment newInstance(int tableType) {
        GiftSendRecordFragment fragment = new GiftSendRecordFragment();
        Bundle args = new Bundle();
        args.putInt("tableType", tableType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Runs after the base class has handled the loaded data, so getItems reflects that load.
        if (getItems().size() == 0) {
            try {
                ViewVoiceRoomEmptyBinding binding = ViewVoiceRoomEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                binding.emptyCopyText.setText("咦，怎么还是空空的呀！");
                binding.emptyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_default_gift));
                setEmptyView(binding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Call<ListModel<GiftListRecord>> createCall() {
        // tableType 0 requests received gifts and any other value requests sent gifts. Both send
        // the current user id and the base class's params.
        if (tableType == 0) {
            recordCall = apiService.mediaRoomGiftReceivedList(UserSession.getUserId(), getParams());
        }else {
            recordCall = apiService.mediaRoomGiftSendList(UserSession.getUserId(), getParams());
        }
        return recordCall;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<GiftListRecord> data) {
        return new GiftSendRecordAdapter(tableType, data);
    }

    public void filterByType(int expenditureType) {
        // Stores the type as a string param, so 3 becomes "3", and refresh then reloads using it.
        putParam("type", expenditureType + "");
        refresh();
    }

    @Override
    public void onDestroy() {
        if (recordCall != null) {
            recordCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // Read before super.initViews(), so anything the base setup creates through
            // createAdapter or createCall gets this tableType rather than the default 0.
            tableType = getArguments().getInt("tableType", 0);
        }
        super.initViews();
        appCompatActivity = (AppCompatActivity) getActivity();
        binding.mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
        UserSession.getUserId();
    }
}
