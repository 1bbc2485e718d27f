/*
 * Lists the current user's tasks that match a search keyword, using the load cycle of
 * ListFragment. searchTasks puts the keyword into params and reloads from page 1. createCall sends
 * those params to the search endpoint, and the adapter's listener sends each item button to
 * delete, detail or pay. Pull-to-refresh and load-more are both turned off, so the list changes
 * only through searchTasks or a successful delete. The fragment registers with EventBus in
 * initViews and unregisters in onDestroy; pay events in between open a result screen and may close
 * the pay popup opened from the list.
 */
package com.nornedex.app.ui.mine;

import android.text.TextUtils;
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
import com.nornedex.app.event.ListItem;
import com.nornedex.app.pay.PayResultActivity;
import com.nornedex.app.ui.adapter.mine.MineTaskAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.popup.TaskCreatePayPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SearchMyTaskFragment extends ListFragment<Task, FragmentMyCommonBinding> {

    /**
     * Holds the latest delete request so onDestroy can cancel it; each delete overwrites the
     * previous one.
     */
    private Call<BaseModel> deleteCall;
    /**
     * Holds the popup from the most recent pay tap, so onPayStatusEvent can dismiss it later.
     */
    private BasePopupView payPopup;

    /**
     * On success, removes the same Task instance from the adapter, so the row disappears without a
     * reload. A null task sends no request.
     */
    private void deleteTask(final Task task) {
        if (task == null) {
            return;
        }
        deleteCall = apiService.taskDelete(task);
        ApiManager.post(deleteCall, new LoadingRequestCallBack<BaseModel>(activity) {
            @Override
            public void success(BaseModel resultWraper) {
                if (adapter != null) {
                    adapter.remove(task);
                }
                ToastUtil.showToastOnMain("取消成功");
            }
        });
    }

    @Override
    public Call<ListModel<Task>> createCall() {
        return apiService.searchMineTasks(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Task> items) {
        // Switches on the id of the tapped view. tv_see and tv_choose_apply both open the task
        // detail by id and type, and tv_edit does nothing.
        return new MineTaskAdapter(items, new MineTaskAdapter.OnTaskActionListener() {
            @Override
            public void onTaskAction(View v, Task task) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        deleteTask(task);
                        break;
                    case R.id.tv_see:
                        if (task == null) return;
                        TaskDetailActivity.start(activity, task.getId(), task.getType());
                        break;
                    case R.id.tv_edit:
                        break;
                    case R.id.tv_pay:
                        // The returned popup is stored so a later pay event can close it.
                        payPopup = TaskCreatePayPopup.show(activity, task, null);
                        break;
                    case R.id.tv_choose_apply:
                        if (task == null) return;
                        TaskDetailActivity.start(activity, task.getId(), task.getType());
                        break;
                }
            }
        });
    }

    /**
     * A null or empty keyword clears the list locally without any request. Otherwise the keyword
     * is stored and page 1 is loaded; for example, searchTasks("abc") leaves params with
     * keywords=abc and page=1 before loadData runs.
     */
    public void searchTasks(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            items.clear();
            adapter.setList(items);
            adapter.notifyDataSetChanged();
        } else {
            params.remove("keywords");
            params.put("keywords", keywords);
            // Starts from the first page so a new keyword does not continue the paging of the
            // previous search.
            page = 1;
            loadData(refreshLayout);
        }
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

    @Override
    public void onDestroy() {
        // Cancels a pending delete so its success callback, which touches the adapter, does not
        // run for a destroyed fragment.
        if (deleteCall != null) {
            deleteCall.cancel();
            deleteCall = null;
        }
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The event's count is always passed to PayResultActivity, but only a
     * count of 1 also dismisses the stored pay popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayStatusEvent(ListItem item) {
        if (item == null) {
            return;
        }
        PayResultActivity.start(activity, item.getCount(), item.getTitle(), 1);
        if (item.getCount() == 1) {
            if (payPopup != null) {
                payPopup.dismiss();
            }
        }
    }

    @Override
    protected void initViews() {
        // Load-more is turned off before the base setup runs. Refresh and load-more on the
        // refreshLayout are turned off after it, so results change only through searchTasks.
        setLoadMoreEnabled(false);
        super.initViews();

        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }
}
