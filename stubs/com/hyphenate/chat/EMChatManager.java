// Stand-in for the Easemob IM SDK (not served): sends text messages into the store on this machine and lists the
// signed-in user's conversations; a message to the signed-in user reaches the registered listeners.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Stores the message; false when nobody is signed in or it is empty. */
    public boolean sendMessage(final EMMessage message) {
        if (!client.isLoggedIn() || message.from == null || message.to == null || message.to.isEmpty()) return false;
        client.store().add(message);
        if (message.to.equals(client.getCurrentUser())) {
            main.post(() -> {
                for (EMMessageListener l : listeners) l.onMessageReceived(Collections.singletonList(message));
            });
        }
        return true;
    }

    public EMConversation getConversation(String username) {
        return new EMConversation(username);
    }

    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new LinkedHashMap<>();
        if (!client.isLoggedIn()) return all;
        for (String peer : client.store().peers(client.getCurrentUser())) all.put(peer, new EMConversation(peer));
        return all;
    }

    public int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : getAllConversations().values()) n += c.getUnreadMsgCount();
        return n;
    }

    /** The signed-in user's conversations, answered on a worker thread. */
    public void asyncFetchConversationsFromServer(final EMValueCallBack<Map<String, EMConversation>> callBack) {
        new Thread(() -> {
            if (!client.isLoggedIn()) callBack.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            else callBack.onSuccess(getAllConversations());
        }, "em-fetch").start();
    }
}
