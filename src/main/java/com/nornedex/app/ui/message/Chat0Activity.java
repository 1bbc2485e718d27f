/*
 * Runs a local chat screen with no network. A typed text is appended as a sent message and
 * switched from sending to sent two seconds later, while pull-to-refresh prepends three fixed
 * received messages. The ids right and left mark which side each message belongs to. initContent
 * sets up the list, adapter and refresh listener. initChatUi then binds the input panels through
 * ChatUiHelper and attaches the scroll, touch and send listeners.
 */
package com.nornedex.app.ui.message;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.bean.message.FileMsgBody;
import com.nornedex.app.bean.message.ImageMsgBody;
import com.nornedex.app.bean.message.Message;
import com.nornedex.app.bean.message.MsgSendStatus;
import com.nornedex.app.bean.message.MsgType;
import com.nornedex.app.bean.message.TextMsgBody;
import com.nornedex.app.databinding.ActivityChatBinding;
import com.nornedex.app.ui.adapter.ChatAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.utils.ChatUiHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Chat0Activity extends BaseActivity<ActivityChatBinding> implements OnRefreshListener {

    private ChatAdapter mAdapter;

    /**
     * Id of the local user. Received messages swap it with mTargetId as sender and target.
     */
    public static final String mSenderId = "right";

    public static final String mTargetId = "left";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected ActivityChatBinding createBinding() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    protected void initContent() {
        // Starts empty. All messages come from sendTextMsg or onRefresh.
        mAdapter = new ChatAdapter(this, 0, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvChatList.setLayoutManager(manager);
        binding.rvChatList.setAdapter(mAdapter);
        binding.swipeChat.setOnRefreshListener(this);
        initChatUi();
    }

    private void initChatUi() {
        final ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(binding.llContent)
                .bindttToSendButton(binding.btnSend)
                .bindEditText(binding.etContent)
                .bindBottomLayout(binding.bottomLayout)
                .bindEmojiLayout(binding.rlEmotion.getRoot())
                .bindAddLayout(binding.llAdd.getRoot())
                .bindToAddButton(binding.ivAdd)
                .bindToEmojiButton(binding.ivEmo)
                .bindAudioBtn(binding.btnAudio)
                .bindAudioIv(binding.ivAudio)
                .bindEmojiData();
        // When the list's bottom edge moves up, for example when the keyboard or a bottom panel
        // takes space, the list scrolls to the last message. The scroll is posted so it runs after
        // this layout pass. It is skipped on an empty list, where the target index would be -1.
        binding.rvChatList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    binding.rvChatList.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {
                                binding.rvChatList.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        // Any touch on the list closes the panels and keyboard and resets the emoji icon.
        // Returning false lets the list still scroll.
        binding.rvChatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                binding.etContent.clearFocus();
                binding.ivEmo.setImageResource(R.mipmap.ic_emoji);
                return false;
            }
        });
        // The text is read before the field is cleared. An empty field still sends a message with
        // empty text.
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendTextMsg(binding.etContent.getText().toString());
                binding.etContent.setText("");
            }
        });
    }

    /**
     * Inserting at index 0 places the three messages above the existing ones, in the order text,
     * image, file. finishRefresh ends the pull animation.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        List<Message> messages = new ArrayList<>();

        Message textMessage = getBaseReceiveMessage(MsgType.TEXT);
        TextMsgBody textMsgBody = new TextMsgBody();
        textMsgBody.setMessage("收到的消息");
        textMessage.setBody(textMsgBody);
        messages.add(textMessage);

        Message imageMsg = getBaseReceiveMessage(MsgType.IMAGE);
        ImageMsgBody imageMsgBody = new ImageMsgBody();
        imageMsgBody.setThumbUrl("https://c-ssl.duitang.com/uploads/item/201208/30/20120830173930_PBfJE.thumb.700_0.jpeg");
        imageMsg.setBody(imageMsgBody);
        messages.add(imageMsg);

        Message fileMessage = getBaseReceiveMessage(MsgType.FILE);
        FileMsgBody fileMsgBody = new FileMsgBody();
        fileMsgBody.setDisplayName("收到的文件");
        fileMsgBody.setSize(12);
        fileMessage.setBody(fileMsgBody);
        messages.add(fileMessage);
        mAdapter.addData(0, messages);
        refreshlayout.finishRefresh();
    }

    private void sendTextMsg(String Content) {
        Message mMessgae = getBaseSendMessage(MsgType.TEXT);
        TextMsgBody msgBody = new TextMsgBody();
        msgBody.setMessage(Content);
        mMessgae.setBody(msgBody);
        updateMsg(mMessgae);
    }

    /**
     * Both builders give each message a fresh random UUID and the current time. They differ only
     * in which of right and left is the sender and which is the target.
     */
    private Message getBaseSendMessage(MsgType msgType) {
        Message mMessgae = new Message();

        mMessgae.setUuid("" + UUID.randomUUID());
        //在当前界面，你的Id是right
        mMessgae.setSenderId(mSenderId);
        //发送目标是left
        mMessgae.setTargetId(mTargetId);
        //设置时间戳
        mMessgae.setSentTime(System.currentTimeMillis());
        //状态发送中
        mMessgae.setSentStatus(MsgSendStatus.SENDING);
        mMessgae.setMsgType(msgType);
        return mMessgae;
    }

    private Message getBaseReceiveMessage(MsgType msgType) {
        Message mMessgae = new Message();
        mMessgae.setUuid("" + UUID.randomUUID());
        //这是收到的消息，所以SenderId是left
        mMessgae.setSenderId(mTargetId);
        //发送目标是你
        mMessgae.setTargetId(mSenderId);
        //设置时间戳
        mMessgae.setSentTime(System.currentTimeMillis());
        //状态发送中
        mMessgae.setSentStatus(MsgSendStatus.SENDING);
        mMessgae.setMsgType(msgType);
        return mMessgae;
    }

    /**
     * Appends the message and jumps to it. After 2000 ms it marks the message SENT and redraws its
     * row.
     */
    private void updateMsg(Message mMessgae) {
        //模拟两秒后改变状态 对方收到并响应
        mAdapter.addData(mMessgae);
        binding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
        //对方收到并且响应了
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMessgae.setSentStatus(MsgSendStatus.SENT);
                // The row is found by reference, because refreshes that insert at the top can
                // shift its position during the delay. Every index holding this object is redrawn.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i) == mMessgae) mAdapter.notifyItemChanged(i);
                }
            }
        }, 2000);
    }
}
