// Stand-in for the Agora RTM SDK 1.x (not served): a client's connection and peer-message events, on the main thread.
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    default void onTokenExpired() {
    }

    default void onPeersOnlineStatusChanged(Map<String, Integer> status) {
    }
}
