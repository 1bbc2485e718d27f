/*
 * Shows a bottom menu of management entries for a voice room. show() builds it with the room bean
 * and activity that onCreate() needs. onCreate() binds the entries, hides the component library
 * entry unless the room role is 1, and swaps the seat-management icon when the channel has pending
 * seat applications. The component, seat and password entries open their own popups with the same
 * bean and then dismiss this one; the setting entry and the outer layout only dismiss. The popup
 * is destroyed on dismiss, a touch outside closes it, and the soft keyboard is not opened.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager;
import com.torrilor.roundview.RoundLinearLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

public class VoiceRoomManagePopup extends BottomPopupView {
    private RoundLinearLayout layout;
    private TextView componentText;
    private TextView lianMaiText;
    private TextView settingText;
    private TextView passwordText;
    /**
     * Passed on to the next popups and used to look up the VoiceRoomManager instance. Only the
     * three-argument constructor sets it.
     */
    private BaseActivity activity;
    private VoiceRoomBean roomBean;


    /**
     * Leaves roomBean and activity null. onCreate() reads both without checks, so a popup built
     * this way must not reach onCreate().
     */
    public VoiceRoomManagePopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Built through the three-argument constructor so roomBean and activity are set before onCreate()
     * reads them.
     */
    public static BasePopupView show(Context context, VoiceRoomBean bean, BaseActivity activity) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(true)
                .asCustom(new VoiceRoomManagePopup(context, bean, activity)).show();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        componentText = findViewById(R.id.tv_component_library);
        lianMaiText = findViewById(R.id.tv_lianmai_manage);
        settingText = findViewById(R.id.tv_room_setting);
        layout = findViewById(R.id.rll_layout);
        passwordText = findViewById(R.id.tv_room_password);
        // Role 1 shows the component library entry. Any other role hides it with GONE, so it takes
        // no space.
        componentText.setVisibility(roomBean.getRole() == 1 ? View.VISIBLE : View.GONE);
        // Switch the icon when there are pending seat applications
        if (VoiceRoomManager.getInstance(activity).getChannelData().getApplySeatMemberList().size() > 0) {
            // The replacement drawable needs bounds because setCompoundDrawables draws with the
            // bounds already set; here they are the drawable's minimum width and height.
            Drawable dr = getResources().getDrawable(R.drawable.ic_lianmai_manage);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            // Only the top drawable is passed, so any left, right or bottom drawable on this text
            // is cleared.
            lianMaiText.setCompoundDrawables(null, dr, null, null);
        }
        // Tapping the outer rll_layout calls dismiss(), the same as the entries do.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        componentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next popup is shown before dismiss() is called on this one. The same order is used
                // for the seat and password entries.
                ManageComponentLibrariesPopup.showPopup(getContext(), roomBean, activity);
                dismiss();

            }
        });
        lianMaiText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LianMaiManagePopup.showPopup(getContext(), roomBean, activity);
                dismiss();

            }
        });
        settingText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setting entry only closes the menu; it opens nothing.
                dismiss();
            }
        });
        passwordText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomCodePopup.showPopup(getContext(), roomBean);
                dismiss();
            }
        });
    }

    /**
     * Sets activity and roomBean before onCreate() runs, since it dereferences both.
     */
    public VoiceRoomManagePopup(@NonNull Context context, VoiceRoomBean bean, BaseActivity activity) {
        super(context);
        this.activity = activity;
        this.roomBean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_room_manage;
    }


}
