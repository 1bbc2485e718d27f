/*
 * Binds the views of the include_task_main_search_order layout, a row of three groups that each
 * hold an up image and a down image. An instance is created by inflate, which delegates to bind,
 * or by calling bind on a view that is already inflated, such as the included view that
 * IncludeTaskContentBinding passes in. bind looks up nine children by id in a fixed order and
 * fails on the first one it does not find. The root itself is exposed twice, through getRoot and
 * as layoutRoot.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class IncludeTaskMainSearchOrderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHotDown;

    @NonNull
    public final ImageView ivHotUp;

    @NonNull
    public final ImageView ivMoneyDown;

    @NonNull
    public final ImageView ivMoneyUp;

    @NonNull
    public final ImageView ivTimeDown;

    @NonNull
    public final ImageView ivTimeUp;

    /**
     * Same object as rootView. bind assigns both from the root cast, so this view is never looked
     * up by id and can never be the reported missing view.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutHot;

    @NonNull
    public final LinearLayout layoutMoney;

    @NonNull
    public final LinearLayout layoutTime;

    /**
     * Private so that every instance comes from bind with all ten views resolved.
     */
    private IncludeTaskMainSearchOrderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivHotDown, @NonNull ImageView ivHotUp,
            @NonNull ImageView ivMoneyDown, @NonNull ImageView ivMoneyUp,
            @NonNull ImageView ivTimeDown, @NonNull ImageView ivTimeUp,
            @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutHot,
            @NonNull LinearLayout layoutMoney, @NonNull LinearLayout layoutTime) {
        this.rootView = rootView;
        this.ivHotDown = ivHotDown;
        this.ivHotUp = ivHotUp;
        this.ivMoneyDown = ivMoneyDown;
        this.ivMoneyUp = ivMoneyUp;
        this.ivTimeDown = ivTimeDown;
        this.ivTimeUp = ivTimeUp;
        this.layoutRoot = layoutRoot;
        this.layoutHot = layoutHot;
        this.layoutMoney = layoutMoney;
        this.layoutTime = layoutTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTaskMainSearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTaskMainSearchOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens below. A true
        // attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.include_task_main_search_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTaskMainSearchOrderBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups run in this order, which decides the reported id when several views are
            // missing. If both iv_hot_down and layout_time are absent, the message names
            // iv_hot_down.
            id = R.id.iv_hot_down;
            ImageView ivHotDown = rootView.findViewById(id);
            if (ivHotDown == null) {
                break missingId;
            }

            id = R.id.iv_hot_up;
            ImageView ivHotUp = rootView.findViewById(id);
            if (ivHotUp == null) {
                break missingId;
            }

            id = R.id.iv_money_down;
            ImageView ivMoneyDown = rootView.findViewById(id);
            if (ivMoneyDown == null) {
                break missingId;
            }

            id = R.id.iv_money_up;
            ImageView ivMoneyUp = rootView.findViewById(id);
            if (ivMoneyUp == null) {
                break missingId;
            }

            id = R.id.iv_time_down;
            ImageView ivTimeDown = rootView.findViewById(id);
            if (ivTimeDown == null) {
                break missingId;
            }

            id = R.id.iv_time_up;
            ImageView ivTimeUp = rootView.findViewById(id);
            if (ivTimeUp == null) {
                break missingId;
            }

            // The cast comes in the middle of the sequence. A root that is not a LinearLayout
            // throws ClassCastException before the layout_hot, layout_money and layout_time
            // lookups run, and no missing-id message is produced.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.layout_hot;
            // findViewById searches the root and its descendants and returns the first match, so a
            // duplicated id binds whichever view comes first in the tree.
            LinearLayout layoutHot = rootView.findViewById(id);
            if (layoutHot == null) {
                break missingId;
            }

            id = R.id.layout_money;
            LinearLayout layoutMoney = rootView.findViewById(id);
            if (layoutMoney == null) {
                break missingId;
            }

            id = R.id.layout_time;
            LinearLayout layoutTime = rootView.findViewById(id);
            if (layoutTime == null) {
                break missingId;
            }

            return new IncludeTaskMainSearchOrderBinding((LinearLayout) rootView, ivHotDown,
                    ivHotUp, ivMoneyDown, ivMoneyUp, ivTimeDown, ivTimeUp, layoutRoot, layoutHot,
                    layoutMoney, layoutTime);
        }
        // Runs only after a break. id still holds the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
