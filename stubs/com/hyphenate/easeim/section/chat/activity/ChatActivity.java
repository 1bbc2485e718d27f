// Stand-in for the Easemob demo module's chat screen (not served): the title bar with the other user's name and the
// chat (ChatFragment) on R.layout.demo_activity_chat. App user ids map to IM names "user<id>".
package com.hyphenate.easeim.section.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.section.chat.fragment.ChatFragment;
import com.nornedex.app.databinding.DemoActivityChatBinding;

public class ChatActivity extends AppCompatActivity {
    public static final String EXTRA_CONVERSATION_ID = "conversationId";
    public static final String EXTRA_NICKNAME = "nickname";

    public static void actionStart(Context context, int userId, String nickname) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_CONVERSATION_ID, "user" + userId);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        context.startActivity(intent);
    }

    /** userId: an app user id, or an IM name that already starts with "user". */
    public static void actionStart(Context context, String userId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_CONVERSATION_ID, userId != null && userId.startsWith("user") ? userId : "user" + userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DemoActivityChatBinding binding = DemoActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String conversationId = getIntent().getStringExtra(EXTRA_CONVERSATION_ID);
        if (conversationId == null) conversationId = "user" + getIntent().getIntExtra("friendId", 0); // the app's older chat extras
        String nickname = getIntent().getStringExtra(EXTRA_NICKNAME);
        if (nickname == null) nickname = getIntent().getStringExtra("friendNickName");
        if (nickname == null) nickname = DemoHelper.getInstance().getUserInfo(conversationId).getNickname();
        binding.titleBarMessage.setTitle(nickname);
        binding.titleBarMessage.setOnBackPressListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.flFragment.getId(), ChatFragment.newInstance(conversationId))
                    .commitNow();
        }
    }
}
