/*
 * Lists the user's own submissions in a pull-to-refresh list fed by the mineTaskApply request, and
 * lets each row withdraw its submission. The adapter reports row actions through onApplyAction,
 * which asks for confirmation and then sends a taskCancel request. When the server answers with
 * code "0", it triggers a refresh that reloads the list. An empty result installs a dedicated
 * empty view, and any pending withdraw request is cancelled when the fragment is destroyed.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.ApplyWork;
import com.nornedex.app.bean.GroupAddRequest;
import com.nornedex.app.databinding.FragmentMyCommonBinding;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.ui.adapter.mine.MineTaskApplyAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.widget.popup.CustomMessageTipPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class MyTaskApplyFragment extends ListFragment<ApplyWork, FragmentMyCommonBinding> implements MineTaskApplyAdapter.OnApplyActionListener {

    /**
     * Holds the latest withdraw request so onDestroy can cancel it; each confirm replaces it with
     * a new call.
     */
    private Call<BaseModel> cancelCall;

    public static MyTaskApplyFragment newInstance() {
        Bundle args = new Bundle();
        MyTaskApplyFragment fragment = new MyTaskApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // This check runs after super.onDataLoaded so the item list already reflects the loaded
        // data; only an empty list installs the empty view.
        if (getItems().size() == 0) {
            ViewEmptyLayoutBinding emptyBinding = ViewEmptyLayoutBinding.inflate(activity.getLayoutInflater());
            emptyBinding.ivEmpty.setImageResource(R.drawable.ic_task_apply_empty);
            emptyBinding.tvText.setText("你还没有投过搞哟");
            setEmptyView(emptyBinding.getRoot());
        }
    }

    @Override
    public Call<ListModel<ApplyWork>> createCall() {
        return apiService.mineTaskApply(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<ApplyWork> itemList) {
        MineTaskApplyAdapter applyAdapter = new MineTaskApplyAdapter(itemList);
        // Registering this fragment as the listener routes each row's withdraw tap to
        // onApplyAction.
        applyAdapter.setApplyActionListener(this);
        return applyAdapter;
    }

    @Override
    protected FragmentMyCommonBinding createBinding(ViewGroup root) {
        return FragmentMyCommonBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onApplyAction(View v, final int id) {
        CustomMessageTipPopup.showTipPopup(activity, new CustomMessageTipPopup(activity, "提示", "是否撤销投稿作品？").setListener(new CustomMessageTipPopup.TipListener() {
            @Override
            public void onCancel(CustomMessageTipPopup popup) {
                popup.dismiss();
            }

            @Override
            public void onConfirm(CustomMessageTipPopup popup) {
                popup.dismiss();
                // The request body carries only the id; no other field is set.
                GroupAddRequest mRequest = new GroupAddRequest();
                mRequest.setId(id);
                cancelCall = apiService.taskCancel(mRequest);
                ApiManager.getObject(cancelCall, new LoadingRequestCallBack<BaseModel>(activity) {
                    @Override
                    public void success(BaseModel model) {
                        // The refresh is skipped when the binding or model is null, and any code
                        // other than "0" leaves the list unchanged.
                        if (binding != null && model != null) {
                            if ("0".equals(model.getCode())) {
                                // autoRefresh triggers the refresh layout's refresh, so the list
                                // is reloaded rather than edited in place.
                                binding.refreshLayout.autoRefresh();
                            }
                        }
                    }
                });
            }
        }));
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
    public void onDestroy() {
        // The call is cancelled before super.onDestroy so that a late response does not reach a
        // fragment that is being torn down.
        if (cancelCall != null) {
            cancelCall.cancel();
            cancelCall = null;
        }
        super.onDestroy();
    }
}
