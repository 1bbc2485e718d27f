// Stand-in for zhpan viewpagerindicator (not served): IIndicator, what BannerViewPager drives.
package com.zhpan.indicator.base;

import androidx.viewpager.widget.ViewPager;

import com.zhpan.indicator.option.IndicatorOptions;

public interface IIndicator extends ViewPager.OnPageChangeListener {
    void notifyDataChanged();

    void setIndicatorOptions(IndicatorOptions options);
}
