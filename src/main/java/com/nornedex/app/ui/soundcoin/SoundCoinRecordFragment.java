/*
 * Lists sound-coin records for one table type, which is fixed at creation through the fragment
 * arguments. The type is sent both to the record API call and to the adapter that renders rows.
 * When a load returns no items, an empty view appears that refreshes the list when tapped.
 * filterByType() adds a "type" request parameter and reloads.
 */
package com.nornedex.app.ui.soundcoin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.SoundCoinRecord;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.ui.adapter.SoundCoinRecordAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class SoundCoinRecordFragment extends CommonListFragment<SoundCoinRecord> {

    /**
     * Stays 0 unless the "tableType" argument is present, which newInstance() always provides.
     */
    private int tableType = 0;
    private Call<ListModel<SoundCoinRecord>> recordCall;
    private AppCompatActivity hostActivity;

    /**
     * The type goes into the arguments so the fragment can read it back in initViews(), including
     * after being recreated.
     */
    public static SoundCoinRecordFragment newInstance(int type) {
        SoundCoinRecordFragment fragment = new SoundCoinRecordFragment();
        Bundle args = new Bundle();
        args.putInt("tableType", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // The empty view is built only when a load leaves zero items. Any exception while building
        // it is printed, and no empty view is set.
        if (getItems().size() == 0) {
            try {
                ViewVoiceRoomEmptyBinding emptyBinding = ViewVoiceRoomEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                emptyBinding.emptyCopyText.setText("没有数据，点我刷新");
                emptyBinding.emptyCopyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.refreshLayout.autoRefresh();
                    }
                });
                emptyBinding.emptyIcon.setVisibility(View.GONE);
                setEmptyView(emptyBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public Call<ListModel<SoundCoinRecord>> createCall() {
        // The latest Call is kept so onDestroy() can cancel an in-flight load.
        recordCall = apiService.getSoundCoinRecord(tableType, getParams());
        return recordCall;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<SoundCoinRecord> dataList) {
        return new SoundCoinRecordAdapter(tableType, dataList);
    }

    public void filterByType(int type) {
        // The type is sent as a string, so 2 becomes "2". refresh() then reloads from the first
        // page with the new parameter.
        putParam("type",""+type);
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
        // tableType is read before super.initViews(), so base setup that builds the call or
        // adapter sees the argument value rather than 0.
        Bundle args = getArguments();
        if (args != null) {
            tableType = args.getInt("tableType", 0);
        }

        super.initViews();
        hostActivity = (AppCompatActivity) getActivity();
        binding.mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }

}
