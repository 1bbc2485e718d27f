/*
 * Binds the activity_qrcode_zxing_scan layout: a RelativeLayout root holding a DrawableTextView
 * under R.id.tv_back and a ZXingView under R.id.zxingview. After inflate builds the tree, bind
 * finds the two views in that order and throws a NullPointerException naming the first absent id;
 * otherwise it stores both in public final fields.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;

public final class ActivityQrcodeZxingScanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DrawableTextView backText;

    /**
     * Must be a ZXingView or a subclass under R.id.zxingview, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ZXingView zxingView;

    private ActivityQrcodeZxingScanBinding(@NonNull RelativeLayout rootView, @NonNull DrawableTextView backText,
                                           @NonNull ZXingView zxingView) {
        this.rootView = rootView;
        this.backText = backText;
        this.zxingView = zxingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrcodeZxingScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrcodeZxingScanBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Left unattached so root is the layout's top view rather than the parent; parent only
        // supplies LayoutParams, and parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_qrcode_zxing_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrcodeZxingScanBinding bind(@NonNull View rootView) {
        // Each missing child leaves the block with its id set for the error message
        int id;
        missingId:
        {
            // tv_back is checked before zxingview, so with both absent only tv_back is reported.
            id = R.id.tv_back;
            View backText_view = null;
            backText_view = rootView.findViewById(id);
            if (backText_view == null) {
                break missingId;
            }
            DrawableTextView backText = (DrawableTextView) backText_view;
            // id is overwritten before the second lookup, so a failure here names zxingview, not
            // tv_back.
            id = R.id.zxingview;
            View zxingView_view = null;
            zxingView_view = rootView.findViewById(id);
            if (zxingView_view == null) {
                break missingId;
            }
            ZXingView zxingView = (ZXingView) zxingView_view;
            // The RelativeLayout cast on the root runs only after both lookups succeed, and a root
            // of the wrong class throws ClassCastException instead of the missing-view error.
            return new ActivityQrcodeZxingScanBinding((RelativeLayout) rootView, backText, zxingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
