// Stand-in for the Agora RTM SDK 1.x (not served; native, vendor servers): the signalling network is this process, so
// clients created here reach each other by user id and meet in channels. A second login with the same user id aborts
// the first (remote login). Tokens are not checked. Callbacks come on the main thread.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RtmClient {
    static final Map<String, RtmClient> online = new HashMap<>();

    /**
     * Every callback and listener event here is posted to the main looper, whereas the SDK calls
     * them on its own callback thread, so code that works against this stub may still need to
     * switch to the UI thread with the real library.
     */
    final Handler main = new Handler(Looper.getMainLooper());
    private final RtmClientListener listener;
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("invalid appId");
        return new RtmClient(listener);
    }

    void post(Runnable r) {
        main.post(r);
    }

    private static <T> void succeed(Handler h, final ResultCallback<T> cb, final T value) {
        if (cb != null) h.post(() -> cb.onSuccess(value));
    }

    private static void fail(Handler h, final ResultCallback<?> cb, final int code, final String text) {
        if (cb != null) h.post(() -> cb.onFailure(new ErrorInfo(code, text)));
    }

    public void login(String token, final String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.trim().isEmpty() || userId.length() > 64) {
            fail(main, callback, RtmStatusCode.LoginError.LOGIN_ERR_INVALID_ARGUMENT, "invalid user id");
            return;
        }
        if (this.userId != null) {
            fail(main, callback, RtmStatusCode.LoginError.LOGIN_ERR_ALREADY_LOGIN, "already logged in");
            return;
        }
        final RtmClient previous;
        synchronized (RtmClient.class) {
            previous = online.put(userId, this);
            this.userId = userId;
        }
        if (previous != null) {
            previous.leaveAll();
            previous.userId = null;
            previous.post(() -> previous.listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_REMOTE_LOGIN));
        }
        post(() -> {
            listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTING,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN);
            listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        });
        succeed(main, callback, null);
    }

    public void logout(ResultCallback<Void> callback) {
        if (userId != null) {
            leaveAll();
            synchronized (RtmClient.class) {
                if (online.get(userId) == this) online.remove(userId);
                userId = null;
            }
            post(() -> listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGOUT));
        }
        succeed(main, callback, null);
    }

    private void leaveAll() {
        for (RtmChannel c : RtmChannel.joinedBy(this)) c.leave(null);
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        succeed(main, callback, null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        if (channelId == null || channelId.isEmpty() || channelId.length() > 64) return null;
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public RtmMessage createMessage(String text) {
        RtmMessage m = new RtmMessage();
        m.setText(text);
        return m;
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        if (userId == null) {
            fail(main, callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (peerId == null || peerId.isEmpty()) {
            fail(main, callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_INVALID_USERID, "invalid peer id");
            return;
        }
        final RtmClient peer;
        synchronized (RtmClient.class) {
            peer = online.get(peerId);
        }
        // An offline peer always fails here and options is never read; with enableOfflineMessaging
        // set, the SDK instead keeps the message for the peer and reports it as cached by the
        // server.
        if (peer == null) {
            fail(main, callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer is offline");
            return;
        }
        final RtmMessage delivered = message.copyForDelivery();
        final String from = userId;
        peer.post(() -> peer.listener.onMessageReceived(delivered, from));
        succeed(main, callback, null);
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        Map<String, Boolean> status = new HashMap<>();
        synchronized (RtmClient.class) {
            for (String id : peerIds) status.put(id, online.containsKey(id));
        }
        succeed(main, callback, status);
    }

    public void release() {
        logout(null);
    }
}
