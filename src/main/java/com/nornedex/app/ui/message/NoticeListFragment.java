/*
 * Shows the user's notices in a refreshable list whose loading and refresh are driven by the
 * ListFragment base, which this class feeds with the recycler view, refresh layout, request and
 * adapter. Tapping a notice opens its related URL in the in-app web screen. A long press asks for
 * confirmation, then sends a delete request, and removes the notice from the adapter only after
 * the request succeeds.
 */
package com.nornedex.app.ui.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Notice;
import com.nornedex.app.databinding.FragmentNoticeListBinding;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.message.NoticeAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.util.BaseDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

/**
 * 通知
 */
public class NoticeListFragment extends ListFragment<Notice, FragmentNoticeListBinding> {

    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static NoticeListFragment newInstance() {
        NoticeListFragment fragment = new NoticeListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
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

    }

    @Override
    public Call<ListModel<Notice>> createCall() {
        // Parameters come from the base class's getParams and are passed unchanged to the notice
        // list endpoint.
        return apiService.noticeList(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Notice> list) {
        return new NoticeAdapter(list, new NoticeAdapter.OnNoticeActionListener() {
            @Override
            public boolean onLongClick(View view, Notice notice) {
                // The cast requires the hosting activity to be an AppCompatActivity; any other
                // host throws ClassCastException here. Only the confirm button gets a listener, so
                // cancelling sends no request.
                MessageDialog.show((AppCompatActivity) getActivity(), "提示",
                        "确定要删除该通知吗？", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog dialog, View v) {
                                // The delete request is started before the dialog is dismissed,
                                // but the row stays in the list until the request succeeds.
                                deleteNotice(notice);
                                dialog.doDismiss();
                                return true;
                            }
                        });
                return true;
            }

            @Override
            public void onClick(View view, Notice notice) {
                // Opens whatever URL the notice carries, and leaves the list unchanged.
                NornedexWebActivity.start(getActivity(), notice.getRelateUrl());
            }
        });
    }

    @Override
    protected FragmentNoticeListBinding createBinding(ViewGroup container) {
        return FragmentNoticeListBinding.inflate(getLayoutInflater());
    }


    /**
     * Holds the most recent delete request, and each deletion replaces it.
     */
    private Call<BaseModel> deleteCall;

    /**
     * 删除单条通知
     */
    private void deleteNotice(Notice notice) {
        if (notice == null) {
            return;
        }
        deleteCall = apiService.noticeDelete(notice);
        ApiManager.post(deleteCall, new LoadingRequestCallBack<BaseModel>(activity) {
            @Override
            public void success(BaseModel data) {
                // Removal targets the same Notice instance that was long-pressed. If the adapter
                // is null, the server-side delete still stands and only the toast appears.
                if (adapter != null) {
                    adapter.remove(notice);
                }
                ToastUtil.showToastOnMain("删除成功");
            }
        });
    }
}
