// Stand-in for the Agora RTM SDK 1.x (not served): a channel's member and message events, on the main thread.
package io.agora.rtm;

import java.util.List;

public interface RtmChannelListener {
    void onMemberCountUpdated(int memberCount);

    default void onAttributesUpdated(List<RtmChannelAttribute> attributeList) {
    }

    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);
}
