// Stand-in for MagicIndicator (not served): CommonPagerTitleView, a title made of any content view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) addView(contentView, new LayoutParams(-2, -2, Gravity.CENTER));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Marks the view selected; the library's version changes no view state and passes each
        // event to an OnPagerTitleChangeListener.
        setSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        return getChildCount() == 0 ? getLeft() : getLeft() + getChildAt(0).getLeft();
    }

    @Override
    public int getContentRight() {
        return getChildCount() == 0 ? getRight() : getLeft() + getChildAt(0).getRight();
    }
}
