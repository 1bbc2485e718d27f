/*
 * Carries one voice-room decoration: a background or a pretty number, tagged by an int type.
 */
package com.nornedex.app.event;

import com.nornedex.app.bean.voice.VoiceRoomBg;
import com.nornedex.app.bean.voice.VoiceRoomPrettyNo;

public class RoomDecor {

    /**
     * These constants are the values meant for type.
     */
    public static final int DECOR_BG = 1;
    public static final int DECOR_PRETTY_NO = 2;

    private int type;
    private VoiceRoomBg background;
    private VoiceRoomPrettyNo prettyNo;

    /**
     * Leaves prettyNo null; type is stored as given and is not derived from which constructor ran.
     */
    public RoomDecor(int type, VoiceRoomBg background) {
        this.type = type;
        this.background = background;
    }

    public int getType() {
        return this.type;
    }

    public VoiceRoomBg getBackground() {
        return this.background;
    }

    public VoiceRoomPrettyNo getPrettyNo() {
        return this.prettyNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBackground(VoiceRoomBg background) {
        this.background = background;
    }

    public void setPrettyNo(VoiceRoomPrettyNo prettyNo) {
        this.prettyNo = prettyNo;
    }

    /**
     * Leaves background null; a caller that reads the type should then read only the matching
     * getter.
     */
    public RoomDecor(int type, VoiceRoomPrettyNo prettyNo) {
        this.type = type;
        this.prettyNo = prettyNo;
    }
}
