package com.nornedex.app.bean.message;

public class MsgType {



}
