/*
 * Bottom sheet that lists TaskOp options in a RecyclerView and reports the one the user confirms.
 * The adapter is seeded with the caller's current choice, and the complete button reads the
 * adapter's selection back, so the adapter holds the selection while the popup is open. show
 * chains setListener onto the new instance before handing it to XPopup.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.TaskOp;
import com.nornedex.app.ui.adapter.TaskQualityAdapter;
import com.nornedex.app.util.ToastUtil;
import com.torrilor.roundview.RoundButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class TaskCreateQualityPopup extends BottomPopupView {

    private List<TaskOp> options;
    private TaskOp selected;
    private TaskQualityAdapter adapter;
    private QualitySelectedListener listener;

    public interface QualitySelectedListener {
        void onSelected(TaskOp option);
    }

    public TaskCreateQualityPopup(@NonNull Context context, List<TaskOp> options, TaskOp selected) {
        super(context);
        this.options = options;
        this.selected = selected;
    }

    /**
     * Each call builds a new popup from the given options and selection, and
     * isDestroyOnDismiss(false) leaves the dismissed instance to XPopup.
     */
    public static BasePopupView show(Context context, List<TaskOp> options, TaskOp selected, QualitySelectedListener listener) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .asCustom(new TaskCreateQualityPopup(context, options, selected).setListener(listener))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        RoundButton completeButton = findViewById(R.id.btn_complete);
        adapter = new TaskQualityAdapter(options);
        adapter.setSelectedOp(selected);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's selection overwrites the field. A null selection keeps the popup
                // open and shows a toast.
                selected = adapter.getSelectedOp();
                if (selected == null) {
                    ToastUtil.showToastOnMain("未选中任何选项");
                    return;
                }
                dismiss();
                // The listener is optional, so a popup built without setListener still runs dismiss().
                if (listener != null) {
                    listener.onSelected(selected);
                }
            }
        });
    }

    /**
     * Returns this so show can attach the listener inside the builder chain.
     */
    public TaskCreateQualityPopup setListener(QualitySelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_create_quality;
    }
}
