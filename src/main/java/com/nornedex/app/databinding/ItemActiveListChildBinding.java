/*
 * Binds the views of the item_active_list_child layout, a RoundLinearLayout holding a round image,
 * three text views and a BLTextView. inflate, with or without a parent, delegates to bind, and
 * bind can also be called on a view that already exists. bind fails on the first of five child ids
 * it does not find. The root is exposed both through getRoot and as layoutRoot.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemActiveListChildBinding implements ViewBinding {

    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final RoundImageView ivActiveBg;

    /**
     * Same object as rootView. It comes from casting the root, not from an id lookup.
     */
    @NonNull
    public final RoundLinearLayout layoutRoot;

    @NonNull
    public final TextView tvActiveIntro;

    @NonNull
    public final TextView tvActiveName;

    @NonNull
    public final BLTextView tvJoin;

    @NonNull
    public final TextView tvTime;

    /**
     * Private so that bind is the only way to create an instance, with every view already checked
     * for null.
     */
    private ItemActiveListChildBinding(@NonNull RoundLinearLayout rootView,
            @NonNull RoundImageView ivActiveBg, @NonNull RoundLinearLayout layoutRoot,
            @NonNull TextView tvActiveIntro, @NonNull TextView tvActiveName,
            @NonNull BLTextView tvJoin, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivActiveBg = ivActiveBg;
        this.layoutRoot = layoutRoot;
        this.tvActiveIntro = tvActiveIntro;
        this.tvActiveName = tvActiveName;
        this.tvJoin = tvJoin;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActiveListChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActiveListChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root rather than the
        // parent. With attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.item_active_list_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActiveListChildBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_active_bg;
            RoundImageView ivActiveBg = rootView.findViewById(id);
            if (ivActiveBg == null) {
                break missingId;
            }

            // Cast between the first and second lookups, so a root of another type throws
            // ClassCastException after iv_active_bg is found.
            RoundLinearLayout layoutRoot = (RoundLinearLayout) rootView;

            id = R.id.tv_active_intro;
            TextView tvActiveIntro = rootView.findViewById(id);
            if (tvActiveIntro == null) {
                break missingId;
            }

            id = R.id.tv_active_name;
            TextView tvActiveName = rootView.findViewById(id);
            if (tvActiveName == null) {
                break missingId;
            }

            // The result is assigned to a BLTextView, so a view of another type under this id
            // fails the assignment with ClassCastException rather than producing a missing-id
            // error.
            id = R.id.tv_join;
            BLTextView tvJoin = rootView.findViewById(id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemActiveListChildBinding((RoundLinearLayout) rootView, ivActiveBg,
                    layoutRoot, tvActiveIntro, tvActiveName, tvJoin, tvTime);
        }
        // Runs only after a break, with id set to the first of the five ids whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
