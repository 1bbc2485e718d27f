/*
 * Records a try-sing take for a task and publishes it, with the list of takes shown in an embedded
 * fragment. Tapping the try-sing area opens SoundRecordPopup. A TimedValue event whose label holds
 * the audio URL then reaches submitAudio(), which posts it with the task and apply ids and
 * refreshes the fragment on success. IntValue events update the count line, and onDestroy()
 * cancels a pending submit.
 */
package com.nornedex.app.ui.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.TaskSingCreateRequest;
import com.nornedex.app.bean.TaskTrySingBean;
import com.nornedex.app.databinding.ActivityTaskTrySingBinding;
import com.nornedex.app.event.TimedValue;
import com.nornedex.app.event.IntValue;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.widget.popup.SoundRecordPopup;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class TaskTrySingActivity extends BaseActivity<ActivityTaskTrySingBinding> {

    /**
     * Read from the extras in initViews(); both default to 0 when missing.
     */
    private int taskId, applyId;
    private TaskTrySingFragment trySingFragment;
    private Call<ObjectModel<TaskTrySingBean>> createCall;

    public static final String TASK_ID_EXTRA = "task_id_extra";
    public static final String APPLY_ID_EXTRA = "apply_id_extra";

    public static void start(Context context, int ideaId, int applyId) {
        Intent intent = new Intent(context, TaskTrySingActivity.class);
        intent.putExtra(TASK_ID_EXTRA, ideaId);
        intent.putExtra(APPLY_ID_EXTRA, applyId);
        context.startActivity(intent);
    }

    /**
     * An empty or null URL sends nothing. Otherwise the take is posted, and on success a toast is
     * shown and the list reloads.
     */
    private void submitAudio(String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        TaskSingCreateRequest request = new TaskSingCreateRequest();
        request.setApplyId(applyId);
        request.setTaskId(taskId);
        request.setAudio(url);
        createCall = apiService.taskSingCreate(request);
        ApiManager.post(createCall, new LoadingRequestCallBack<ObjectModel<TaskTrySingBean>>(getActivity()) {
            @Override
            public void success(ObjectModel<TaskTrySingBean> model) {
                // The toast and refresh run on any success callback; the response body is not
                // checked.
                ToastUtil.showLongToast("发布成功");
                if (trySingFragment != null) {
                    trySingFragment.refresh();
                }
            }
        });
    }


    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        if (intent != null) {
            taskId = intent.getIntExtra(TASK_ID_EXTRA, 0);
            applyId = intent.getIntExtra(APPLY_ID_EXTRA, 0);
        }
        FragmentManager fm = getSupportFragmentManager();
        // A restored fragment is reused, otherwise one is added; either is kept in trySingFragment
        // so submitAudio() can reload it.
        // commitAllowingStateLoss avoids an exception if the state was already saved.
        trySingFragment = (TaskTrySingFragment) fm.findFragmentById(R.id.fragment_container);
        if (trySingFragment == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragment_container, trySingFragment = TaskTrySingFragment.newInstance(taskId, applyId));
            transaction.commitAllowingStateLoss();
        }
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left button is handled; other title bar actions do nothing.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                }
            }
        });
        binding.layoutTrySing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundRecordPopup.show(getActivity());
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (createCall != null) {
            createCall.cancel();
            createCall = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoundRecordEvent(TimedValue event) {
        if (event == null) {
            return;
        }
        submitAudio(event.getLabel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrySingCount(IntValue event) {
        if (event == null) {
            return;
        }
        // Skips the update if the view binding is not available.
        if (binding == null) {
            return;
        }
        binding.tvTrySingCount.setText(String.format("已有 %s 人试唱", event.getValue()));
    }

    @Override
    protected ActivityTaskTrySingBinding createBinding() {
        return ActivityTaskTrySingBinding.inflate(getLayoutInflater());
    }
}
