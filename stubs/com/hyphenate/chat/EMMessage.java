// Stand-in for the Easemob IM SDK (not served): one text message between two users.
package com.hyphenate.chat;

import java.util.UUID;

public class EMMessage {
    public enum Direct {
        SEND, RECEIVE
    }

    String msgId;
    String from;
    String to;
    long msgTime;
    boolean unread;
    EMTextMessageBody body;

    EMMessage() {
    }

    /** A text message from the signed-in user to username. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage m = new EMMessage();
        m.msgId = UUID.randomUUID().toString();
        m.from = EMClient.getInstance().getCurrentUser();
        m.to = username;
        m.msgTime = System.currentTimeMillis();
        m.unread = true;
        m.body = new EMTextMessageBody(content);
        return m;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public boolean isUnread() {
        return unread;
    }

    /** Seen from the signed-in user. */
    public Direct direct() {
        return from != null && from.equals(EMClient.getInstance().getCurrentUser()) ? Direct.SEND : Direct.RECEIVE;
    }

    /** The other party, seen from the signed-in user. */
    public String conversationId() {
        return direct() == Direct.SEND ? to : from;
    }
}
