/*
 * Pairs a numeric id with a Unicode code point stored as an int; EmojiDao fills id as the code
 * point minus 0x1F600 plus one, so U+1F64F gets id 80.
 */
package com.nornedex.app.bean.emoji;

public class EmojiBean {
    private int id;
    /**
     * A code point above U+FFFF, as here, needs two UTF-16 chars, so turning it into text takes
     * Character.toChars rather than a single char cast.
     */
    private int unicodeInt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUnicodeInt() {
        return unicodeInt;
    }

    public void setUnicodeInt(int unicodeInt) {
        this.unicodeInt = unicodeInt;
    }
}
