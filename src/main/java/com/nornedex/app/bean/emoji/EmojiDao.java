package com.nornedex.app.bean.emoji;

public class EmojiDao {



}
