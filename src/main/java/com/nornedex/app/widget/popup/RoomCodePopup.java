/*
 * Bottom popup for a room's password setting, with an on/off switch, a password field and a save
 * button. The save button checks the switch first and, when it is off, shows a toast and returns.
 * Clicking the title dismisses the popup; outside taps do not, and the instance is destroyed on
 * dismiss.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.SwitchButton;
import com.torrilor.roundview.RoundLinearLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public class RoomCodePopup extends BottomPopupView {
    private TextView titleView;
    private RoundLinearLayout rootLayout;

    /**
     * Public, so code holding the popup can read or set the switch once onCreate has bound it;
     * before that it is null.
     */
    public SwitchButton switchButton;
    private BLTextView saveButton;
    private BLEditText passwordInput;
    private VoiceRoomBean room;

    public RoomCodePopup(@NonNull Context context, VoiceRoomBean room) {
        super(context);
        this.room = room;
    }

    public static BasePopupView showPopup(Context ctx, VoiceRoomBean room) {
        // With touch-outside dismissal off, the title click is the dismiss path this class wires
        // up.
        return new XPopup.Builder(ctx)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(new RoomCodePopup(ctx, room))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.rll_layout);
        switchButton = findViewById(R.id.switch_function_switch);
        saveButton = findViewById(R.id.tv_save_btn);
        passwordInput = findViewById(R.id.blet_room_pwd);

        // Clicking the title calls dismiss().
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
        });

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is read at click time, so a toggle made just before saving counts.
                if (!switchButton.isChecked()){
                    ToastUtil.showToastOnMain("请先开起功能开关");
                    return;
                }

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
 return R.layout.popup_room_code;
    }

}
