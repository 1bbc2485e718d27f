package com.nornedex.app.bean;

public class SubjectRequest {



}
