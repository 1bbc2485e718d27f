/*
 * Lists voice rooms from a search, each with type, room number, name, a lock icon for password
 * rooms, online avatars and a user count. A tap reports the room straight to the
 * RoomSelectListener, or, when the room has a positive password, first asks for it in a numeric
 * popup and reports only on a match. The listener is read at tap time, so setting it after rows
 * are bound still takes effect.
 */
package com.nornedex.app.ui.adapter;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.AvatarListLayout;
import com.nornedex.app.widget.popup.CustomInputMsgPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VoiceRoomSearchAdapter extends BaseQuickAdapter<VoiceRoomBean, BaseViewHolder> {

    /**
     * Null until setRoomSelectListener is called. Until then a tap only runs the password check
     * and reports nothing.
     */
    private RoomSelectListener roomSelectListener;

    public VoiceRoomSearchAdapter(@Nullable List<VoiceRoomBean> data) {
        super(R.layout.item_voice_room_search, data);
    }

    public void setRoomSelectListener(RoomSelectListener roomSelectListener) {
        this.roomSelectListener = roomSelectListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceRoomBean room) {
        if (room == null) {
            return;
        }
        helper.setText(R.id.tv_room_type, room.getCategoryName());
        helper.setText(R.id.tv_room_no, String.format("房间号：%s", room.getRoomNo()));
        helper.setText(R.id.tv_room_name, room.getName());

        ImageView imgLock = helper.getView(R.id.iv_room_lock);
        // A password of 0 hides the lock. INVISIBLE keeps the icon's space so the row layout stays
        // fixed.
        if (room.getPassword() == 0) {
            imgLock.setVisibility(View.INVISIBLE);
        } else {
            imgLock.setVisibility(View.VISIBLE);
        }

        AvatarListLayout avatarListLayout = helper.getView(R.id.avatar_list);
        avatarListLayout.setAvatarData(room.getOnlineUsers());

        // Never shows less than 1; a channel count of 0 displays as 1.
        helper.setText(R.id.tv_room_user_count, String.valueOf(Math.max(room.getChannelUserCount(), 1)));

        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room.getPassword() > 0) {
                    CustomInputMsgPopup.showInputPopup(getContext(), new CustomInputMsgPopup(getContext())
                            .setInputType(InputType.TYPE_CLASS_NUMBER)
                            .setTitle("请输入房间密码")
                            .setHint("请输入6位数房间密码")
                            .setListener(new CustomInputMsgPopup.InputListener() {
                                @Override
                                public void onCancel(CustomInputMsgPopup popup) {

                                }

                                @Override
                                public void onConfirm(CustomInputMsgPopup popup, String content) {
                                    // Empty input is ignored and the popup stays open.
                                    if (TextUtils.isEmpty(content)) {
                                        return;
                                    }
                                    // Leading zeros are stripped because String.valueOf of the
                                    // stored number has none: input 000123 becomes 123 and matches
                                    // a password of 123. The lookahead (?!$) keeps the last zero,
                                    // so input 000 becomes 0 instead of an empty string.
                                    if (content.replaceFirst("^0+(?!$)", "").equals(String.valueOf(room.getPassword()))) {
                                        popup.dismiss();
                                        if (roomSelectListener != null) {
                                            roomSelectListener.onRoomSelected(room);
                                        }
                                    } else {
                                        // On a mismatch the popup stays open so the user can try
                                        // again.
                                        ToastUtil.showToastOnMain("密码错误！");
                                    }
                                }
                            }));
                } else {
                    if (roomSelectListener != null) {
                        roomSelectListener.onRoomSelected(room);
                    }
                }
            }
        });
    }

    public interface RoomSelectListener {
        void onRoomSelected(VoiceRoomBean room);
    }
}
