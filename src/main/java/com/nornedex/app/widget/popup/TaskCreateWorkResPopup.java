/*
 * Bottom sheet that offers two ways to supply a work resource. A local pick is reported to the
 * caller through ChooseLocalListener. Picking an existing work opens WorkSelectorListActivity,
 * which this class starts itself with workTypeTag. Both choices close the popup, and show destroys
 * it on dismiss, so each call builds a fresh one.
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

public class TaskCreateWorkResPopup extends BottomPopupView {

    /**
     * Passed unchanged to WorkSelectorListActivity.start and not read anywhere else here.
     */
    private String workTypeTag;
    private ChooseLocalListener listener;

    public interface ChooseLocalListener {
        void onChooseLocal();
    }

    public TaskCreateWorkResPopup(@NonNull Context context, String workTypeTag, ChooseLocalListener listener) {
        super(context);
        this.workTypeTag = workTypeTag;
        this.listener = listener;
    }

    public static BasePopupView show(Context context, String workTypeTag, ChooseLocalListener listener) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new TaskCreateWorkResPopup(context, workTypeTag, listener))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView chooseLocal = findViewById(R.id.tv_choose_local);
        TextView chooseWork = findViewById(R.id.tv_choose_work);
        chooseLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), so the caller is notified first.
                if (listener != null) listener.onChooseLocal();
                dismiss();
            }
        });
        chooseWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not called on this path: the click only starts the activity with
                // 0 and the tag, then dismisses.
                WorkSelectorListActivity.start(getContext(), 0, workTypeTag);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_choose_work_type;
    }
}
