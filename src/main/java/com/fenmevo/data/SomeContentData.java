package com.fenmevo.data;

import com.fenmevo.bean.SESealBean;

import java.util.List;

/**
 * Cloud e-seal list handed to SESealListActivity and the seal it returns to the viewer.
 */
public class SomeContentData {
    public static SESealBean viewerSeal;
    public static List<SESealBean> seSealBeans;
}
