package com.nornedex.app.bean.index;

public class MusicSelfRecomment {



}
