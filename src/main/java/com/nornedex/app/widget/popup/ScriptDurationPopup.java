/*
 * Dropdown anchored under a given view, as wide as the screen, where one of four duration ranges
 * is picked and reported through DurationCallback as a start/end pair before the popup closes.
 * selectedIndex decides which of the four TextViews updateSelection marks as selected. Each click
 * handler sets the index, refreshes the marks, calls the listener and dismisses. Since show()
 * builds a new popup each time, the index starts at 0 and the first choice is marked on every
 * opening.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.tools.ScreenUtils;
import com.nornedex.app.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;

// 筛选时长的弹窗
public class ScriptDurationPopup extends AttachPopupView {

    // 回调接口，通知用户选择的时长范围
    public interface DurationCallback {

        /**
         * The pairs sent are (-1, -1) for the first choice, (0, 3) for the second, (3, 10) for the
         * third and (10, 0) for the last.
         */
        void onDurationSelected(int startTime, int endTime);
    }

    private TextView allButton;
    private TextView oneToThreeButton;
    private TextView threeToTenButton;
    private TextView moreThanTenButton;
    /**
     * May be null, in which case a click only updates the marks and closes.
     */
    private DurationCallback listener;

    /**
     * 0 marks allButton, 1 oneToThreeButton, 2 threeToTenButton, and any other value
     * moreThanTenButton.
     */
    private int selectedIndex = 0;

    public ScriptDurationPopup(@NonNull Context context, DurationCallback durationCallback) {
        super(context);
        this.listener = durationCallback;
    }

    // 展示弹窗的方法
    public static BasePopupView show(Context context, View sourceView, DurationCallback durationCallback) {
        // Zero-length animation with drag disabled; the width comes from the screen width rather
        // than from the anchor.
        return new XPopup.Builder(context)
                .animationDuration(0)
                .atView(sourceView)
                .enableDrag(false)
                .popupWidth(ScreenUtils.getScreenWidth(context))
                .asCustom(new ScriptDurationPopup(context, durationCallback))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        allButton = findViewById(R.id.tvDurationAll);
        oneToThreeButton = findViewById(R.id.tvOneToThreeMinute);
        threeToTenButton = findViewById(R.id.tvThreeToTenMinute);
        moreThanTenButton = findViewById(R.id.tvMoreThanTenMinute);

        // Has to follow the four findViewById calls, because it touches every button.
        updateSelection(); // 更新选择的状态
        allButton.setOnClickListener(this::onAllSelected);
        oneToThreeButton.setOnClickListener(this::onOneToThreeSelected);
        threeToTenButton.setOnClickListener(this::onThreeToTenSelected);
        moreThanTenButton.setOnClickListener(this::onMoreThanTenSelected);
    }

    @Override
    protected int getImplLayoutId() {
        // 返回布局的资源ID
        return R.layout.popup_script_selector_duration;
    }

    // 更新选择项的UI状态
    private void updateSelection() {
        allButton.setSelected(false);
        oneToThreeButton.setSelected(false);
        threeToTenButton.setSelected(false);
        moreThanTenButton.setSelected(false);

        // Any index outside 0 to 2 reaches the last branch, e.g. 3 marks moreThanTenButton.
        if (selectedIndex == 0) {
            allButton.setSelected(true);
        } else if (selectedIndex == 1) {
            oneToThreeButton.setSelected(true);
        } else if (selectedIndex == 2) {
            threeToTenButton.setSelected(true);
        } else {
            moreThanTenButton.setSelected(true);
        }
    }

    // 当选择“全部”时的回调方法
    private void onAllSelected(View view) {
        selectedIndex = 0;
        updateSelection();
        if (listener != null) {
            listener.onDurationSelected(-1, -1); // 返回全部时长范围
        }
        this.dismiss();
    }

    // 当选择“1-3分钟”时的回调方法
    private void onOneToThreeSelected(View view) {
        selectedIndex = 1;
        updateSelection();
        if (listener != null) {
            listener.onDurationSelected(0, 3); // 返回1-3分钟的时长范围
        }
        this.dismiss();
    }

    // 当选择“3-10分钟”时的回调方法
    private void onThreeToTenSelected(View view) {
        selectedIndex = 2;
        updateSelection();
        if (listener != null) {
            listener.onDurationSelected(3, 10); // 返回3-10分钟的时长范围
        }
        this.dismiss();
    }

    // 当选择“10分钟以上”时的回调方法
    private void onMoreThanTenSelected(View view) {
        selectedIndex = 3;
        updateSelection();
        if (listener != null) {
            listener.onDurationSelected(10, 0); // 返回10分钟以上的时长范围
        }
        this.dismiss();
    }
}
