/*
 * Lists the users in a voice room with avatar, name and a right-hand label. For roles 1 and 2 that
 * label is the host or admin tag; for everyone else it is the user's duration with a minutes
 * caption. Tapping a row posts a CountHolder event carrying the user id on the default EventBus.
 */
package com.nornedex.app.ui.adapter.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomUser;
import com.nornedex.app.event.CountHolder;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VoiceRoomUserAdapter extends BaseQuickAdapter<VoiceRoomUser, BaseViewHolder> {

    public VoiceRoomUserAdapter(@Nullable List<VoiceRoomUser> data, int userType) {
        super(R.layout.item_voice_room_user, data);
        this.userType = userType;
    }

    private int userType;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceRoomUser item) {
        if (item == null) return;
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvMin = helper.getView(R.id.tv_min);
        TextView tvCancelBlack = helper.getView(R.id.tv_cancel_black);
        // Visibility is reset on each bind because recycled holders keep the previous row's state.
        tvTime.setVisibility(View.VISIBLE);
        tvCancelBlack.setVisibility(View.GONE);
        // Colour and text depend only on role; any role other than 1 or 2 gets the duration view.
        if (item.getRole() == 1) {
            tvMin.setVisibility(View.GONE);
            tvTime.setTextColor(getContext().getResources().getColor(R.color.background_red));
            tvTime.setText("房主");
        } else if (item.getRole() == 2) {
            tvMin.setVisibility(View.GONE);
            tvTime.setTextColor(getContext().getResources().getColor(R.color.blue_658a98));
            tvTime.setText("管理员");
        } else {
            tvMin.setVisibility(View.VISIBLE);
            tvTime.setTextColor(getContext().getResources().getColor(R.color.textColorThird));
            // Durations under 1 show as "<1", so 0 reads "<1" while 5 reads "5".
            if (item.getDuration() < 1) {
                tvTime.setText("<1");
            } else {
                tvTime.setText(String.valueOf(item.getDuration()));
            }
        }

        if (item.getUserInfo() != null) {
            ImageView imgAvatar = helper.getView(R.id.iv_user_avatar);
            ImageLoader.loadAvatar(getContext(), imgAvatar, item.getUserInfo().getHeadImgUrl());
            helper.setText(R.id.tv_user_name, item.getUserInfo().getUserName());
        }

        helper.getView(R.id.layout_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row without user info posts id 0.
                EventBus.getDefault().post(new CountHolder(item.getUserInfo() == null ? 0 : item.getUserInfo().getUserId()));
            }
        });
    }


}
