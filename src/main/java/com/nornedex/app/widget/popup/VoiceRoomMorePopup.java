/*
 * Shows a full-width menu that slides in from the top of a voice room, with entries for report,
 * share, the gift-effect toggle, shutdown, pinning and closing the room. Most entries close the
 * menu and post a VoiceRoomMessage with a fixed code on the EventBus for subscribers to act on.
 * Share builds an H5ShareBean from the current user and the room and opens CustomSharePopup.
 * Pinning first asks for confirmation and then calls the server through setRoomTop(). The pin
 * request is kept in topCall so onDestroy() can cancel it. The pin and close-room entries show
 * only for role 1 or when no room was given.
 */
package com.nornedex.app.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.H5ShareBean;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ToastUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class VoiceRoomMorePopup extends PositionPopupView {

    /**
     * Gift-effect toggle state. Each show() creates a new popup, so it starts false every time the
     * menu opens.
     */
    private boolean giftEffectOn = false;

    private VoiceRoomBean room;

    /**
     * Latest pin request, cancelled in onDestroy().
     */
    private Call<BaseModel> topCall;

    public VoiceRoomMorePopup(@NonNull Context context, VoiceRoomBean roomBean) {
        super(context);
        this.room = roomBean;
    }

    /**
     * Sends the pin request for the room id with a loading callback. A null room sends nothing.
     * Only success shows a toast; other outcomes are left to the callback class.
     */
    private void setRoomTop() {
        if (room == null) {
            return;
        }
        topCall = DefaultApiService.instance.mediaRoomTop(room.getId());
        ApiManager.getObject(topCall, new LoadingRequestCallBack<BaseModel>(getContext()) {
            @Override
            public void success(BaseModel model) {
                ToastUtil.showToastOnMain("置顶成功");
            }
        });
    }

    /**
     * isDestroyOnDismiss(false) keeps the view after dismiss. No shadow is drawn behind it, and it
     * enters by translating from the top.
     */
    public static BasePopupView show(Context context, VoiceRoomBean roomBean) {
        return new com.lxj.xpopup.XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .hasShadowBg(Boolean.FALSE)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(new VoiceRoomMorePopup(context, roomBean)).show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_report = findViewById(R.id.tv_report);
        TextView tv_share = findViewById(R.id.tv_share);
        LinearLayout layout_gift_effect = findViewById(R.id.layout_gift_effect);
        TextView tv_gift_effect = findViewById(R.id.tv_gift_effect);
        ImageView iv_gift_effect = findViewById(R.id.iv_gift_effect);
        TextView tv_shutdown = findViewById(R.id.tv_shutdown);
        TextView tv_room_to_top = findViewById(R.id.tv_room_to_top);
        TextView tv_room_dismiss = findViewById(R.id.tv_room_dismiss);
        // Both entries are hidden for any role other than 1. A null room falls into the else
        // branch and shows them.
        if (room != null && room.getRole() != 1) {
            tv_room_to_top.setVisibility(View.GONE);
            tv_room_dismiss.setVisibility(View.GONE);
        } else {
            tv_room_to_top.setVisibility(View.VISIBLE);
            tv_room_dismiss.setVisibility(View.VISIBLE);
        }
        tv_report.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report posts code 109 and leaves the follow-up to subscribers.
                EventBus.getDefault().post(new VoiceRoomMessage(109));
                dismiss();
            }
        });

        tv_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes first. Any exception while building the bean, for example from a
                // null current user, room or background, is caught and printed, and then no share
                // popup opens.
                dismiss();
                try {
                    H5ShareBean shareBean = new H5ShareBean();
                    shareBean.setUserAvatar(UserManager.getInstance().getCurrentUser().getHeadImgUrl());
                    shareBean.setUserName(UserManager.getInstance().getCurrentUser().getNickName());
                    // The share link is roomShareUrl followed by the room id, a slash and the
                    // current user's id.
                    shareBean.setUrl(AppConfig2.roomShareUrl + room.getId() + "/" + UserManager.getInstance().getCurrentUser().getId());
                    shareBean.setImg(room.getBackground().getImages());
                    shareBean.setTitle(room.getName());
                    shareBean.setIntro(room.getName());
                    CustomSharePopup.showSharePopup(getContext(), shareBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        layout_gift_effect.setOnClickListener(new OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                // The first tap turns the flag on, shows the close icon and label, and posts code
                // 126 with locked set to true; the next tap reverses all three. This handler does
                // not call dismiss(), so the menu stays open.
                giftEffectOn = !giftEffectOn;
                if (giftEffectOn) {
                    iv_gift_effect.setImageResource(R.drawable.ic_gift_effect_close);
                    tv_gift_effect.setText("关闭特效");
                } else {
                    iv_gift_effect.setImageResource(R.drawable.ic_gift_effect_open);
                    tv_gift_effect.setText("开启特效");
                }
                VoiceRoomMessage message = new VoiceRoomMessage(126);
                message.setLocked(giftEffectOn);
                EventBus.getDefault().post(message);
            }
        });
        tv_shutdown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismisses before posting code 111.
                EventBus.getDefault().post(new VoiceRoomMessage(111));
            }
        });
        tv_room_to_top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Pinning asks for confirmation first. setRoomTop runs only from onConfirm, while
                // onCancel just calls dismiss() on the tip popup.
                CustomMessageTipPopup popup = new CustomMessageTipPopup(getContext(), "提示", "置顶房间可以将房间在大厅列表中置顶显示，让更多的人进入你的房间");
                // The confirmation text mentions a 100-coin cost, but setRoomTop() sends only the
                // room id.
                popup.setRemindMessage("是否消耗100声币开启房间置顶?").setCancelText("拒绝").setSureText("接受").setListener(new CustomMessageTipPopup.TipListener() {
                    @Override
                    public void onCancel(CustomMessageTipPopup popup) {
                        popup.dismiss();
                    }

                    @Override
                    public void onConfirm(CustomMessageTipPopup popup) {
                        popup.dismiss();
                        setRoomTop();
                    }
                });
                CustomMessageTipPopup.showTipPopup(getContext(), popup);
            }
        });
        tv_room_dismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Close-room dismisses, then posts code 119. No request is made here.
                EventBus.getDefault().post(new VoiceRoomMessage(119));
            }
        });
    }

    @Override
    protected int getPopupWidth() {
        // The width spans the whole screen, in pixels as returned by SizeUtils.
        return SizeUtils.getScreenWidth();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topCall != null) {
            topCall.cancel();
            topCall = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_room_more;
    }
}
