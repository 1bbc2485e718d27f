package com.nornedex.app.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Calls lazyLoad() once per view, the first time the fragment is resumed (that is, shown), so
 * pages of a pager load only when they are opened.
 */
public abstract class LazyFragment extends Fragment {
    protected Context mContext;
    private boolean loaded;

    protected abstract void lazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && getView() != null) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }
}
