package com.nornedex.app.bean.message;

/** What a chat message carries. */
public enum MsgType {
    TEXT, IMAGE, FILE
}
