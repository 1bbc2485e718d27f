package com.nornedex.app.bean.reward;

public class MonthActivity {



}
