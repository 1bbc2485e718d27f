// Stand-in for the Agora RTM SDK 1.x (not served): message kinds.
package io.agora.rtm;

public class RtmMessageType {
    public static final int TEXT = 1;
    public static final int RAW = 2;
}
