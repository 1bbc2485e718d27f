/*
 * Binds voice-room cards, sizing and spacing each card by mode and position, then fills in
 * category, number, name, lock state, online avatars and user count. A tap passes the room to the
 * listener at once for its creator or for a room without a positive password. Otherwise it first
 * asks for a numeric code and passes the room on only when the code matches.
 */
package com.nornedex.app.ui.adapter.voice;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.AvatarListLayout;
import com.nornedex.app.widget.popup.CustomInputMsgPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VoiceRoomAdapter extends BaseQuickAdapter<VoiceRoomBean, BaseViewHolder> {
    /**
     * 1 gives fixed-size cards with only left spacing; any other value gives a two-column grid.
     */
    private int mode;
    private RoomClickListener listener;

    public VoiceRoomAdapter(@Nullable List<VoiceRoomBean> data, int mode) {
        super(R.layout.item_voice_room_child, data);
        this.mode = mode;
    }

    public void setRoomClickListener(RoomClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VoiceRoomBean item) {
        if (item == null) return;
        CardView container = holder.getView(R.id.layout_container);
        // The cast requires the card to be a direct RecyclerView child; the params are edited in
        // place and reapplied after the branches.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) container.getLayoutParams();
        // Fixed mode: 166 by 136dp cards, 16dp before the first card and 12dp before each later
        // one.
        if (mode == 1) {
            lp.width = SizeUtils.dp2px(getContext(), 166);
            lp.height = SizeUtils.dp2px(getContext(), 136);
            if (getItemPosition(item) == 0) {
                lp.leftMargin = SizeUtils.dp2px(getContext(), 16);
            } else {
                lp.leftMargin = SizeUtils.dp2px(getContext(), 12);
            }
        } else {
            // Grid mode: half the screen width, 16dp on the outer edge and 8dp on the inner side,
            // so two neighbours sit 16dp apart.
            lp.width = SizeUtils.getScreenWidth() / 2;
            int i = getItemPosition(item);
            if (i % 2 == 0) {
                lp.leftMargin = SizeUtils.dp2px(getContext(), 16);
                lp.rightMargin = SizeUtils.dp2px(getContext(), 8);
            } else {
                lp.leftMargin = SizeUtils.dp2px(getContext(), 8);
                lp.rightMargin = SizeUtils.dp2px(getContext(), 16);
            }
            // Only positions 0 and 1 get a top margin, and the last two positions get 90dp at the
            // bottom; with 5 items that is positions 3 and 4.
            if (i == 0 || i == 1) {
                lp.topMargin = SizeUtils.dp2px(getContext(), 15);
            } else {
                lp.topMargin = 0;
            }
            if (i == getItemCount() - 1 || i == getItemCount() - 2) {
                lp.bottomMargin = SizeUtils.dp2px(getContext(), 90);
            } else {
                lp.bottomMargin = SizeUtils.dp2px(getContext(), 16);
            }
        }
        container.setLayoutParams(lp);
        holder.setText(R.id.tv_room_type, item.getCategoryName());
        holder.setText(R.id.tv_room_no, String.format("房间号：%s", item.getRoomNo()));
        holder.setText(R.id.tv_room_name, item.getName());
        ImageView ivRoomLock = holder.getView(R.id.iv_room_lock);
        // INVISIBLE keeps the icon's space, so the layout does not shift between locked and open
        // rooms.
        if (item.getPassword() == 0) {
            ivRoomLock.setVisibility(View.INVISIBLE);
        } else {
            ivRoomLock.setVisibility(View.VISIBLE);
        }
        AvatarListLayout avatarList = holder.getView(R.id.avatar_list);
        avatarList.setAvatarData(item.getOnlineUsers());
        // Shows at least 1, so a reported count of 0 is displayed as 1.
        holder.setText(R.id.tv_room_user_count, String.valueOf(Math.max(item.getChannelUserCount(), 1)));
        holder.getView(R.id.layout_container).setOnClickListener(v -> {
            // The creator enters without a password; this needs a logged-in current user,
            // otherwise the password rules apply.
            if (UserManager.getInstance().getCurrentUser() != null && item.getCreatorId() == UserManager.getInstance().getCurrentUser().getId()) {
                if (listener != null) {
                    listener.onRoomClick(item);
                }
            } else if (item.getPassword() > 0) {
                CustomInputMsgPopup.showInputPopup(getContext(), new CustomInputMsgPopup(getContext()).setInputType(InputType.TYPE_CLASS_NUMBER)
                        .setTitle("请输入房间密码").setHint("请输入6位数房间密码")
                        .setListener(new CustomInputMsgPopup.InputListener() {
                            @Override
                            public void onCancel(CustomInputMsgPopup instance) {

                            }

                            @Override
                            public void onConfirm(CustomInputMsgPopup instance, String searchMsg) {
                                // An empty entry is ignored and the popup stays open, as it also
                                // does after a wrong code.
                                if (TextUtils.isEmpty(searchMsg)) return;
                                // Leading zeros are stripped before comparing with the numeric
                                // password, keeping at least one digit: 001234 becomes 1234 and
                                // 000 becomes 0, matching stored passwords of 1234 and 0.
                                if (searchMsg.replaceFirst("^0+(?=.)", "").equals(String.valueOf(item.getPassword()))) {
                                    instance.dismiss();
                                    if (listener != null) {
                                        listener.onRoomClick(item);
                                    }
                                } else {
                                    ToastUtil.showToastOnMain("密码错误！");
                                }
                            }
                        }));
            } else {
                // Rooms whose password is not above 0 open directly.
                if (listener != null) {
                    listener.onRoomClick(item);
                }
            }
        });
    }

    public interface RoomClickListener {
        void onRoomClick(VoiceRoomBean room);
    }

}
