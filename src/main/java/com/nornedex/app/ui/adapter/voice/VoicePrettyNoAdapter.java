/*
 * Binds special room numbers in one of two modes. Mode 1 shows a number with its value and
 * remaining validity and reports taps straight to the select listener. Any other mode lays items
 * out as a two-column grid with validity in minutes. There, a tap refreshes the user's info and
 * checks the sound-coin balance, then either offers recharge, hands the item to the listener, or
 * opens the purchase popup when no listener is set. Load-more support comes from the adapter
 * library's LoadMoreModule.
 */
package com.nornedex.app.ui.adapter.voice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.voice.VoiceRoomPrettyNo;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.ui.soundcoin.MySoundCoinActivity;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.widget.popup.CustomMessageTipPopup;
import com.nornedex.app.widget.popup.VoiceBuyPrettyNoPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundLinearLayout;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.List;

public class VoicePrettyNoAdapter extends BaseQuickAdapter<VoiceRoomPrettyNo, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * 1 selects the list binding in convert; every other value selects the grid binding.
     */
    private int mode;
    private PrettyNoSelectListener listener;


    public VoicePrettyNoAdapter(int layoutResId, int mode, @Nullable List<VoiceRoomPrettyNo> data) {
        super(layoutResId, data);
        this.mode = mode;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, VoiceRoomPrettyNo item) {
        if (item == null) return;
        if (mode == 1) {
            holder.setText(R.id.tv_room_no, String.format("%s", item.getNumber()));
            holder.setText(R.id.tv_voice_coin, String.valueOf(item.getValue()));
            holder.setText(R.id.tv_time, TextHelper.getRemainingTime(item.getValidEndTime()));
            holder.getView(R.id.layout_container).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(item);
                }
            });
        } else {
            RoundLinearLayout container = holder.getView(R.id.layout_container);
            RecyclerView.LayoutParams lp = ((RecyclerView.LayoutParams) container.getLayoutParams());
            // Even positions form the left column and odd ones the right. Left items get 16dp on
            // the left and none on the right, right items 12dp then 16dp, giving 16dp outer edges
            // and a 12dp gap between columns.
            if (getItemPosition(item) % 2 == 0) {
                lp.leftMargin = SizeUtils.dp2px(getContext(), 16);
                lp.rightMargin = 0;
            } else {
                lp.leftMargin = SizeUtils.dp2px(getContext(), 12);
                lp.rightMargin = SizeUtils.dp2px(getContext(), 16);
            }
            container.setLayoutParams(lp);
            holder.setText(R.id.tv_room_no, String.format("%s(%s)", item.getNumber(), TextHelper.formatMinutes(item.getValidTime())));
            holder.setText(R.id.tv_voice_coin, String.valueOf(item.getValue()));
            container.setOnClickListener(v -> {
                if (getContext() instanceof AppCompatActivity) {
                    // The wait dialog needs an AppCompatActivity, so with any other context the
                    // fetch runs without one.
                    WaitDialog.show(((AppCompatActivity) getContext()), "请稍后");
                }
                UserManager.getInstance().fetchUserInfo(new UserManager.UserInfoCallback() {
                    @Override
                    public void onFailure(String errorMessage) {
                        TipDialog.dismiss();
                        User currentUser = UserManager.getInstance().getCurrentUser();
                        // A total balance of zero or less, or no known user, stops the flow with
                        // the recharge prompt.
                        if (currentUser == null || currentUser.getTotalSoundCoinBalance() <= 0) {
                            showInsufficientCoinTip();
                            return;
                        }
                        // A set listener takes over the selection; otherwise the adapter opens the
                        // purchase popup itself.
                        if (listener != null) {
                            listener.onSelect(item);
                        } else {
                            VoiceBuyPrettyNoPopup.show(getContext(), item);
                        }
                    }

                    @Override
                    public void onSuccess(User user) {
                        TipDialog.dismiss();
                        // A null user in the response also falls back to the cached user before
                        // the same balance check.
                        User currentUser = user;
                        if (currentUser == null) {
                            currentUser = UserManager.getInstance().getCurrentUser();
                        }
                        if (currentUser == null || currentUser.getTotalSoundCoinBalance() <= 0) {
                            showInsufficientCoinTip();
                            return;
                        }
                        if (listener != null) {
                            listener.onSelect(item);
                        } else {
                            VoiceBuyPrettyNoPopup.show(getContext(), item);
                        }
                    }
                });
            });
        }

    }

    /**
     * Shows a two-button tip: cancel only closes it, while confirm closes it and opens the
     * sound-coin screen with payment already open.
     */
    private void showInsufficientCoinTip() {
        CustomMessageTipPopup.showTipPopup(getContext(), new CustomMessageTipPopup(getContext(), "提示", "声币不足，请前往充值")
                .setShowOpera(true).setListener(new CustomMessageTipPopup.TipListener() {
                    @Override
                    public void onCancel(CustomMessageTipPopup instance) {
                        instance.dismiss();
                    }

                    @Override
                    public void onConfirm(CustomMessageTipPopup instance) {
                        instance.dismiss();
                        MySoundCoinActivity.startWithPayOpen(getContext());
                    }
                }));
    }


    @NonNull
    @Override
    public com.chad.library.adapter.base.module.BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new com.chad.library.adapter.base.module.BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Receives the tapped item in list mode, or in grid mode after the balance check passes.
     */
    public interface PrettyNoSelectListener {
        void onSelect(VoiceRoomPrettyNo model);
    }

    public void setSelectListener(PrettyNoSelectListener listener) {
        this.listener = listener;
    }
}
