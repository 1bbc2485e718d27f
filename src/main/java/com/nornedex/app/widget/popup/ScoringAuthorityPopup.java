/*
 * Lets the user choose one of three grading-permission options in a bottom popup and hands the
 * choice back to the ScoringSettingPopup that opened it. The current code arrives through the
 * constructor. Each option tap stores a new code in selectedStatus and moves the selected state to
 * that option alone. Only the back icon passes the code to the parent's setGradePermission before
 * dismissing.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

public class ScoringAuthorityPopup extends BottomPopupView implements View.OnClickListener {
    private RoundLinearLayout rootLayout;
    private TextView ownerManagerText;
    private TextView ownerText;
    private TextView managerText;
    private ScoringSettingPopup parentPopup;
    /**
     * Permission code 1, 2 or 3 as handled by setSelectedStatus; any other value leaves all three
     * options unselected.
     */
    private int selectedStatus;
    private ImageView backIcon;

    public ScoringAuthorityPopup(@NonNull Context context, int selectedStatus, ScoringSettingPopup parentPopup) {
        super(context);
        this.selectedStatus = selectedStatus;
        this.parentPopup = parentPopup;
    }

    /**
     * Runs before setSelectedStatus on every option tap, so exactly one option stays selected.
     */
    private void clearSelection() {

        ownerManagerText.setSelected(false);
        ownerText.setSelected(false);
        managerText.setSelected(false);
    }

    /**
     * dismissOnTouchOutside is set twice and the later false takes effect, so a tap outside does
     * not close the popup or report the choice.
     */
    public static BasePopupView show(Context context, int selectedStatus, ScoringSettingPopup parentPopup) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .asCustom(new ScoringAuthorityPopup(context, selectedStatus, parentPopup))
                .show();
    }

    private void setSelectedStatus(int status) {
        switch (status) {
            case 1:
                //1：群主+管理员; 2：群主; 3：管理员
                ownerManagerText.setSelected(true);
                break;
            case 2:
                ownerText.setSelected(true);
                break;
            case 3:
                managerText.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        backIcon = findViewById(R.id.iv_back);
        ownerManagerText = findViewById(R.id.tv_ower_manager);
        ownerText = findViewById(R.id.tv_ower);
        managerText = findViewById(R.id.tv_manager);
        rootLayout = findViewById(R.id.rll_layout);

        ownerManagerText.setOnClickListener(this);
        ownerText.setOnClickListener(this);
        managerText.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        setSelectedStatus(selectedStatus);
    }

    /**
     * Option taps only update the local choice; the parent is told only when the back icon is
     * tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                parentPopup.setGradePermission(selectedStatus);
                dismiss();
                break;
            case R.id.tv_ower_manager:
                selectedStatus = 1;
                clearSelection();
                setSelectedStatus(selectedStatus);
                break;
            case R.id.tv_ower:
                selectedStatus = 2;
                clearSelection();
                setSelectedStatus(selectedStatus);
                break;
            case R.id.tv_manager:
                selectedStatus = 3;
                clearSelection();
                setSelectedStatus(selectedStatus);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_scoring_authority;
    }
}
