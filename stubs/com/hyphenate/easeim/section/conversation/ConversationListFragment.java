// Stand-in for the Easemob demo module's conversation list (not served): the signed-in user's conversations, latest
// first, as R.layout.easeui_item_row_chat_history rows (name, last message, time, unread count); a tap opens the chat.
package com.hyphenate.easeim.section.conversation;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.nornedex.app.databinding.EaseuiItemRowChatHistoryBinding;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment implements EMMessageListener {
    private final List<EMConversation> conversations = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView empty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                EaseuiItemRowChatHistoryBinding row = EaseuiItemRowChatHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row.getRoot()) {
                };
                row.getRoot().setTag(row);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bind((EaseuiItemRowChatHistoryBinding) holder.itemView.getTag(), conversations.get(position));
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        };
        list.setAdapter(adapter);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        empty = new TextView(requireContext());
        empty.setText("暂无会话");
        empty.setPadding(48, 48, 48, 48);
        root.addView(empty);
        return root;
    }

    private void bind(EaseuiItemRowChatHistoryBinding row, final EMConversation c) {
        EaseUser user = DemoHelper.getInstance().getUserInfo(c.conversationId());
        row.name.setText(user.getNickname());
        EMMessage last = c.getLastMessage();
        row.message.setText(last == null ? "" : last.getBody().getMessage());
        row.time.setText(last == null ? "" : DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
        int unread = c.getUnreadMsgCount();
        row.unreadMsgNumber.setText(String.valueOf(unread));
        row.unreadMsgNumber.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        row.mentioned.setVisibility(View.GONE);
        row.msgState.setVisibility(View.GONE);
        if (user.getAvatar() != null) Glide.with(this).load(user.getAvatar()).into(row.avatar);
        row.getRoot().setOnClickListener(v -> ChatActivity.actionStart(requireContext(), c.conversationId()));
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

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        if (isResumed()) refresh();
    }

    /**
     * Conversations are listed in whatever order the SDK's map gives them, with no sorting,
     * whereas EaseIMKit's conversation list sorts them by the time of their last message.
     */
    private void refresh() {
        conversations.clear();
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        adapter.notifyDataSetChanged();
        empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
