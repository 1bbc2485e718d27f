// Stand-in for zhpan viewpagerindicator (not served): IndicatorOptions, how an indicator draws its sliders.
package com.zhpan.indicator.option;

public class IndicatorOptions {
    /** 0 circle, 2 dash, 4 round rect. */
    public int indicatorStyle;
    /** 0 normal, 2 smooth, 3 worm, 4 scale, 5 colour. */
    public int slideMode;
    public int normalSliderColor = 0x80FFFFFF;
    public int checkedSliderColor = 0xFFFFFFFF;
    public float normalSliderWidth = -1;
    public float checkedSliderWidth = -1;
    public float sliderGap = -1;
    public float sliderHeight = -1;
    public float sliderRadius = -1;
    public int pageSize;
    public int currentPosition;
    public float slideProgress;
}
