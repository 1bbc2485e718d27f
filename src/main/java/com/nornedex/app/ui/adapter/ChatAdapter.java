/*
 * Renders a chat message list, choosing a sent or received row for each message and filling in its
 * time, text, avatar and delivery status. The constructor installs a type delegate that treats a
 * message as sent when its sender id equals the given senderId or the message reports isSelf.
 * setContent and setStatus repeat that same test. convert fills the content first and then the
 * status indicators, reading each Message bean directly and keeping no state between rows.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Message;
import com.nornedex.app.bean.message.MsgSendStatus;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChatAdapter extends BaseDelegateMultiAdapter<Message, BaseViewHolder> {
    private static final int TYPE_SEND_TEXT = 1;//发送文本信息
    private static final int TYPE_RECEIVE_TEXT = 2;//接收文本信息
    private static final int TYPE_SEND_IMAGE = 3;//发送图片
    private static final int TYPE_RECEIVE_IMAGE = 4;//接收图片
    private static final int TYPE_SEND_VIDEO = 5;//发送视频
    private static final int TYPE_RECEIVE_VIDEO = 6;//接收视频
    private static final int TYPE_SEND_FILE = 7;//发送文件
    private static final int TYPE_RECEIVE_FILE = 8;//接收文件
    private static final int TYPE_SEND_AUDIO = 9;//发送音频
    private static final int TYPE_RECEIVE_AUDIO = 10;//接收音频


    private static final int SEND_TEXT = R.layout.item_text_send;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;
    private static final int SEND_IMAGE = R.layout.item_image_send;
    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;
    private static final int SEND_VIDEO = R.layout.item_video_send;
    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;
    private static final int SEND_FILE = R.layout.item_file_send;
    private static final int RECEIVE_FILE = R.layout.item_file_receive;
    private static final int SEND_AUDIO = R.layout.item_audio_send;
    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive;
    private Context context;
    /**
     * Id of the local user; messages whose sender id equals it are drawn on the sent side.
     */
    private int senderId;

    public ChatAdapter(Context context, int senderId, List<Message> data) {
        super(data);
        this.context = context;
        this.senderId = senderId;
        // The delegate is set first because the addItemType chain below fetches it through
        // getMultiTypeDelegate to register the layouts.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Message>() {
            @Override
            public int getItemType(List<? extends Message> data, int position) {
                Message message = data.get(position);
                boolean isSend = message.getSenderId() == senderId || message.isSelf();

                // Returns only 1 or 2, the values of TYPE_SEND_TEXT and TYPE_RECEIVE_TEXT, so
                // every message uses one of the two text layouts registered below; e.g. a message
                // from sender 7 with senderId 7 gets type 1 and item_text_send.
                return isSend ? 1 : 2;

            }
        });
        getMultiTypeDelegate()
                .addItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .addItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT);

    }

    @Override
    protected void convert(BaseViewHolder holder, Message item) {
        setContent(holder, item);
        setStatus(holder, item);

    }

    /**
     * Toggles the progress spinner and failure marker on sent rows only; received rows are not
     * touched. A status other than SENDING, FAILED or SENT changes neither view, so a recycled
     * holder keeps whatever visibility it last had.
     */
    private void setStatus(BaseViewHolder holder, Message item) {


        Log.i("xek helper", holder.getItemViewType() + "");

        MsgSendStatus status = item.getSendStatus();
        boolean isSend = item.getSenderId() == senderId || item.isSelf();
        if (isSend) {
            if (status == MsgSendStatus.SENDING) {
                holder.setVisible(R.id.chat_item_progress, true).setVisible(R.id.chat_item_fail, false);
            } else if (status == MsgSendStatus.FAILED) {
                holder.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, true);
            } else if (status == MsgSendStatus.SENT) {
                holder.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false);
            }
        }

    }

    /**
     * Formats the send time through TimeFormatter and loads the avatar into chat_item_header with
     * the default avatar as placeholder; sent and received rows make the same call.
     */
    private void setContent(BaseViewHolder holder, Message item) {
        holder.setText(R.id.item_tv_time, TimeFormatter.formatTime(item.getSendTime()));
        holder.setText(R.id.chat_item_content_text, item.getContent());
        boolean isSend = item.getSenderId() == senderId || item.isSelf();
        if (isSend) {
            ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findView(R.id.chat_item_header), item.getUserHeadImgUrl(), R.drawable.the_default_avatar);
        } else {
            ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findView(R.id.chat_item_header), item.getUserHeadImgUrl(), R.drawable.the_default_avatar);
        }
    }
}
