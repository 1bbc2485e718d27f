/*
 * Shows a bottom sheet that offers one room background for purchase with sound coins. show()
 * builds it through XPopup, which destroys it on dismiss. onCreate() fills in the image, the price
 * and the current user's balance, and wires up the recharge link and the buy button. A purchase
 * keeps its Retrofit call in buyCall so that onDestroy() can cancel it if the sheet goes away
 * first. On success the background is marked owned and posted on the EventBus.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.voice.VoiceRoomBg;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.event.RoomDecor;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.soundcoin.MySoundCoinActivity;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundImageView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class VoiceBuyRoomBgPopup extends BottomPopupView {
    /**
     * Background on offer. When it is null, the image and price keep whatever the layout sets.
     */
    private VoiceRoomBg  roomBg;

    private Call<BaseModel> buyCall;

    public VoiceBuyRoomBgPopup(@NonNull Context context,VoiceRoomBg roomBg) {
        super(context);
        this.roomBg=roomBg;
    }
    public static BasePopupView show(Context context, VoiceRoomBg roomBg) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new VoiceBuyRoomBgPopup(context,roomBg)).show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_sound_coin = findViewById(R.id.tv_sound_coin);
        TextView tv_recharge = findViewById(R.id.tv_recharge);
        RoundImageView ivRoomBg = findViewById(R.id.iv_room_bg);
        TextView tvVoiceCoin = findViewById(R.id.tv_voice_coin);
        RoundButton btnBuy = findViewById(R.id.btn_buy);
        if (roomBg!=null){
            ImageLoader.loadImage(getContext(),ivRoomBg,roomBg.getImages());
            tvVoiceCoin.setText(String.valueOf(roomBg.getExchangeValue()));
        }
        // The balance line is filled only when a current user exists; otherwise the layout's text
        // stays.
        User user = UserManager.getInstance().getCurrentUser();
        if (user!=null){
            tv_sound_coin.setText(String.format("当前声币：%s",user.getTotalSoundCoinBalance()));
        }
        tv_recharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coin page with payment open. This sheet is not dismissed first.
                MySoundCoinActivity.startWithPayOpen(getContext());
            }
        });
        btnBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new request and overwrites buyCall, so onDestroy() can cancel
                // only the most recent one.
                buyCall = DefaultApiService.instance.soundCoinBuyBackground(roomBg);
                ApiManager.post(buyCall,new LoadingRequestCallBack<BaseModel>(getContext()) {
                    @Override
                    public void success(BaseModel model) {
                        // Runs only for a successful response. The sheet closes first, then roomBg
                        // is flagged owned before it is wrapped in a RoomDecor, so subscribers get
                        // the object already marked owned.
                        dismiss();
                        ToastUtil.showToastOnMain("购买成功");
                        roomBg.setOwned(true);
                        EventBus.getDefault().post(new RoomDecor(1,roomBg));
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel a pending purchase request
        if (buyCall!=null){
            buyCall.cancel();
            buyCall=null;
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_buy_room_bg;
    }
}
