// Stand-in for the Agora RTM SDK 1.x (not served): a channel in this process; a message sent in it reaches every other
// member's listener (not the sender's), with member joined/left/count events.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    private static final Map<String, List<RtmChannel>> channels = new HashMap<>();

    private final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;
    private boolean joined;
    private String memberId;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    static List<RtmChannel> joinedBy(RtmClient client) {
        List<RtmChannel> out = new ArrayList<>();
        synchronized (RtmClient.class) {
            for (List<RtmChannel> members : channels.values()) for (RtmChannel c : members) if (c.client == client) out.add(c);
        }
        return out;
    }

    public String getId() {
        return id;
    }

    /**
     * Not the SDK's: the users in a channel, as Agora's servers answer an app server that asks for a channel's users
     * (the backend stand-in asks).
     */
    public static List<String> memberIds(String channelId) {
        List<String> out = new ArrayList<>();
        synchronized (RtmClient.class) {
            List<RtmChannel> m = channels.get(channelId);
            if (m != null) for (RtmChannel c : m) out.add(c.memberId);
        }
        return out;
    }

    private void fail(final ResultCallback<?> cb, final int code, final String text) {
        if (cb != null) client.post(() -> cb.onFailure(new ErrorInfo(code, text)));
    }

    private void succeed(final ResultCallback<Void> cb) {
        if (cb != null) client.post(() -> cb.onSuccess(null));
    }

    private List<RtmChannel> members() {
        List<RtmChannel> m = channels.get(id);
        return m == null ? new ArrayList<>() : new ArrayList<>(m);
    }

    public void join(ResultCallback<Void> callback) {
        if (client.userId == null) {
            fail(callback, RtmStatusCode.JoinChannelError.JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (joined) {
            fail(callback, RtmStatusCode.JoinChannelError.JOIN_CHANNEL_ERR_ALREADY_JOINED, "already joined");
            return;
        }
        final List<RtmChannel> others;
        final int count;
        synchronized (RtmClient.class) {
            others = members();
            List<RtmChannel> m = channels.get(id);
            if (m == null) channels.put(id, m = new ArrayList<>());
            m.add(this);
            joined = true;
            memberId = client.userId;
            count = m.size();
        }
        succeed(callback);
        final RtmChannelMember me = new RtmChannelMember(memberId, id);
        for (final RtmChannel other : others) {
            other.client.post(() -> {
                other.listener.onMemberJoined(me);
                other.listener.onMemberCountUpdated(count);
            });
        }
        client.post(() -> listener.onMemberCountUpdated(count));
    }

    public void leave(ResultCallback<Void> callback) {
        if (!joined) {
            fail(callback, RtmStatusCode.LeaveChannelError.LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL, "not in channel");
            return;
        }
        final List<RtmChannel> others;
        synchronized (RtmClient.class) {
            List<RtmChannel> m = channels.get(id);
            if (m != null) {
                m.remove(this);
                if (m.isEmpty()) channels.remove(id);
            }
            joined = false;
            others = members();
        }
        succeed(callback);
        final RtmChannelMember me = new RtmChannelMember(memberId, id);
        final int count = others.size();
        for (final RtmChannel other : others) {
            other.client.post(() -> {
                other.listener.onMemberLeft(me);
                other.listener.onMemberCountUpdated(count);
            });
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        sendMessage(message, null, callback);
    }

    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        if (!joined) {
            fail(callback, RtmStatusCode.ChannelMessageError.CHANNEL_MESSAGE_ERR_NOT_IN_CHANNEL, "not in channel");
            return;
        }
        // Only a null message is rejected; the SDK also fails a message over its size limit, which
        // this stub delivers.
        if (message == null) {
            fail(callback, RtmStatusCode.ChannelMessageError.CHANNEL_MESSAGE_ERR_INVALID_MESSAGE, "no message");
            return;
        }
        final RtmChannelMember from = new RtmChannelMember(memberId, id);
        for (final RtmChannel other : members()) {
            if (other == this) continue;
            final RtmMessage delivered = message.copyForDelivery();
            other.client.post(() -> other.listener.onMessageReceived(delivered, from));
        }
        succeed(callback);
    }

    public void getMembers(final ResultCallback<List<RtmChannelMember>> callback) {
        if (!joined) {
            fail(callback, RtmStatusCode.LeaveChannelError.LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL, "not in channel");
            return;
        }
        final List<RtmChannelMember> list = new ArrayList<>();
        synchronized (RtmClient.class) {
            for (RtmChannel c : members()) list.add(new RtmChannelMember(c.memberId, id));
        }
        if (callback != null) client.post(() -> callback.onSuccess(list));
    }

    public void release() {
        if (joined) leave(null);
    }
}
