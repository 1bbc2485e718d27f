// Stand-in for the Agora RTM SDK 1.x (not served): message options (offline/historical storage is not kept here).
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
