/*
 * Offers a bottom sheet with two ways to answer a task: open the apply form directly, or pick an
 * existing work from a list screen. Each choice opens its destination first and then dismisses the
 * sheet, which is built with isDestroyOnDismiss(true).
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.ui.work.WorkSelectorListActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

public class TaskChooseWorkTypePopup extends BottomPopupView {

    /**
     * Read only by the work selector option; the apply form option does not use it.
     */
    private String workTitle;

    /**
     * taskId is read just by the apply form option, while applyType is passed to both
     * destinations.
     */
    private int taskId;
    private int applyType;

    public TaskChooseWorkTypePopup(@NonNull Context context, int taskId, int applyType, String workTitle) {
        super(context);
        this.taskId = taskId;
        this.applyType = applyType;
        this.workTitle = workTitle;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_choose_work_type;
    }

    public static BasePopupView show(Context context, int taskId, int applyType, String workTitle) {
        BasePopupView popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new TaskChooseWorkTypePopup(context, taskId, applyType, workTitle))
                .show();
        return popupView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView localText = findViewById(R.id.tv_choose_local);
        TextView workText = findViewById(R.id.tv_choose_work);
        localText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the apply form with the same taskId and applyType, then calls dismiss() on this
                // sheet.
                TaskApplyPopup.show(getContext(), taskId, applyType);
                dismiss();
            }
        });
        workText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkSelectorListActivity.start(getContext(),applyType,workTitle);
                dismiss();
            }
        });
    }
}
