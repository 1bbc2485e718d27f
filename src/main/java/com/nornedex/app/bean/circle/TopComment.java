package com.nornedex.app.bean.circle;

public class TopComment {



}
