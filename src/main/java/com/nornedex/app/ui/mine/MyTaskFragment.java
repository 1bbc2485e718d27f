/*
 * Lists the tasks the user has created in a pull-to-refresh list fed by the mineTask request, and
 * handles each row's withdraw, view, pay and choose-submission buttons. Withdrawing asks for
 * confirmation in a popup, sends taskDelete and removes the row locally on success. Paying opens a
 * pay popup and keeps its handle. The fragment is registered on EventBus between initViews and
 * onDestroy, and a later payment event can then dismiss that popup, open the result screen and
 * reload the list.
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
import com.nornedex.app.bean.Task;
import com.nornedex.app.databinding.FragmentMyCommonBinding;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.event.BoolIntState;
import com.nornedex.app.event.ListItem;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.pay.PayResultActivity;
import com.nornedex.app.ui.adapter.mine.MineTaskAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.widget.popup.CustomMessageTipPopup;
import com.nornedex.app.widget.popup.TaskCreatePayPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MyTaskFragment extends ListFragment<Task, FragmentMyCommonBinding> {

    private Call<BaseModel> deleteCall;

    /**
     * Holds the most recent pay popup so onPayStatusEvent can dismiss it; it stays null until a
     * pay button is tapped.
     */
    private BasePopupView payPopup;

    /**
     * A null task does nothing. On confirm, the whole Task object is sent as the delete body, and
     * on success that same instance is removed from the adapter, so no reload is needed. The
     * success toast is shown even when the adapter is null.
     */
    private void cancelTask(final Task entity) {
        if (entity == null) {
            return;
        }
        CustomMessageTipPopup.showTipPopup(activity, new CustomMessageTipPopup(activity, "提示", "是否撤销创意需求？").setListener(new CustomMessageTipPopup.TipListener() {
            @Override
            public void onCancel(CustomMessageTipPopup popup) {
                popup.dismiss();
            }

            @Override
            public void onConfirm(CustomMessageTipPopup popup) {
                popup.dismiss();
                deleteCall = apiService.taskDelete(entity);
                ApiManager.post(deleteCall, new LoadingRequestCallBack<BaseModel>(activity) {
                    @Override
                    public void success(BaseModel model) {
                        if (adapter != null) {
                            adapter.remove(entity);
                        }
                        ToastUtil.showToastOnMain("撤销成功");
                    }

                });
            }
        }));
    }

    public static MyTaskFragment newInstance() {
        Bundle args = new Bundle();
        MyTaskFragment fragment = new MyTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // This runs after super.onDataLoaded so the list reflects the loaded data, and an empty
        // list gets the task-specific empty view.
        if (getItems().size() == 0) {
            ViewEmptyLayoutBinding emptyBinding = ViewEmptyLayoutBinding.inflate(activity.getLayoutInflater());
            emptyBinding.ivEmpty.setImageResource(R.drawable.ic_mine_task_empty);
            emptyBinding.tvText.setText("欢迎所有音乐‘妄想’");
            setEmptyView(emptyBinding.getRoot());
        }
    }

    @Override
    public Call<ListModel<Task>> createCall() {
        return apiService.mineTask(getParams());
    }


    @Override
    public BaseQuickAdapter createAdapter(List<Task> itemList) {
        MineTaskAdapter mineTaskAdapter = new MineTaskAdapter(itemList, new MineTaskAdapter.OnTaskActionListener() {
            @Override
            public void onTaskAction(View v, Task task) {
                // Actions are routed by the id of the tapped child view, and any other id falls
                // through and does nothing.
                int id = v.getId();
                if (id == R.id.tv_cancel) {//撤销
                    cancelTask(task);
                } else if (id == R.id.tv_see) {
                    if (task == null) {
                        return;
                    }
                    int status = task.getStatus();
                    // Tasks with status 0 or 5 show a toast instead of opening. For example,
                    // status 5 stops here, while status 1 goes on to TaskDetailActivity.
                    if (status == 0 || status == 5) {
                        ToastUtil.showToastOnMain("需求创意已失效");
                        return;
                    }
                    TaskDetailActivity.start(activity, task.getId(), task.getType());
                } else if (id == R.id.tv_edit) {
                    // editing is not handled here
                } else if (id == R.id.tv_pay) {
                    // The returned popup view is stored so that a later payment event can close
                    // it.
                    payPopup = TaskCreatePayPopup.show(activity, task, null);
                } else if (id == R.id.tv_choose_apply) {
                    if (task == null) {
                        return;
                    }
                    // Choosing a submission opens the same detail screen as viewing, but without
                    // the status check.
                    TaskDetailActivity.start(activity, task.getId(), task.getType());
                }
            }
        });
        return mineTaskAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recycler;
    }

    @Override
    protected FragmentMyCommonBinding createBinding(ViewGroup root) {
        return FragmentMyCommonBinding.inflate(getLayoutInflater());
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onDestroy() {
        if (deleteCall != null) {
            deleteCall.cancel();
            deleteCall = null;
        }
        super.onDestroy();
        // This pairs with the register call in initViews, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registration happens after super.initViews, and from this point onPayStatusEvent can
        // fire.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayStatusEvent(ListItem event) {
        if (event == null) {
            return;
        }
        // Only a visible fragment reacts, so a hidden instance does not open a second result
        // screen.
        if (!isVisible()) {
            return;
        }
        // The result screen opens for every event that gets this far, and the count, title and the
        // fixed 2 are passed through unchanged.
        PayResultActivity.start(activity, event.getCount(), event.getTitle(), 2);
        // Only a count of 1 posts BoolIntState(false), reloads the list and closes the pay popup;
        // any other count only shows the result screen.
        if (event.getCount() == 1) {
            EventBus.getDefault().post(new BoolIntState(false));
            refresh();
            if (payPopup != null) {
                payPopup.dismiss();
            }
        }
    }

}
