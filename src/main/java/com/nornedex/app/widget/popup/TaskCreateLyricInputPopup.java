/*
 * Shows a centered text box that opens filled with initialLyric and hands the edited text to a
 * caller-supplied callback when the complete button is tapped. It can also notify a second caller
 * hook each time it closes. Both static factories build the popup with isDestroyOnDismiss(false),
 * open the soft keyboard and focus the edit text; they differ in whether that hook is passed.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered lyric editor. Confirming passes the trimmed text to callback. dismissListener runs on
 * every dismiss() call.
 */
public class TaskCreateLyricInputPopup extends CenterPopupView {
    
    /**
     * Takes no arguments, so the caller learns that the editor closed but not whether text was
     * confirmed.
     */
    public interface DismissListener {
        void dismiss();
    }
    
    private String initialLyric;
    private TaskCreateLyricInputPopup.LyricCallback callback;
    private TaskCreateLyricInputPopup.DismissListener dismissListener;

    /**
     * The confirmed text is trimmed first, so a blank box or one holding only spaces arrives as
     * "".
     */
    public interface LyricCallback {
        void onConfirm(String lyric);
    }

    public TaskCreateLyricInputPopup(@NonNull Context context, String initialLyric, TaskCreateLyricInputPopup.LyricCallback callback,TaskCreateLyricInputPopup.DismissListener dismissListener) {
        super(context);
        this.initialLyric = initialLyric;
        this.callback = callback;
        this.dismissListener = dismissListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_create_lyric_input;
    }

    /**
     * Variant without a dismiss listener. The field stays null, so the dismiss() override skips it.
     */
    public static BasePopupView show(Context context, String initialLyric, TaskCreateLyricInputPopup.LyricCallback callback) {
        BasePopupView popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .asCustom(new TaskCreateLyricInputPopup(context, initialLyric, callback,null))
                .show();
        return popupView;
    }

    /**
     * Same builder settings as show(), but passes dismissListener through; passing null here
     * behaves like show().
     */
    public static BasePopupView showWithDismissListener(Context context, String initialLyric, TaskCreateLyricInputPopup.LyricCallback callback,TaskCreateLyricInputPopup.DismissListener dismissListener) {
        BasePopupView popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .asCustom(new TaskCreateLyricInputPopup(context, initialLyric, callback,dismissListener))
                .show();
        return popupView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etLyric = findViewById(R.id.et_lyric);
        TextView tvComplete = findViewById(R.id.tv_complete);
        
        // 如果有初始歌词，则填入
        if (!TextUtils.isEmpty(initialLyric)) {
            etLyric.setText(initialLyric);
            // 移动光标到文本末尾
            etLyric.setSelection(initialLyric.length());
        }
        
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read only when a callback exists; with a null callback the tap just
                // closes the popup. Example: " la la " is passed on as "la la".
                if (callback != null) {
                    String lyric = etLyric.getEditableText().toString().trim();
                    callback.onConfirm(lyric);
                }
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The listener runs after super.dismiss(), for the complete button and for any other call to
        // dismiss().
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }
}
