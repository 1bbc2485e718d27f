/*
 * Centered confirmation that shows what switching on room scoring costs and, on accept, asks the
 * server to set the room's match state. Refuse unchecks the caller's SwitchButton and closes.
 * Accept runs updateMatchState(1), whose success path hands over to ScoringSettingPopup and closes
 * the parent ManageComponentLibrariesPopup. The popup registers with EventBus in onCreate and, in
 * onDestroy, cancels any pending call and unregisters.
 */
package com.nornedex.app.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.GetConsumptionInfo;
import com.nornedex.app.bean.GradeOpenClose;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.event.StringValue;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.widget.SwitchButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class ScoringTipsPopup extends CenterPopupView {
    private SwitchButton switchButton;
    /**
     * Closed together with this popup once the server accepts the change.
     */
    private ManageComponentLibrariesPopup parentPopup;
    private VoiceRoomBean room;
    /**
     * Its amount and type are both shown in the text and set on the request; type 2 labels the
     * amount as integral, any other type as voice_coin.
     */
    private GetConsumptionInfo consumeInfo;
    private Call<BaseModel> apiCall;
    private TextView consumePointsText;

    /**
     * Does nothing when consumeInfo is null. The room's match state changes only after the server
     * returns code "0". After that the event is posted, the settings popup is opened, and dismiss() is
     * called on the parent popup and on this one.
     */
    private void updateMatchState(int state) {
        if (consumeInfo != null) {
            GradeOpenClose close = new GradeOpenClose();
            close.setAmount(consumeInfo.getAmount());
            close.setType(consumeInfo.getType());
            close.setMediaRoomId(room.getId());
            close.setIsMatch(state);
            // Stored so onDestroy can cancel it if the popup goes away first.
            apiCall = DefaultApiService.instance.mediaRoomGradeOpenClose(close);
            ApiManager.getObject(apiCall, new NormalRequestCallBack<BaseModel>() {
                @Override
                public void success(BaseModel model) {
                    if ("0".equals(model.getCode())) {
                        room.setIsMatch(state);
                        EventBus.getDefault().post(new VoiceRoomMessage(122));
                        ScoringSettingPopup.show(getContext(), room);
                        parentPopup.dismiss();
                        dismiss();
                    }
                }
            });
        }
    }


    /**
     * Neither an outside touch nor back closes it, so the user must pick accept or refuse, and
     * only refuse resets the switch.
     */
    public static BasePopupView show(Context context, GetConsumptionInfo consumeInfo, VoiceRoomBean room, SwitchButton switchButton, ManageComponentLibrariesPopup parentPopup) {
        return new XPopup.Builder(context)

                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .asCustom(new ScoringTipsPopup(context, consumeInfo, room, switchButton, parentPopup)).show();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Pairs with the unregister in onDestroy; onNoticeAddEvent is the subscriber method.
        EventBus.getDefault().register(this);
        Button acceptButton;
        Button refuseButton = findViewById(R.id.btn_refuse);
        acceptButton = findViewById(R.id.btn_accept);
        consumePointsText = findViewById(R.id.tv_consume_points);
        refuseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing sets the caller's switch back to unchecked before closing, so the
                // switch reflects that scoring was not turned on.
                switchButton.setChecked(false);
                dismiss();
            }
        });
        acceptButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateMatchState(1);
            }
        });
        // tip3 is filled with two strings, the amount and a unit label, e.g. amount 50 with type 2
        // gives "50" and the integral string.
        consumePointsText.setText(String.format(getResources().getString(R.string.tip3), String.valueOf(consumeInfo.getAmount()), consumeInfo.getType() == 2 ? getResources().getString(R.string.integral) : getResources().getString(R.string.voice_coin)));
    }

    public ScoringTipsPopup(@NonNull Context context, GetConsumptionInfo consumeInfo, VoiceRoomBean room, SwitchButton switchButton, ManageComponentLibrariesPopup parentPopup) {
        super(context);
        this.switchButton = switchButton;
        this.parentPopup = parentPopup;
        this.room = room;
        this.consumeInfo = consumeInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_scoring_tips;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (apiCall != null) {
            apiCall.cancel();
            apiCall = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    public void onNoticeAddEvent(StringValue value) {
        // Null events return at once.
        if (value == null) {
            return;
        }
        // The event is received but not acted on.
        if (TextUtils.isEmpty(value.getValue())) {

        }
    }
}
