/*
 * Shows one page of balance records, filtered by the type passed to newInstance. initViews reads
 * that type from the arguments and puts a matching "type" parameter, and createCall sends
 * getParams() to getBalanceRecords.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.BalanceRecordBean;
import com.nornedex.app.databinding.FragmentMyWalletBinding;
import com.nornedex.app.ui.adapter.mine.MineBalanceRecordAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class MyWalletFragment extends ListFragment<BalanceRecordBean, FragmentMyWalletBinding> {

    public static final int TYPE_ALL = 100;
    public static final int TYPE_INCOME = 101;
    public static final int TYPE_EXPENSE = 102;

    public static final String TYPE_EXTRA_KEY = "type_extra";

    /**
     * The default equals TYPE_ALL's value and applies when there are no arguments.
     */
    private int recordType = 100;

    public static MyWalletFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_EXTRA_KEY, type);
        MyWalletFragment fragment = new MyWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Call<ListModel<BalanceRecordBean>> createCall() {
        return apiService.getBalanceRecords(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<BalanceRecordBean> itemList) {
        // Rows are rendered by MineBalanceRecordAdapter, and no click handling is set here.
        return new MineBalanceRecordAdapter(itemList);
    }

    @Override
    protected FragmentMyWalletBinding createBinding(ViewGroup root) {
        return FragmentMyWalletBinding.inflate(getLayoutInflater());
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
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, and 0 matches no type constant, so it
            // takes the else branch below.
            recordType = bundle.getInt(TYPE_EXTRA_KEY);
        }
        // This maps the type constant to the request code: 101 gives "1", 102 gives "2", and 100
        // or any other value gives "0".
        if (recordType == TYPE_INCOME) {
            putParam("type", "1");
        } else if (recordType == TYPE_EXPENSE) {
            putParam("type", "2");
        } else {
            putParam("type", "0");
        }
    }
}
