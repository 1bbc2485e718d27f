/*
 * Binds the pre view layout, whose root is also the only bound view: bind checks the root for
 * null, casts it to ScrollerFinishView, and stores that single object both as the private root and
 * as the public preView field. No child lookup is done, so this binding never raises the
 * missing-view error that the other bindings throw.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.ScrollerFinishView;

import java.util.Objects;

public final class ActivityPreViewBinding implements ViewBinding {
    @NonNull
    private final ScrollerFinishView rootView;

    @NonNull
    public final ScrollerFinishView preView;

    private ActivityPreViewBinding(@NonNull ScrollerFinishView root, @NonNull ScrollerFinishView preView) {
        this.rootView = root;
        this.preView = preView;
    }

    @Override
    @NonNull
    public ScrollerFinishView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pre_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreViewBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // any cast is attempted.
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other class throws ClassCastException; preView and getRoot() are the same
        // object.
        ScrollerFinishView preView = (ScrollerFinishView) rootView;
        return new ActivityPreViewBinding((ScrollerFinishView) rootView, preView);
    }
}
