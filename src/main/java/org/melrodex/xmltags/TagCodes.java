package org.melrodex.xmltags;

/**
 * Ids cover 0 to 42 with no gaps or repeats, but 26 to 42 are declared first, so check the whole
 * list before adding one. Every value fits in a signed byte, which stops at 127. Interface fields
 * are implicitly public, static and final, so implementers can use the constants unqualified.
 */
public interface TagCodes {

    /** The tag id. */
    static final byte TAG_ID_26 = 26;

    /** The tag id. */
    static final byte TAG_ID_27 = 27;

    /** The tag id. */
    static final byte TAG_ID_28 = 28;

    /** The tag id. */
    static final byte TAG_ID_29 = 29;

    /** The tag id. */
    static final byte TAG_ID_30 = 30;

    /** The tag id. */
    static final byte TAG_ID_31 = 31;

    /** The tag id. */
    static final byte TAG_ID_32 = 32;

    /** The tag id. */
    static final byte TAG_ID_33 = 33;

    /** The tag id. */
    static final byte TAG_ID_34 = 34;

    /** The tag id. */
    static final byte TAG_ID_35 = 35;

    /** The tag id. */
    static final byte TAG_ID_36 = 36;

    /** The tag id. */
    static final byte TAG_ID_37 = 37;

    /** The tag id. */
    static final byte TAG_ID_38 = 38;

    /** The tag id. */
    static final byte TAG_ID_39 = 39;

    /** The tag id. */
    static final byte TAG_ID_40 = 40;

    /** The tag id. */
    static final byte TAG_ID_41 = 41;

    /** The tag id. */
    static final byte TAG_ID_42 = 42;

    /** The tag id. */
    static final byte TAG_ID_0 = 0;

    /** The tag id. */
    static final byte TAG_ID_1 = 1;

    /** The tag id. */
    static final byte TAG_ID_2 = 2;

    /** The tag id. */
    static final byte TAG_ID_3 = 3;

    /** The tag id. */
    static final byte TAG_ID_4 = 4;

    /** The tag id. */
    static final byte TAG_ID_5 = 5;

    /** The tag id. */
    static final byte TAG_ID_6 = 6;

    /** The tag id. */
    static final byte TAG_ID_7 = 7;

    /** The tag id. */
    static final byte TAG_ID_8 = 8;

    /** The tag id. */
    static final byte TAG_ID_9 = 9;

    /** The tag id. */
    static final byte TAG_ID_10 = 10;

    /** The tag id. */
    static final byte TAG_ID_11 = 11;

    /** The tag id. */
    static final byte TAG_ID_12 = 12;

    /** The tag id. */
    static final byte TAG_ID_13 = 13;

    /** The tag id. */
    static final byte TAG_ID_14 = 14;

    /** The tag id. */
    static final byte TAG_ID_15 = 15;

    /** The tag id. */
    static final byte TAG_ID_16 = 16;

    /** The tag id. */
    static final byte TAG_ID_17 = 17;

    /** The tag id. */
    static final byte TAG_ID_18 = 18;

    /** The tag id. */
    static final byte TAG_ID_19 = 19;

    /** The tag id. */
    static final byte TAG_ID_20 = 20;

    /** The tag id. */
    static final byte TAG_ID_21 = 21;

    /** The tag id. */
    static final byte TAG_ID_22 = 22;

    /** The tag id. */
    static final byte TAG_ID_23 = 23;

    /** The tag id. */
    static final byte TAG_ID_24 = 24;

    /** The tag id. */
    static final byte TAG_ID_25 = 25;

}
