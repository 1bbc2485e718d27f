/*
 * Bottom sheet for buying a special room number with sound coins. onCreate() fills in the number
 * with its validity, the price, and the current user's balance. It wires a recharge link, and a
 * buy button that posts the number to the server. On success the purchase is broadcast as a
 * RoomDecor event on EventBus and the sheet closes. The popup is destroyed on dismissal, and
 * onDestroy() cancels the last buy request.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.voice.VoiceRoomPrettyNo;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.event.RoomDecor;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.ui.soundcoin.MySoundCoinActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class VoiceBuyPrettyNoPopup extends BottomPopupView {

    /**
     * Number on offer; it supplies the displayed values, is the body of the buy request, and is
     * the fallback event payload.
     */
    private VoiceRoomPrettyNo prettyNo;

    public VoiceBuyPrettyNoPopup(@NonNull Context context, VoiceRoomPrettyNo prettyNo) {
        super(context);
        this.prettyNo = prettyNo;
    }

    public static BasePopupView show(Context context, VoiceRoomPrettyNo prettyNo){
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new VoiceBuyPrettyNoPopup(context, prettyNo))
                .show();
    }

    /**
     * Holds only the latest buy call, since each click replaces it; onDestroy() cancels that one.
     */
    private Call<ObjectModel<VoiceRoomPrettyNo>> buyRequest;

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView successIcon = findViewById(R.id.iv_buy_success);
        TextView successText = findViewById(R.id.tv_buy_success);
        LinearLayout soundCoinLayout = findViewById(R.id.layout_sound_coin);
        LinearLayout prettyNoInfoLayout = findViewById(R.id.layout_pretty_no_info);
        TextView soundCoinText = findViewById(R.id.tv_sound_coin);
        TextView rechargeView = findViewById(R.id.tv_recharge);
        TextView roomNoText = findViewById(R.id.tv_room_no);
        TextView voiceCoinText = findViewById(R.id.tv_voice_coin);
        Button buyButton = findViewById(R.id.btn_buy);

        if(prettyNo != null){
            // The number is followed by its validity time, which getValidTime() supplies and
            // TextHelper.formatMinutes() formats.
            roomNoText.setText(String.format("%s（%s）", prettyNo.getNumber(), TextHelper.formatMinutes(prettyNo.getValidTime())));
            voiceCoinText.setText(String.valueOf(prettyNo.getValue()));
        }
        User user = UserManager.getInstance().getCurrentUser();
        if(user != null){
            // Shows the current user's total balance; without a logged-in user the layout text
            // stays.
            soundCoinText.setText(String.format("当前声币：%s", user.getTotalSoundCoinBalance()));
        }
        rechargeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sound coin screen with the payment panel open; this sheet stays open.
                MySoundCoinActivity.startWithPayOpen(getContext());
            }
        });
        buyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new call is made on each click, so repeated taps send repeated purchase
                // requests.
                buyRequest = DefaultApiService.instance.soundCoinBuyRoomNumber(prettyNo);
                ApiManager.post(buyRequest, new LoadingRequestCallBack<ObjectModel<VoiceRoomPrettyNo>>(getContext()) {
                    @Override
                    public void success(ObjectModel<VoiceRoomPrettyNo> response) {
                        // The success views are shown, then dismiss() is called right after.
                        soundCoinLayout.setVisibility(View.GONE);
                        prettyNoInfoLayout.setVisibility(View.GONE);
                        buyButton.setVisibility(View.GONE);
                        successIcon.setVisibility(View.VISIBLE);
                        successText.setVisibility(View.VISIBLE);
                        // The event's second argument is the server's returned number, or the
                        // locally held prettyNo when the response has no data.
                        EventBus.getDefault().post(new RoomDecor(2, response.getData()==null?prettyNo:response.getData()));
                        dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // Runs after the base teardown and clears the field, so a late callback's call cannot be
        // cancelled twice from here.
        super.onDestroy();
        if(buyRequest != null){
            buyRequest.cancel();
            buyRequest = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_buy_pretty_no;
    }
}
