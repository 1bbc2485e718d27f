// Stand-in for the Agora RTM SDK 1.x (not served): a text or raw message.
package io.agora.rtm;

public class RtmMessage {
    private String text = "";
    private byte[] rawMessage;
    private long serverReceivedTs;

    RtmMessage() {
    }

    RtmMessage copyForDelivery() {
        RtmMessage m = new RtmMessage();
        m.text = text;
        m.rawMessage = rawMessage == null ? null : rawMessage.clone();
        m.serverReceivedTs = System.currentTimeMillis();
        return m;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public byte[] getRawMessage() {
        return rawMessage;
    }

    public void setRawMessage(byte[] rawMessage) {
        this.rawMessage = rawMessage;
    }

    public int getMessageType() {
        return rawMessage != null ? RtmMessageType.RAW : RtmMessageType.TEXT;
    }

    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    /**
     * Always false; the SDK returns true for peer messages stored while the receiver was offline.
     */
    public boolean isOfflineMessage() {
        return false;
    }
}
