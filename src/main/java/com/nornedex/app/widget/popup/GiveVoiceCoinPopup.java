/*
 * Centered popup that shows a coin amount passed in as text and closes when its confirm button is
 * tapped. open() builds it with destroy-on-dismiss and without opening the keyboard, and onCreate
 * writes coinNum into the amount view before wiring the button.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.ui.adapter.voice.VoiceRoomNoticeAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class GiveVoiceCoinPopup extends CenterPopupView {
    private VoiceRoomNoticeAdapter giveCoinAdapter;
    private TextView coinNumView;
    /**
     * Displayed exactly as it was passed in; nothing here parses or formats it.
     */
    private String coinNum;

    private boolean confirmed = false;

    public GiveVoiceCoinPopup(@NonNull Context context, String coinNum) {
        super(context);
        this.coinNum = coinNum;
    }

    /**
     * @Description 打开赠送音符弹窗
     */
    public static BasePopupView open(Context context, String coinNum) {
        // Each open creates a new popup, which is destroyed once it is dismissed.
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(Boolean.FALSE)
                .asCustom(new GiveVoiceCoinPopup(context, coinNum))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        coinNumView = findViewById(R.id.tv_give_coin_num);
        coinNumView.setText(coinNum);
        Button sureButton = findViewById(R.id.btn_publish_sure);
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only calls dismiss(). No result is reported back to the opener.
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_give_voice_coin;
    }

}
