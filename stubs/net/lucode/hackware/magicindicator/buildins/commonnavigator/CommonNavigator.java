// Stand-in for MagicIndicator (not served): CommonNavigator, a row of titles (scrolling, or spread over
// the width in adjust mode) with an indicator drawn under them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    private int selected;
    private final List<PositionData> positions = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        if (getParent() != null) build();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void build() {
        removeAllViews();
        FrameLayout content = new FrameLayout(getContext());
        indicatorContainer = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        content.addView(indicatorContainer, new LayoutParams(-1, -1));
        content.addView(titleContainer, new LayoutParams(adjustMode ? -1 : -2, -1));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(-1, -1));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(-2, -1));
            addView(scrollView, new LayoutParams(-1, -1));
        }
        int n = count();
        for (int i = 0; i < n; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) continue;
            // Adjust mode gives every title weight 1; the library asks the adapter's
            // getTitleWeight for each title.
            LinearLayout.LayoutParams lp = adjustMode ? new LinearLayout.LayoutParams(0, -1, 1) : new LinearLayout.LayoutParams(-2, -1);
            titleContainer.addView((View) title, lp);
            if (i == selected) title.onSelected(i, n);
            else title.onDeselected(i, n);
        }
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        if (indicator instanceof View) indicatorContainer.addView((View) indicator, new LayoutParams(-1, -1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData p = new PositionData();
            p.mLeft = v.getLeft();
            p.mTop = v.getTop();
            p.mRight = v.getRight();
            p.mBottom = v.getBottom();
            p.mContentLeft = v instanceof IMeasurablePagerTitleView ? ((IMeasurablePagerTitleView) v).getContentLeft() : p.mLeft;
            p.mContentRight = v instanceof IMeasurablePagerTitleView ? ((IMeasurablePagerTitleView) v).getContentRight() : p.mRight;
            positions.add(p);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(selected, 0, 0);
        }
    }

    private IPagerTitleView title(int i) {
        View v = titleContainer == null ? null : titleContainer.getChildAt(i);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) return;
        int n = count();
        IPagerTitleView current = title(position);
        IPagerTitleView next = title(position + 1);
        if (current != null) current.onLeave(position, n, positionOffset, true);
        // Both calls always pass true for leftToRight; the library's navigator reports the
        // direction the pager is actually moving.
        if (next != null) next.onEnter(position + 1, n, positionOffset, true);
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        if (titleContainer == null) return;
        int n = count();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = title(i);
            if (t == null) continue;
            if (i == position) {
                t.onEnter(i, n, 1, true);
                t.onSelected(i, n);
            } else {
                t.onLeave(i, n, 1, true);
                t.onDeselected(i, n);
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
        View v = titleContainer.getChildAt(position);
        if (scrollView != null && v != null) {
            // The strip scrolls only here, after a page is selected, to centre its title; by
            // default the library's navigator instead moves the strip along with the pager's
            // scroll.
            scrollView.smoothScrollTo(v.getLeft() + v.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
