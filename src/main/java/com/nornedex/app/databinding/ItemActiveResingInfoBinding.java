/*
 * Binds the views of the item_active_resing_info layout: a round user image and one text view
 * inside a RelativeLayout root. inflate delegates to bind, which checks the two child ids in order
 * and throws a NullPointerException naming the first missing one. Otherwise it returns an instance
 * whose fields stay fixed for its lifetime.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;

public final class ItemActiveResingInfoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundImageView ivUserHead;

    /**
     * Same object as rootView, taken from the root cast rather than looked up by id.
     */
    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final TextView tvContent;

    private ItemActiveResingInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundImageView ivUserHead, @NonNull RelativeLayout layoutRoot,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivUserHead = ivUserHead;
        this.layoutRoot = layoutRoot;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActiveResingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActiveResingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. Attaching is done below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_active_resing_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActiveResingInfoBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_user_head;
            RoundImageView ivUserHead = rootView.findViewById(id);
            if (ivUserHead == null) {
                break missingId;
            }

            // Cast after iv_user_head is found, so a root that is not a RelativeLayout throws
            // ClassCastException before tv_content is checked.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            return new ItemActiveResingInfoBinding((RelativeLayout) rootView, ivUserHead,
                    layoutRoot, tvContent);
        }
        // If iv_user_head is present but tv_content is not, id still holds tv_content's value
        // here, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
