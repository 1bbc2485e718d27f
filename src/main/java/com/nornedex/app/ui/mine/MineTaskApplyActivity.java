/*
 * Lists the user's task applications, searchable by keyword, using the hooks that ListActivity
 * calls. createCall sends the shared parameter map, and the search box adds a "keywords" entry to
 * it before forcing a refresh. Each row can be withdrawn: the adapter's cancel callback opens a
 * confirmation dialog, and its OK button posts taskCancel. On success the row is removed locally
 * without reloading the list. The pending cancel request is kept in cancelCall so onDestroy can
 * cancel it.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.GroupAddRequest;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.bean.Task;
import com.nornedex.app.databinding.ActivityMineGroupBinding;
import com.nornedex.app.ui.adapter.MineTaskApplyAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

/**
 * 我的投稿
 */
public class MineTaskApplyActivity extends ListActivity<Task, ActivityMineGroupBinding> {

    /**
     * Kept so the cancel request's success callback can remove rows from the adapter that
     * createAdapter built.
     */
    private MineTaskApplyAdapter mineTaskApplyAdapter;

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.getCenterTextView().setText("我的投稿");
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                }
            }
        });


        binding.viewSearch.searchInput.setHint("输入关键字搜索");
        binding.viewSearch.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key stores the current text as the keyword and reloads the list;
                // empty text is sent as an empty string. This action returns false so the default
                // editor handling still runs, while every other action returns true and is
                // consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = v.getText().toString();
                    putParam("keywords", keywords);
                    binding.refreshLayout.autoRefresh();
                    return false;
                }
                return true;
            }
        });

    }

    @Override
    protected ActivityMineGroupBinding createBinding() {
        return ActivityMineGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Task> lists) {
        // The adapter is saved in the field before it is returned, because the cancel callback
        // below reaches it through that field.
        mineTaskApplyAdapter = new MineTaskApplyAdapter(this, lists, new MineTaskApplyAdapter.TaskCancelListener() {
            @Override
            public void taskCancel(Task task) {
                MessageDialog.build(MineTaskApplyActivity.this)
                        .setTitle("提示")
                        .setMessage("确定不参加该创意了吗？")
                        .setCancelButton("取消")
                        .setOkButton("确定")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The request carries two ids taken from the same Task: the
                                // application id as id and the task id as taskId.
                                GroupAddRequest requestId = new GroupAddRequest();
                                requestId.setId(task.getApplyId());
                                requestId.setTaskId(task.getId());
                                // Each confirmation overwrites cancelCall, so onDestroy can cancel
                                // only the most recent request.
                                cancelCall = apiService.taskCancel(requestId);
                                // On success the toast shows the server's message, and the exact
                                // Task object that was tapped is removed from the adapter. A null
                                // model leaves the list unchanged.
                                ApiManager.post(cancelCall, new LoadingRequestCallBack<BaseModel>(MineTaskApplyActivity.this) {
                                    @Override
                                    public void success(BaseModel model) {
                                        if (model != null) {
                                            ToastUtils.show(model.getMessage());
                                            if (mineTaskApplyAdapter != null)
                                                mineTaskApplyAdapter.remove(task);
                                        }
                                    }
                                });
                                // The dialog closes at once, before the request finishes; the
                                // outcome arrives later as a toast.
                                baseDialog.doDismiss();
                                return false;
                            }
                        }).show();
            }
        });
        return mineTaskApplyAdapter;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * Holds the latest withdrawal request so it can be cancelled when the activity is destroyed.
     */
    private Call<BaseModel> cancelCall;

    @Override
    public Call<ListModel<Task>> createCall() {
        // Unlike the fragment's request, this one passes the whole parameter map, including any
        // keyword set by the search box.
        return apiService.mineTaskApplied(getParamMap());
    }

    /**
     * Static launcher with no extras; the list needs no input to load.
     */
    public static void startMineTaskApply(Context context) {
        Intent intent = new Intent(context, MineTaskApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The pending request is cancelled before super.onDestroy, so its callback does not act on
        // a destroyed activity. Cancelling a call that has already finished does nothing.
        if (cancelCall != null) {
            cancelCall.cancel();
            cancelCall = null;
        }
        super.onDestroy();
    }
}
