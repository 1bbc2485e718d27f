/*
 * Binds the welcome layout, R.layout.activity_welcome, whose only bound view is its
 * ConstraintLayout root. bind does no child lookups, so the only ways it can fail are a null view
 * or a root of another type.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

import java.util.Objects;

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * This is the same object as rootLayout, because bind passes one view into both constructor
     * slots.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    private ActivityWelcomeBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_welcome, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message rootView. A view that is not
        // a ConstraintLayout throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        // The same object is passed twice, so getRoot() and contentLayout return one view.
        return new ActivityWelcomeBinding(contentLayout, contentLayout);
    }
}
