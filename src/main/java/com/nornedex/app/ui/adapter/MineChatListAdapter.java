/*
 * Lists the user's chat conversations, each with the friend's avatar, nickname, last message and
 * time of that message, and opens ChatActivity on tap. The tap builds the chat intent from the
 * signed-in user held by UserStatus plus the row's friend, so the chat screen gets both sides' ids
 * and names. Nothing is bound when the context or the item is null.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Message;
import com.nornedex.app.common.UserStatus;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class MineChatListAdapter extends ActionAdapter<Message, BaseViewHolder> {

    private Context context;

    public MineChatListAdapter(Context context, List<Message> data) {
        super(R.layout.item_mine_chat_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Message item) {
        if (null == context || null == item) return;

        ImageView iv_user_img = holder.findView(R.id.iv_user_img);
        ImageLoader.loadAvatar(context, iv_user_img, item.getFriendHeadImgUrl());
        holder.setText(R.id.tv_user_name, item.getFriendNickName());

        holder.setText(R.id.tv_last_content, item.getLastContent());

        // Only hours and minutes are shown, such as 14:05, so a message from an earlier day shows
        // just its time of day. getLastTime must return something SimpleDateFormat.format accepts,
        // such as a Date or a millisecond Number.
        SimpleDateFormat format_time = new SimpleDateFormat("HH:mm");
        holder.setText(R.id.tv_last_time, format_time.format(item.getLastTime()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("senderId", UserStatus.getUserId());

                // The user's own avatar and nickname are added only when user info is loaded,
                // while senderId is always sent.
                if (null != UserStatus.getUserInfo()) {
                    intent.putExtra("headImage", UserStatus.getUserInfo().getHeadImgUrl());
                    intent.putExtra("nickName", UserStatus.getUserInfo().getNickName());
                }

                intent.putExtra("friendId", item.getFriendId());
                intent.putExtra("friendNickName", item.getFriendNickName());
                context.startActivity(intent);
            }
        });
    }
}
