/*
 * Lets the user pick one of their submitted works for a task and submit that choice. initViews
 * reads the task id, type and amount from the intent, embeds a selectable TaskApplyWorkFragment,
 * and wires the title bar, agreement checkbox, submit button and agreement link. Submitting
 * requires a checked agreement and a selected work. On success it opens MyContractDetailActivity
 * with the returned id, posts a BoolIntState event and finishes.
 */
package com.nornedex.app.ui.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentTransaction;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.TaskApplyBean;
import com.nornedex.app.bean.TaskSelectRequest;
import com.nornedex.app.bean.Work;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.databinding.ActivityTaskChooseApplyBinding;
import com.nornedex.app.event.BoolIntState;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.MyContractDetailActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.ToastUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class TaskChooseApplyActivity extends BaseActivity<ActivityTaskChooseApplyBinding> {
    public static final String EXTRA_TASK_ID = "task_id";
    public static final String EXTRA_TASK_TYPE = "task_type";
    public static final String EXTRA_TASK_MONEY = "task_money";
    /**
     * Created in initViews; submitApply reads its current selection.
     */
    private TaskApplyWorkFragment workFragment;
    private int taskId;
    private int taskType;
    private double taskMoney;
    /**
     * Mirrors the checkbox; it starts false, so submitting is refused until the user checks the
     * box.
     */
    private boolean agreed = false;

    public static void start(Context context, int taskId, int taskType, double money) {
        Intent i = new Intent(context, TaskChooseApplyActivity.class);
        i.putExtra(EXTRA_TASK_ID, taskId);
        i.putExtra(EXTRA_TASK_TYPE, taskType);
        i.putExtra(EXTRA_TASK_MONEY, money);
        context.startActivity(i);
    }

    private Call<ObjectModel<TaskApplyBean>> call;

    /**
     * The checks run in order, agreement first and then selection; each failure shows a toast and
     * sends no request.
     */
    private void submitApply() {
        if (!agreed) {
            ToastUtil.showToastOnMain("请勾选同意相关协议！");
            return;
        }
        Work work = workFragment.getSelectedWork();
        if (work == null) {
            ToastUtil.showToastOnMain("还未选择投稿!");
            return;
        }
        // The request pairs the task id from the intent with the id of the selected work.
        TaskSelectRequest request = new TaskSelectRequest(taskId, work.getId());
        call = apiService.taskSelect(request);
        ApiManager.post(call, new LoadingRequestCallBack<ObjectModel<TaskApplyBean>>(getActivity()) {
            @Override
            public void success(ObjectModel<TaskApplyBean> data) {
                // A missing or empty response ends silently and leaves this screen open.
                if (data == null || data.isEmpty()) return;
                TaskApplyBean taskApplyBean = data.getData();
                MyContractDetailActivity.start(getActivity(), taskApplyBean.getId());
                EventBus.getDefault().post(new BoolIntState());
                TaskChooseApplyActivity.this.finish();
            }

        });
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0.
            taskId = intent.getIntExtra(EXTRA_TASK_ID, 0);
            taskType = intent.getIntExtra(EXTRA_TASK_TYPE, 0);
            taskMoney = intent.getDoubleExtra(EXTRA_TASK_MONEY, 0);
        }
        super.initViews();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        workFragment = TaskApplyWorkFragment.newInstance(taskId, taskType);
        // The flag has to be set before the fragment builds its views, because only then is it
        // copied into the fragment's adapter.
        workFragment.setSelectable(true);
        transaction.add(binding.fragmentContainer.getId(), workFragment);
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();
        // String.format with %s on a double uses Double.toString, so 12.5 shows as ￥12.5 and 100
        // shows as ￥100.0.
        binding.moneyText.setText(String.format("￥%s", taskMoney));
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                }
            }
        });
        binding.agreeProtocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed = isChecked;

            }
        });
        binding.signedNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApply();
            }
        });
        binding.protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is formed by joining two AppConfig2 values.
                NornedexWebActivity.start(getActivity(), AppConfig2.userAgreementUrl + AppConfig2.uploadPath);
            }
        });
    }

    @Override
    protected ActivityTaskChooseApplyBinding createBinding() {
        return ActivityTaskChooseApplyBinding.inflate(getLayoutInflater());
    }
}
