// Stand-in for the Easemob IM SDK (not served): the messages between the signed-in user and one other user.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String conversationId;

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    /**
     * Reads every stored message on each call, while the SDK's getAllMessages returns only
     * messages already loaded into memory.
     */
    public List<EMMessage> getAllMessages() {
        return EMClient.getInstance().store().conversation(EMClient.getInstance().getCurrentUser(), conversationId);
    }

    public EMMessage getLastMessage() {
        List<EMMessage> all = getAllMessages();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public int getAllMsgCount() {
        return getAllMessages().size();
    }

    public int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : getAllMessages()) if (m.unread && m.direct() == EMMessage.Direct.RECEIVE) n++;
        return n;
    }

    public void markAllMessagesAsRead() {
        List<EMMessage> read = new ArrayList<>();
        for (EMMessage m : getAllMessages()) if (m.unread && m.direct() == EMMessage.Direct.RECEIVE) read.add(m);
        EMClient.getInstance().store().markRead(read);
    }
}
