/*
 * Bottom sheet that lists TaskSpecDetail time options and reports the one the user confirms. It
 * inflates the same layout as the quality popup and sets that layout's title to the time label in
 * code. TaskCreateTimeAdapter holds the selection while the popup is open: it is seeded with the
 * caller's current spec, and the complete button reads it back.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.TaskSpecDetail;
import com.nornedex.app.ui.adapter.TaskCreateTimeAdapter;
import com.nornedex.app.util.ToastUtil;
import com.torrilor.roundview.RoundButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class TaskCreateTimePopup extends BottomPopupView {

    private List<TaskSpecDetail> options;
    private TaskSpecDetail selected;
    private TaskCreateTimeAdapter adapter;
    private TimeSelectedListener listener;

    public interface TimeSelectedListener {
        void onSelected(TaskSpecDetail option);
    }

    public TaskCreateTimePopup(@NonNull Context context, List<TaskSpecDetail> options, TaskSpecDetail selected) {
        super(context);
        this.options = options;
        this.selected = selected;
    }

    /**
     * A new instance is built on every call, and the chosen spec reaches the caller only through
     * the listener.
     */
    public static BasePopupView show(Context context, List<TaskSpecDetail> options, TaskSpecDetail selected, TimeSelectedListener listener) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .asCustom(new TaskCreateTimePopup(context, options, selected).setListener(listener))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_title);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        RoundButton completeButton = findViewById(R.id.btn_complete);
        // The title is set in code because getImplLayoutId returns the quality popup's layout.
        title.setText("时间");
        adapter = new TaskCreateTimeAdapter(options);
        adapter.setSelectedSpec(selected);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null selection shows a toast and keeps the popup open. Otherwise the field is
                // updated, the popup is dismissed and the listener receives the spec.
                selected = adapter.getSelectedSpec();
                if (selected == null) {
                    ToastUtil.showToastOnMain("未选中任何选项");
                    return;
                }
                dismiss();
                // The listener is optional and is called after dismiss().
                if (listener != null) {
                    listener.onSelected(selected);
                }
            }
        });
    }

    /**
     * Returns this so show can attach the listener inside the builder chain.
     */
    public TaskCreateTimePopup setListener(TimeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_create_quality;
    }
}
