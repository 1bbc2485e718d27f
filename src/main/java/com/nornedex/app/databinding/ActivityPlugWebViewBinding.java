/*
 * Binds the plug web view layout, whose RelativeLayout root holds an ImageView under R.id.iv_back
 * and an X5WebView under R.id.plug_web_view. inflate builds the layout, attaches it if asked, and
 * passes the root to bind, which finds both views in that order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.X5WebView;

public final class ActivityPlugWebViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final X5WebView webView;

    private ActivityPlugWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
                                       @NonNull X5WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlugWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlugWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root rather than the parent; the
        // parent, if given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_plug_web_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlugWebViewBinding bind(@NonNull View rootView) {
        // Each missing child leaves the block with its id set for the error message
        int id;
        missingId:
        {
            // iv_back is checked first, so when both ids are absent only iv_back is named in the
            // error.
            id = R.id.iv_back;
            View backButton_view = null;
            backButton_view = rootView.findViewById(id);
            if (backButton_view == null) {
                break missingId;
            }
            ImageView backButton = (ImageView) backButton_view;

            id = R.id.plug_web_view;
            View webView_view = null;
            webView_view = rootView.findViewById(id);
            if (webView_view == null) {
                break missingId;
            }
            // A view of another class under R.id.plug_web_view passes the null check and then
            // throws ClassCastException here.
            X5WebView webView = (X5WebView) webView_view;

            // The root cast runs last; a root that is not a RelativeLayout passes both lookups and
            // then throws ClassCastException.
            return new ActivityPlugWebViewBinding((RelativeLayout) rootView, backButton, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
