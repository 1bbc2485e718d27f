// Stand-in for PictureSelector 2.x (not served): RecyclerPreloadView, a RecyclerView that asks for the
// next page when the last rows come into view.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.listener.OnRecyclerViewPreloadMoreListener;

public class RecyclerPreloadView extends RecyclerView {
    private boolean enabledLoadMore;
    private int reachBottomRow = 1;
    private OnRecyclerViewPreloadMoreListener listener;

    public RecyclerPreloadView(Context context) {
        super(context);
    }

    public RecyclerPreloadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnabledLoadMore(boolean enabledLoadMore) {
        this.enabledLoadMore = enabledLoadMore;
    }

    public void setReachBottomRow(int reachBottomRow) {
        this.reachBottomRow = Math.max(1, reachBottomRow);
    }

    public void setOnRecyclerViewPreloadListener(OnRecyclerViewPreloadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager lm = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (!enabledLoadMore || listener == null || adapter == null || !(lm instanceof LinearLayoutManager)) return;
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - reachBottomRow * span) listener.onRecyclerViewPreloadMore();
    }
}
