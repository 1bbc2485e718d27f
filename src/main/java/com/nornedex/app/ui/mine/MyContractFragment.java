/*
 * Lists the current user's contracts of one type in a refreshable list, building each request from
 * the params set by initViews and filterByKeyword. The base list fragment calls createCall and
 * createAdapter, and the adapter reports row actions back through ContractActionListener. View and
 * sign both open the detail screen, while delete calls the delete endpoint and then refreshes.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.bean.ContractListBean;
import com.nornedex.app.databinding.FragmentMyCommonBinding;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.ui.adapter.MyContractAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class MyContractFragment extends ListFragment<ContractListBean, FragmentMyCommonBinding> implements MyContractAdapter.ContractActionListener {

    public static final String TYPE_EXTRA = "type_extra";

    /**
     * Kept so that onDestroy can cancel a delete that is still in flight.
     */
    Call<BaseModel> deleteCall;

    /**
     * The contract type read from the fragment arguments and sent as the type param of each list
     * request.
     */
    private String contractType;

    public static MyContractFragment newInstance(String type) {
        MyContractFragment fragment = new MyContractFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_EXTRA, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        if (getItems().size() == 0) {
            ViewEmptyLayoutBinding emptyLayoutBinding = ViewEmptyLayoutBinding.inflate(getLayoutInflater());
            emptyLayoutBinding.tvText.setText("还没有合同哦");
            emptyLayoutBinding.ivEmpty.setImageResource(R.drawable.ic_my_contract_gray);
            setEmptyView(emptyLayoutBinding.getRoot());
        }
    }

    @Override
    public Call<ListModel<ContractListBean>> createCall() {
        return apiService.contractListMine(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<ContractListBean> items) {
        MyContractAdapter adapter = new MyContractAdapter(items);
        adapter.setOnActionListener(this);
        return adapter;
    }

    @Override
    protected FragmentMyCommonBinding createBinding(ViewGroup container) {
        return FragmentMyCommonBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recycler;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * An empty or null keyword removes the filter instead of sending an empty value; either way
     * the list then reloads.
     */
    public void filterByKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            getParams().remove("keywords");
        } else {
            putParam("keywords", keyword);
        }
        refresh();
    }

    @Override
    public void onDelete(int id) {
        deleteContract(id);
    }

    /**
     * View and sign open the same detail screen, and that screen decides from the contract status
     * whether to show or sign.
     */
    @Override
    public void onSee(int id) {
        MyContractDetailActivity.start(getActivity(), id);
    }

    @Override
    public void onSign(int id) {
        MyContractDetailActivity.start(getActivity(), id);
    }

    /**
     * On success the list reloads, so the deleted row disappears.
     */
    private void deleteContract(int id) {
        deleteCall = apiService.contractDelete(id);
        ApiManager.getObject(deleteCall, new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel data) {
                refresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (deleteCall != null) {
            deleteCall.cancel();
            deleteCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            contractType = bundle.getString(TYPE_EXTRA);
        }

        // Every later list call carries this type param.
        putParam("type", "" + contractType);
        binding.refreshLayout.setEnableRefresh(true);
    }
}
