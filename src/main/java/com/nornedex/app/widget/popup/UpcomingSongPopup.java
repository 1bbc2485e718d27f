/*
 * Centred countdown popup that cannot be dismissed by touching outside it and is destroyed on
 * dismissal. onCreate() starts a 13 second countdown that writes the remaining seconds into a
 * labelled text, and the confirm button dismisses the popup. Because dismissal leads to destroy(),
 * the timer and any room-list request are cancelled there. The ActionListener given to show() is
 * kept in a field and is passed this popup.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class UpcomingSongPopup extends CenterPopupView {


    /**
     * Callback type that receives the popup instance, so the caller can act on or dismiss it.
     */
    public interface ActionListener{
        void onAction(UpcomingSongPopup popup);
    }

    private CountDownTimer countDownTimer;
    private TextView titleText;
    private RoundTextView countdownText;
    private RoundButton sureButton;
    private ActionListener listener;

    public UpcomingSongPopup(@NonNull Context context, ActionListener listener) {
        super(context);
        this.listener = listener;
    }


    /**
     * Turns off outside-touch dismissal and turns on destroy-on-dismiss, so destroy() runs once
     * the popup closes.
     */
    public static BasePopupView show(Context context, ActionListener listener){
        return new XPopup.Builder(context)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(new UpcomingSongPopup(context, listener))
                .show();
    }

    /**
     * Kept so it can be cancelled and cleared in destroy().
     */
    private Call<ListModel<VoiceRoomBean>> recommendRequest;
    /**
     * Requests the first page of rooms, 30 per page, and keeps the Call so destroy() can cancel
     * it.
     */
    private void getRecommendRoom(){
        Map<String,String> map = new HashMap<>();
        map.put("current","1");
        map.put("pageSize","30");
        recommendRequest = DefaultApiService.instance.mediaRoomList(map);
       ApiManager.getList(recommendRequest, new NormalRequestCallBack<ListModel<VoiceRoomBean>>() {
           @Override
           public void success(ListModel<VoiceRoomBean> response) {

           }
       });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleText = findViewById(R.id.tv_title);
        countdownText = findViewById(R.id.rtv_countdown);
        sureButton = findViewById(R.id.tv_sure);
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Counts down 13000 ms with a tick every 1000 ms. Each tick shows whole seconds by integer
        // division, for example 12999 ms shows "(12s)".
        countDownTimer = new CountDownTimer(13000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText(getResources().getString(R.string.exchange)+"(" + (millisUntilFinished / 1000) + "s)");//设置倒计时时间
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label is shown without a seconds suffix.
                countdownText.setText(getResources().getString(R.string.exchange));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void destroy() {
        // Stops the timer after teardown; without this, onTick would keep writing into a destroyed
        // view.
        super.destroy();
        if(recommendRequest != null){
            recommendRequest.cancel();
            recommendRequest = null;
        }
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_upcoming_song;
    }
}
