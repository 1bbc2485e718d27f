package com.nornedex.app.event;

public class TaskRefreshEvent {
}
