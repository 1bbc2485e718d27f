/*
 * Carries one voice-room message: an int type plus whichever text, gift, notice, song, rank or
 * level data that message needs. Each constructor sets type and one group of fields, leaving the
 * rest at Java defaults (null, false, 0) until a setter changes them. No constructor sets locked,
 * pinned or notice; only setters do.
 */
package com.nornedex.app.event;

import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.bean.VoiceRoomGiftBean;
import com.nornedex.app.bean.voice.VoiceRoomNotice;

public class VoiceRoomMessage {

    /**
     * Twenty-six codes, 101 to 126, declared in descending order; each name only restates its own
     * value.
     */
    public static final int MESSAGE_CODE_126 = 126;
    public static final int MESSAGE_CODE_125 = 125;
    public static final int MESSAGE_CODE_124 = 124;
    public static final int MESSAGE_CODE_123 = 123;
    public static final int MESSAGE_CODE_122 = 122;
    public static final int MESSAGE_CODE_121 = 121;
    public static final int MESSAGE_CODE_120 = 120;
    public static final int MESSAGE_CODE_119 = 119;
    public static final int MESSAGE_CODE_118 = 118;
    public static final int MESSAGE_CODE_117 = 117;
    public static final int MESSAGE_CODE_116 = 116;
    public static final int MESSAGE_CODE_115 = 115;
    public static final int MESSAGE_CODE_114 = 114;
    public static final int MESSAGE_CODE_113 = 113;
    public static final int MESSAGE_CODE_112 = 112;
    public static final int MESSAGE_CODE_111 = 111;
    public static final int MESSAGE_CODE_110 = 110;
    public static final int MESSAGE_CODE_109 = 109;
    public static final int MESSAGE_CODE_108 = 108;
    public static final int MESSAGE_CODE_107 = 107;
    public static final int MESSAGE_CODE_106 = 106;
    public static final int MESSAGE_CODE_105 = 105;
    public static final int MESSAGE_CODE_104 = 104;
    public static final int MESSAGE_CODE_103 = 103;
    public static final int MESSAGE_CODE_102 = 102;
    public static final int MESSAGE_CODE_101 = 101;

    /**
     * content and extra stay null unless a text constructor or a setter fills them.
     */
    private String content;
    private String extra;
    private VoiceRoomGiftBean gift;
    private boolean locked;
    private VoiceRoomNotice notice;
    private boolean pinned;
    /**
     * rank and level stay 0 unless the three-int constructor or a setter sets them.
     */
    private int rank;
    private int level;
    private KaraokeSongBean song;
    /**
     * songIndex stays 0 when the song constructor was not used, so a 0 alone does not show that an
     * index was given.
     */
    private int songIndex;
    private int type;

    public int getSongIndex() {
        return this.songIndex;
    }

    public int getRank() {
        return this.rank;
    }

    public int getLevel() {
        return this.level;
    }

    public int getType() {
        return this.type;
    }

    public KaraokeSongBean getSong() {
        return this.song;
    }

    public String getContent() {
        return this.content;
    }

    public String getExtra() {
        return this.extra;
    }

    public VoiceRoomGiftBean getGift() {
        return this.gift;
    }

    public VoiceRoomNotice getNotice() {
        return this.notice;
    }

    public boolean getLocked() {
        return this.locked;
    }

    public boolean getPinned() {
        return this.pinned;
    }

    public void setSongIndex(int songIndex) {
        this.songIndex = songIndex;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSong(KaraokeSongBean song) {
        this.song = song;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGift(VoiceRoomGiftBean gift) {
        this.gift = gift;
    }

    public void setNotice(VoiceRoomNotice notice) {
        this.notice = notice;
    }

    /**
     * Text-only form: extra, gift, song and notice remain null.
     */
    public VoiceRoomMessage(int type, String content) {
        this.type = type;
        this.content = content;
    }

    /**
     * Text-plus-gift form; either object argument may be null and is stored as given.
     */
    public VoiceRoomMessage(int type, String content, String extra, VoiceRoomGiftBean gift) {
        this.type = type;
        this.content = content;
        this.extra = extra;
        this.gift = gift;
    }

    /**
     * Type-only form: every other field keeps its default.
     */
    public VoiceRoomMessage(int type) {
        this.type = type;
    }

    /**
     * Takes level before rank, the reverse of their declaration order, so swapping the two
     * arguments stores each value in the other field without any error.
     */
    public VoiceRoomMessage(int type, int level, int rank) {
        this.type = type;
        this.level = level;
        this.rank = rank;
    }

    /**
     * Song form: content stays null, and the index is stored as given without any range check.
     */
    public VoiceRoomMessage(int type, KaraokeSongBean song, int songIndex) {
        this.type = type;
        this.song = song;
        this.songIndex = songIndex;
    }
}
