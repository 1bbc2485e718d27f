// Stand-in for the Easemob demo module's chat fragment (not served): the messages of one conversation, oldest first,
// and an input with a send button; new messages to the signed-in user appear as they arrive.
package com.hyphenate.easeim.section.chat.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.DemoHelper;

import java.util.List;

public class ChatFragment extends Fragment implements EMMessageListener {
    private String conversationId;
    private LinearLayout messageList;
    private ScrollView scroll;
    private EditText input;

    public static ChatFragment newInstance(String conversationId) {
        ChatFragment f = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("conversationId", conversationId);
        f.setArguments(args);
        return f;
    }

    /**
     * Builds a plain column of text rows and an input bar in code, whereas the demo's chat
     * fragment is built on EaseIMKit's chat layout with message bubbles and an input menu for
     * voice, images and emoji.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        conversationId = requireArguments().getString("conversationId");
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(requireContext());
        messageList = new LinearLayout(requireContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        messageList.setPadding(pad, pad, pad, pad);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setPadding(pad, pad, pad, pad);
        input = new EditText(requireContext());
        input.setHint("发送消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onPause();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) return;
        if (!EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, conversationId))) {
            Toast.makeText(requireContext(), "未登录聊天，发送失败", Toast.LENGTH_SHORT).show();
            return;
        }
        input.setText("");
        refresh();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        if (isResumed()) refresh();
    }

    private void refresh() {
        messageList.removeAllViews();
        if (!EMClient.getInstance().isLoggedIn()) return;
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        String me = DemoHelper.getInstance().getUserInfo(EMClient.getInstance().getCurrentUser()).getNickname();
        String other = DemoHelper.getInstance().getUserInfo(conversationId).getNickname();
        for (EMMessage m : conversation.getAllMessages()) {
            boolean mine = m.direct() == EMMessage.Direct.SEND;
            TextView row = new TextView(requireContext());
            row.setGravity(mine ? Gravity.END : Gravity.START);
            row.setText((mine ? me : other) + "  " + DateFormat.format("MM-dd HH:mm", m.getMsgTime()) + "\n" + m.getBody().getMessage());
            row.setPadding(0, 8, 0, 8);
            messageList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        conversation.markAllMessagesAsRead();
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }
}
