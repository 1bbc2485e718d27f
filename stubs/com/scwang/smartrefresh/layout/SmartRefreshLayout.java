// Stand-in for SmartRefreshLayout 1.x (not served): SmartRefreshLayout, a layout holding its content with a pull-down header and a pull-up footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Children that are a RefreshHeader or RefreshFooter serve as such; the others are the content,
 * laid out over the whole layout. The content moves down by the pull (spinner) while the header
 * shows above it, and up while the footer shows below it. A pull past the header's (footer's)
 * height, autoRefresh (autoLoadMore), or scrolling the content to its end starts a refresh
 * (load-more); finishRefresh/finishLoadMore end it.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private int[] primaryColors;
    private int spinner;
    private float downY;
    private final int touchSlop;
    private final RefreshKernel kernel = () -> SmartRefreshLayout.this;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::onContentScrolled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) header = (RefreshHeader) child;
            else if (footer == null && child instanceof RefreshFooter) footer = (RefreshFooter) child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null) {
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (primaryColors != null) applyPrimaryColors();
        footer.setNoMoreData(noMoreData);
        setSpinner(spinner);
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    private boolean isContent(View child) {
        return (header == null || child != header.getView()) && (footer == null || child != footer.getView());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !isContent(child)) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(exactWidth, isContent(child) ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : free);
        }
        boolean first = header != null && header.getView().getMeasuredHeight() > 0 && headerHeight == 0;
        if (header != null) headerHeight = header.getView().getMeasuredHeight();
        if (footer != null) footerHeight = footer.getView().getMeasuredHeight();
        if (first) {
            header.onInitialized(kernel, headerHeight, headerHeight * 2);
            if (footer != null) footer.onInitialized(kernel, footerHeight, footerHeight * 2);
        }
    }

    private int headerHeight;
    private int footerHeight;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) child.layout(0, spinner - h, width, spinner);
            else if (footer != null && child == footer.getView()) child.layout(0, height + spinner, width, height + spinner + h);
            else child.layout(0, spinner, width, spinner + h);
        }
    }

    /** Moves the content by value; the header (footer) is visible only while it is pulled into view. */
    private void setSpinner(int value) {
        spinner = value;
        if (header != null) header.getView().setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        if (footer != null) footer.getView().setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        // A new offset takes effect at once through a fresh layout, so the header and footer jump
        // into and out of view; the library animates these moves, for example the rebound after a
        // release.
        requestLayout();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
    }

    // ----- pulling -----

    /** The content's first vertically scrollable view (the content itself when none is). */
    private View scrollTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) {
                View found = scrollable(child);
                return found != null ? found : child;
            }
        }
        return null;
    }

    private static View scrollable(View view) {
        if (view.getVisibility() != VISIBLE) return null;
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && state == RefreshState.None;
    }

    /**
     * Drags are caught only by intercepting touch events here, while the library also takes part
     * in nested scrolling with its content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            View target = scrollTarget();
            if (target == null || Math.abs(dy) < touchSlop) return false;
            if (dy > 0 && enableRefresh && !target.canScrollVertically(-1)) return true;
            return dy < 0 && canLoadMore() && !target.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pull((int) ((ev.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void pull(int offset) {
        if (offset > 0 && enableRefresh) {
            offset = Math.min(offset, headerHeight * 2);
            setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            // onMoving is called only while the finger drags, always with isDragging true; the
            // library also reports the animated moves that follow a release, with isDragging
            // false.
            header.onMoving(true, headerHeight == 0 ? 0 : offset / (float) headerHeight, offset, headerHeight, headerHeight * 2);
        } else if (offset < 0 && canLoadMore() || state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad) {
            offset = Math.max(Math.min(offset, 0), -footerHeight * 2);
            setState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            footer.onMoving(true, footerHeight == 0 ? 0 : -offset / (float) footerHeight, -offset, footerHeight, footerHeight * 2);
        } else {
            offset = 0;
        }
        setSpinner(offset);
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            header.onReleased(this, headerHeight, headerHeight * 2);
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            footer.onReleased(this, footerHeight, footerHeight * 2);
            startLoadMore();
        } else if (state != RefreshState.Refreshing && state != RefreshState.Loading) {
            setState(RefreshState.None);
            setSpinner(0);
        }
    }

    private void onContentScrolled() {
        if (!enableAutoLoadMore || !canLoadMore()) return;
        View target = scrollTarget();
        if (target != null && target != this && !target.canScrollVertically(1) && target.canScrollVertically(-1)) {
            startLoadMore();
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        setSpinner(headerHeight);
        if (header != null) header.onStartAnimator(this, headerHeight, headerHeight * 2);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        setSpinner(-footerHeight);
        if (footer != null) footer.onStartAnimator(this, footerHeight, footerHeight * 2);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    /** Shows the finished state for the time the header/footer asks, then goes back to rest. */
    private void finish(RefreshInternal part, RefreshState finished) {
        int delay = part == null ? 0 : part.onFinish(this, true);
        setState(finished);
        postDelayed(() -> {
            if (state == finished) {
                setState(RefreshState.None);
                setSpinner(0);
            }
        }, Math.max(0, delay));
    }

    // ----- RefreshLayout -----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        applyPrimaryColors();
        return this;
    }

    private void applyPrimaryColors() {
        if (header != null) header.setPrimaryColors(primaryColors);
        if (footer != null) footer.setPrimaryColors(primaryColors);
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        setState(RefreshState.PullDownToRefresh);
        // the listener is called once the header has pulled down and rebounded (two 300 ms animations)
        postDelayed(() -> {
            if (state == RefreshState.PullDownToRefresh) startRefresh();
        }, 600);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore()) return false;
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setNoMoreData(false);
        if (state == RefreshState.Refreshing) finish(header, RefreshState.RefreshFinish);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) finish(footer, RefreshState.LoadFinish);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }
}
